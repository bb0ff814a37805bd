/*
 * Gives typed access to the views of the activity_ttlock_gateway_select layout: a RecyclerView, a
 * SmartRefreshLayout and a nested toolbar binding, under a LinearLayout root. Both inflate
 * overloads end in bind, which finds each required view by id and either builds the binding or
 * throws.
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

public final class ActivityTtlockGatewaySelectBinding implements ViewBinding {
  /**
   * Every field is public, final and set once in the constructor, so callers reach the views
   * directly and the references never change after bind returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewTtlockBluetoothList;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityTtlockGatewaySelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewTtlockBluetoothList, @NonNull SmartRefreshLayout refresh,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewTtlockBluetoothList = recyclerViewTtlockBluetoothList;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtlockGatewaySelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere; placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockGatewaySelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ttlock_gateway_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockGatewaySelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order list, refresh, title. When several views are missing, the exception
    // names only the first of these, so with both the list and title absent it names the list.
    missingId: {
      id = R.id.recycler_view_ttlock_bluetooth_list;
      RecyclerView recyclerViewTtlockBluetoothList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTtlockBluetoothList == null) {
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

      return new ActivityTtlockGatewaySelectBinding((LinearLayout) rootView,
          recyclerViewTtlockBluetoothList, refresh, binding_title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. If refresh is
    // the one missing, the message is "Missing required view with ID: " followed by a name ending
    // in id/refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
