/*
 * Binds the room-selection screen's layout, checking a FrameLayout content area, the room
 * RecyclerView and the toolbar include by id, in that order. inflate creates the view tree and
 * hands it to bind. bind returns an instance only when every lookup succeeds, and otherwise throws
 * a NullPointerException naming the first id it could not find. The fields are final, so a binding
 * keeps the views it was built with for its whole life.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivitySelectRoomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewRoomList;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivitySelectRoomBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull RecyclerView recyclerViewRoomList,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.recyclerViewRoomList = recyclerViewRoomList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here because the addView below does the attaching, after parent has
    // shaped the root's layout params.
    View root = inflater.inflate(R.layout.activity_select_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_room_list;
      RecyclerView recyclerViewRoomList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRoomList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Callers reach the toolbar's children through this nested binding rather than through the
      // raw include view.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivitySelectRoomBinding((LinearLayout) rootView, layoutContent,
          recyclerViewRoomList, binding_title);
    }
    // getResourceName turns the numeric id into a readable name for the message; if layout_content
    // is missing, the search ends at the first check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
