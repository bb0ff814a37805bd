/*
 * Wraps the activity_move_room layout: inflate builds the view tree and passes its root to bind,
 * which finds a floor list, a refresh layout and an included toolbar by id and stores them in
 * final fields. bind checks each required child in a fixed order and throws on the first one
 * absent, so a binding returned by bind never holds a null view. getRoot hands back the top
 * LinearLayout for the caller to show.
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

public final class ActivityMoveRoomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewFloorList;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Holds a binding built from the included toolbar view rather than the raw view, so the
   * toolbar's own children are reached through this object.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityMoveRoomBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMoveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params that fit the parent
    // without attaching it; attaching is done below only on request, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_move_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoveRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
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
      // Kept as a plain View because it is only handed to the toolbar binding's bind, not stored.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityMoveRoomBinding((LinearLayout) rootView, recyclerViewFloorList, refresh,
          binding_title);
    }
    // For example, if refresh is absent, id still holds R.id.refresh here, so the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
