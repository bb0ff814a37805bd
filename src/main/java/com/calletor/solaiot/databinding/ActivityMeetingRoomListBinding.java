/*
 * Binds the meeting-room list layout: a RecyclerView for the list, wrapped by a SmartRefreshLayout
 * from the scwang refresh library, plus an included toolbar. inflate builds the tree and passes it
 * to bind, or a caller can bind an existing root. bind resolves the three required views in order
 * and throws naming the first absent one, so a returned binding always has all its fields set.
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

public final class ActivityMeetingRoomListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewMeetingRoomList;

  /**
   * Typed as the library's SmartRefreshLayout, so a layout that declares a different class under
   * the refresh ID fails with a cast error when the lookup result is assigned.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityMeetingRoomListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewMeetingRoomList, @NonNull SmartRefreshLayout refresh,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewMeetingRoomList = recyclerViewMeetingRoomList;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attaching is done by the manual addView below. That
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_meeting_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingRoomListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID under test, so the message after a break names the missing view. If the
    // list and the refresh view are both absent, the first check fails and the message names
    // recycler_view_meeting_room_list.
    missingId: {
      id = R.id.recycler_view_meeting_room_list;
      RecyclerView recyclerViewMeetingRoomList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMeetingRoomList == null) {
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

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's top
      // element is another type.
      return new ActivityMeetingRoomListBinding((LinearLayout) rootView,
          recyclerViewMeetingRoomList, refresh, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
