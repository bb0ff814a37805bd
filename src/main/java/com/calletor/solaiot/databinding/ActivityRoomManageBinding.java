/*
 * Binds the activity_room_manage layout: a RecyclerView, a SmartRefreshLayout with ID refresh, and
 * an included toolbar wrapped in IncludeToolbarLayoutBinding. inflate creates the tree and passes
 * its root to bind, which finds the three views in order. bind returns a binding only when every
 * one of them exists and otherwise throws with the first missing ID.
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

public final class ActivityRoomManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewRoomList;

  /**
   * Typed as SmartRefreshLayout, so the assignment in bind fails with ClassCastException if the
   * view under ID refresh is of another type.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityRoomManageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewRoomList, @NonNull SmartRefreshLayout refresh,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewRoomList = recyclerViewRoomList;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation, so parent only lends layout params; the manual
    // addView then attaches when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_room_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // If recycler_view_room_list is found but refresh is not, id is left at R.id.refresh and title
    // is never looked up.
    missingId: {
      id = R.id.recycler_view_room_list;
      RecyclerView recyclerViewRoomList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRoomList == null) {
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

      return new ActivityRoomManageBinding((LinearLayout) rootView, recyclerViewRoomList, refresh,
          binding_title);
    }
    // The message carries the full resource name, such as "com.calletor.solaiot:id/refresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
