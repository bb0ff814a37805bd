/*
 * Holds typed references to the two required children of the fragment_device_manage_electric_list
 * layout, a MyRecyclerView and a SmartRefreshLayout, under a FrameLayout root. The inflate
 * overloads build the tree and pass its root to bind. bind finds both children by ID and builds
 * the holder only if both exist; otherwise it throws an exception naming the missing ID.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.MyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDeviceManageElectricListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MyRecyclerView recyclerViewDeviceManageElectricList;

  @NonNull
  public final SmartRefreshLayout refresh;

  public FragmentDeviceManageElectricListBinding(@NonNull FrameLayout rootView,
      @NonNull MyRecyclerView recyclerViewDeviceManageElectricList,
      @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.recyclerViewDeviceManageElectricList = recyclerViewDeviceManageElectricList;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceManageElectricListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceManageElectricListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; when attachToParent is true, the parent must
    // also be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_device_manage_electric_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceManageElectricListBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the error: if the recycler view is absent, id keeps its ID and the
    // refresh layout is never searched.
    missingId: {
      id = R.id.recycler_view_device_manage_electric_list;
      MyRecyclerView recyclerViewDeviceManageElectricList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDeviceManageElectricList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new FragmentDeviceManageElectricListBinding((FrameLayout) rootView,
          recyclerViewDeviceManageElectricList, refresh);
    }
    // Reports the resource name of whichever ID id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
