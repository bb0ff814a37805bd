/*
 * Connects the activity_family_transfer layout to typed fields for a list with pull-to-refresh, an
 * empty-state area with a retry image and a hint text, and the shared toolbar. The inflate
 * overloads create the tree, add it to the parent only on request, and then call bind. bind
 * resolves the six children in field order and builds the instance only when all of them exist.
 * The title child is wrapped by IncludeToolbarLayoutBinding.bind rather than stored as a View.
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

public final class ActivityFamilyTransferBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * An ImageView with id empty_retry_view; it must be present for binding to succeed.
   */
  @NonNull
  public final ImageView emptyRetryView;

  /**
   * Typed as RelativeLayout, so the layout element with id empty_view must be that class or a
   * subclass of it.
   */
  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final RecyclerView recyclerViewFamilyTransferList;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * A TextView with id status_hint_content; like every field here, it must exist in the layout for
   * bind to return.
   */
  @NonNull
  public final TextView statusHintContent;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Stores each reference as given; non-null values are guaranteed by bind, not by this
   * constructor.
   */
  public ActivityFamilyTransferBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyRetryView, @NonNull RelativeLayout emptyView,
      @NonNull RecyclerView recyclerViewFamilyTransferList, @NonNull SmartRefreshLayout refresh,
      @NonNull TextView statusHintContent, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.emptyRetryView = emptyRetryView;
    this.emptyView = emptyView;
    this.recyclerViewFamilyTransferList = recyclerViewFamilyTransferList;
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
  public static ActivityFamilyTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only affects layout params here; adding to it is a separate step, so bind always
    // gets the inflated root.
    View root = inflater.inflate(R.layout.activity_family_transfer, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyTransferBinding bind(@NonNull View rootView) {
    // Each missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.empty_retry_view;
      // Searches rootView's descendants for the id; null ends the block before any later lookup
      // runs.
      ImageView emptyRetryView = ViewBindings.findChildViewById(rootView, id);
      if (emptyRetryView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view_family_transfer_list;
      RecyclerView recyclerViewFamilyTransferList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFamilyTransferList == null) {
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
      // Looked up as a plain View because the included layout decides its concrete type.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Turns the included view into a nested binding, which is what the title field holds.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Requires the root to be a LinearLayout because of the cast; another root type fails here
      // with ClassCastException.
      return new ActivityFamilyTransferBinding((LinearLayout) rootView, emptyRetryView, emptyView,
          recyclerViewFamilyTransferList, refresh, statusHintContent, binding_title);
    }
    // Only the first missing id in lookup order is named, e.g. "com.calletor.solaiot:id/empty_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
