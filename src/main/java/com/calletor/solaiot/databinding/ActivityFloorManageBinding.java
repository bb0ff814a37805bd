/*
 * Holds direct references to the views of the floor-management layout: its LinearLayout root, a
 * RecyclerView, a SmartRefreshLayout and an included toolbar. Both inflate overloads end in bind,
 * which looks up each required view under the root in a fixed order and either builds the binding
 * or throws naming the first id it could not find.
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

public final class ActivityFloorManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewFloorList;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * A nested binding for the included toolbar, built in bind from that include's root view.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityFloorManageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewFloorList, @NonNull SmartRefreshLayout refresh,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewFloorList = recyclerViewFloorList;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFloorManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFloorManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent but
    // still return the layout's own root for bind. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_floor_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFloorManageBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view currently being looked up, so a break from any check leaves it naming the
    // one that was not found.
    missingId: {
      id = R.id.recycler_view_floor_list;
      RecyclerView recyclerViewFloorList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFloorList == null) {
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

      return new ActivityFloorManageBinding((LinearLayout) rootView, recyclerViewFloorList,
          refresh, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
