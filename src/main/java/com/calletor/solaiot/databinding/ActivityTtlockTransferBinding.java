/*
 * Exposes typed references to the views of the activity_ttlock_transfer layout: a RecyclerView for
 * the transfer list, a SmartRefreshLayout, a RelativeLayout emptyView with an ImageView retry view
 * and a status hint TextView, and the included toolbar binding. Either inflate overload or a
 * direct bind call produces an instance. bind casts the root to LinearLayout and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTtlockTransferBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView emptyRetryView;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final RecyclerView recyclerViewTransferList;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView statusHintContent;

  /**
   * Nested binding built from the included view with ID title, so the toolbar's children are
   * reached through it.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityTtlockTransferBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyRetryView, @NonNull RelativeLayout emptyView,
      @NonNull RecyclerView recyclerViewTransferList, @NonNull SmartRefreshLayout refresh,
      @NonNull TextView statusHintContent, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.emptyRetryView = emptyRetryView;
    this.emptyView = emptyView;
    this.recyclerViewTransferList = recyclerViewTransferList;
    this.refresh = refresh;
    this.statusHintContent = statusHintContent;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtlockTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it directly.
   * The inflater never attaches, so the parent only shapes the layout params, and the view is
   * added before bind checks the IDs.
   */
  @NonNull
  public static ActivityTtlockTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ttlock_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before each lookup, so a break leaves it holding the absent view's ID. For
   * example, if empty_view is missing, empty_retry_view is found first, the second check breaks,
   * and the message names empty_view. Only the first absent ID in this order is reported.
   */
  @NonNull
  public static ActivityTtlockTransferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.empty_retry_view;
      ImageView emptyRetryView = ViewBindings.findChildViewById(rootView, id);
      if (emptyRetryView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view_transfer_list;
      RecyclerView recyclerViewTransferList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTransferList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.status_hint_content;
      TextView statusHintContent = ViewBindings.findChildViewById(rootView, id);
      if (statusHintContent == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // ClassCastException results if the root is not a LinearLayout, even though all six IDs
      // resolved.
      return new ActivityTtlockTransferBinding((LinearLayout) rootView, emptyRetryView, emptyView,
          recyclerViewTransferList, refresh, statusHintContent, binding_title);
    }
    // Runs only after a break. It converts the stored int ID to its qualified resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
