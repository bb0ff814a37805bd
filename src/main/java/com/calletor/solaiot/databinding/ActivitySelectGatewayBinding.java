/*
 * Binds the gateway-list screen: inflate builds the layout and passes its root to bind, which
 * looks up the list, the SmartRefreshLayout and the toolbar include by id, in that order. Only
 * when all three exist does it return an instance whose final fields hold them, so holders never
 * see a null view; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySelectGatewayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewGatewayList;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivitySelectGatewayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewGatewayList, @NonNull SmartRefreshLayout refresh,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewGatewayList = recyclerViewGatewayList;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies the layout params, but attaching is left to the explicit addView, so the
    // root is added no more than once.
    View root = inflater.inflate(R.layout.activity_select_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGatewayBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view_gateway_list;
      RecyclerView recyclerViewGatewayList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGatewayList == null) {
        break missingId;
      }

      // refresh is looked up as its own descendant of rootView, separately from the list lookup
      // above.
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivitySelectGatewayBinding((LinearLayout) rootView, recyclerViewGatewayList,
          refresh, binding_title);
    }
    // If the list is found but refresh is missing, id still equals R.id.refresh, so the message
    // names refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
