/*
 * Holds the views of the activity_wifi_product_timing_list layout: a RecyclerView, a
 * SmartRefreshLayout and toolbar pieces that sit directly in this layout rather than behind an
 * included binding. inflate creates the tree and hands it to bind, which looks up all five views
 * in order under the root LinearLayout and throws a NullPointerException naming the first absent
 * id. Filling the list and handling refresh are left to the code that holds these fields.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWifiProductTimingListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewTimingList;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * An ImageView, so callers give it a drawable rather than text, unlike toolbarTitle.
   */
  @NonNull
  public final ImageView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  public ActivityWifiProductTimingListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewTimingList, @NonNull SmartRefreshLayout refresh,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarSubtitle, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.recyclerViewTimingList = recyclerViewTimingList;
    this.refresh = refresh;
    this.toolbar = toolbar;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiProductTimingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiProductTimingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout params suited to that container;
    // the actual attach happens below only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wifi_product_timing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiProductTimingListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that, after a break, it still names the view that
    // failed; recycler_view_timing_list is checked first and toolbar_title last.
    missingId: {
      id = R.id.recycler_view_timing_list;
      RecyclerView recyclerViewTimingList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTimingList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle;
      ImageView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityWifiProductTimingListBinding((LinearLayout) rootView,
          recyclerViewTimingList, refresh, toolbar, toolbarSubtitle, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
