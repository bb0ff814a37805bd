/*
 * Collects the views of activity_gateway_under_electric under a LinearLayout root: a RecyclerView
 * list, a SmartRefreshLayout, the toolbar binding for the title include and a tip TextView. bind
 * is the single path that builds the object, and both inflate overloads reach it after inflation.
 * When any id is absent, bind throws instead of returning a partial binding.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGatewayUnderElectricBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewGatewayElectricList;

  /**
   * refresh is typed as the concrete SmartRefreshLayout. The generic findChildViewById result is
   * therefore cast on assignment, and a view of another class under that id would fail with
   * ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvTip;

  public ActivityGatewayUnderElectricBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewGatewayElectricList,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.recyclerViewGatewayElectricList = recyclerViewGatewayElectricList;
    this.refresh = refresh;
    this.title = title;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayUnderElectricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayUnderElectricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false means layout params come from parent, but attaching is
    // left to attachToParent and the addView below.
    View root = inflater.inflate(R.layout.activity_gateway_under_electric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayUnderElectricBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // The checks run in the order list, refresh, title, tip. For example, with refresh and tv_tip
    // both missing, id still holds R.id.refresh when the block is left, so only refresh is
    // reported.
    missingId: {
      id = R.id.recycler_view_gateway_electric_list;
      RecyclerView recyclerViewGatewayElectricList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGatewayElectricList == null) {
        break missingId;
      }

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

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityGatewayUnderElectricBinding((LinearLayout) rootView,
          recyclerViewGatewayElectricList, refresh, binding_title, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
