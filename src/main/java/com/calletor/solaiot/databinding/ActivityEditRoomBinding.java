/*
 * Binds the activity_edit_room layout, which requires only a room list and a toolbar include.
 * inflate creates the views and delegates to bind. bind either throws with the name of the first
 * missing id or returns the binding around the LinearLayout root.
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

public final class ActivityEditRoomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewEditRoomList;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityEditRoomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewEditRoomList, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewEditRoomList = recyclerViewEditRoomList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, so the parent only contributes layout params. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditRoomBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The list is checked before title, so if both are missing the message names
    // recycler_view_edit_room_list.
    missingId: {
      id = R.id.recycler_view_edit_room_list;
      RecyclerView recyclerViewEditRoomList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEditRoomList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title include becomes its own binding, built from the view found under that id.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityEditRoomBinding((LinearLayout) rootView, recyclerViewEditRoomList,
          binding_title);
    }
    // Reached only through a break. The id is rendered by name, for example one ending in
    // id/title, in the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
