/*
 * Wraps the device-selection layout, keeping a RecyclerView, a SmartRefreshLayout and the toolbar
 * binding in final fields. The inflate overloads inflate the layout and pass its root to bind.
 * Bind resolves the three views in order and either builds the binding or throws a
 * NullPointerException naming the missing view.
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

public final class ActivityAirConditionControllerSelectDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAirConditionControllerBluetoothList;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Views are stored as given; bind is where their presence is checked.
   */
  public ActivityAirConditionControllerSelectDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewAirConditionControllerBluetoothList,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewAirConditionControllerBluetoothList = recyclerViewAirConditionControllerBluetoothList;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirConditionControllerSelectDeviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionControllerSelectDeviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout params, and the addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_air_condition_controller_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionControllerSelectDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If refresh is missing, the recycler lookup has already succeeded, the title lookup never
    // runs, and id equals R.id.refresh when the block exits.
    missingId: {
      id = R.id.recycler_view_air_condition_controller_bluetooth_list;
      RecyclerView recyclerViewAirConditionControllerBluetoothList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAirConditionControllerBluetoothList == null) {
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

      // Reached only after all three lookups succeed; a root that is not a LinearLayout fails this
      // cast.
      return new ActivityAirConditionControllerSelectDeviceBinding((LinearLayout) rootView,
          recyclerViewAirConditionControllerBluetoothList, refresh, binding_title);
    }
    // getResourceName converts the stored id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
