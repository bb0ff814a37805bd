/*
 * Gives typed access to the views of the activity_ttlock_gateway_transfer layout, all under a
 * LinearLayout root: a RecyclerView inside a SmartRefreshLayout, an empty-state RelativeLayout
 * with an ImageView, a status TextView and a nested toolbar binding. inflate creates the tree and
 * passes it to bind. bind checks six ids in turn and either returns the full binding or throws for
 * the first one missing.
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

public final class ActivityTtlockGatewayTransferBinding implements ViewBinding {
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

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityTtlockGatewayTransferBinding(@NonNull LinearLayout rootView,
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
  public static ActivityTtlockGatewayTransferBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockGatewayTransferBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters from it; attaching is
    // left to the guarded addView call below.
    View root = inflater.inflate(R.layout.activity_ttlock_gateway_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockGatewayTransferBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // throw. The block cannot end normally because its last statement returns.
    missingId: {
      // Order matters for the message: if both empty_view and status_hint_content are missing, the
      // break comes at empty_view, so id names it and status_hint_content is never looked up.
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
      // title is found as a plain View because it is an included layout; the field stores the
      // nested binding built from it, not the View itself.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Casting rootView requires the layout root to be a LinearLayout; a different root type
      // throws ClassCastException rather than the missing-view error.
      return new ActivityTtlockGatewayTransferBinding((LinearLayout) rootView, emptyRetryView,
          emptyView, recyclerViewTransferList, refresh, statusHintContent, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
