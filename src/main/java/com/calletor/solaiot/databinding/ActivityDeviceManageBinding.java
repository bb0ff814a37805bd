/*
 * Binds the activity_device_manage layout, whose three required children are a TabLayout, an
 * included toolbar wrapped in its own binding, and a ViewPager2, under a LinearLayout root.
 * inflate builds the tree from the layout resource and defers to bind, which resolves each child
 * by id and throws a NullPointerException naming the first one that is missing.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDeviceManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabDeviceManageElectricList;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final ViewPager2 viewPagerDeviceManageElectricList;

  public ActivityDeviceManageBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabDeviceManageElectricList, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull ViewPager2 viewPagerDeviceManageElectricList) {
    this.rootView = rootView;
    this.tabDeviceManageElectricList = tabDeviceManageElectricList;
    this.title = title;
    this.viewPagerDeviceManageElectricList = viewPagerDeviceManageElectricList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment happens below through addView, so root stays
    // the inflated layout root, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceManageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run tab strip, toolbar, pager; the first null breaks out to the error path, so with
    // both the tab strip and the pager absent the message names tab_device_manage_electric_list.
    missingId: {
      id = R.id.tab_device_manage_electric_list;
      TabLayout tabDeviceManageElectricList = ViewBindings.findChildViewById(rootView, id);
      if (tabDeviceManageElectricList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar binding is built before the pager is looked up, so a missing pager is found
      // only after the toolbar has been wrapped.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.view_pager_device_manage_electric_list;
      ViewPager2 viewPagerDeviceManageElectricList = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerDeviceManageElectricList == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a tree rooted in another view type throws ClassCastException
      // at this cast.
      return new ActivityDeviceManageBinding((LinearLayout) rootView, tabDeviceManageElectricList,
          binding_title, viewPagerDeviceManageElectricList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
