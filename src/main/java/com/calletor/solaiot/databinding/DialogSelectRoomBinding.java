/*
 * Wraps the dialog_select_room layout, a CardView root holding one RecyclerView for the room list.
 * inflate creates the tree and bind confirms that the RecyclerView exists. bind returns a binding
 * only when that view is found and otherwise throws with its resource name.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class DialogSelectRoomBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RecyclerView recyclerViewSelectRoomList;

  public DialogSelectRoomBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recyclerViewSelectRoomList) {
    this.rootView = rootView;
    this.recyclerViewSelectRoomList = recyclerViewSelectRoomList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so attaching getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the CardView root, not parent, is what bind receives; parent,
    // if any, is added to next.
    View root = inflater.inflate(R.layout.dialog_select_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRoomBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its id.
    int id;
    // With only one lookup, a break always reports R.id.recycler_view_select_room_list.
    missingId: {
      id = R.id.recycler_view_select_room_list;
      RecyclerView recyclerViewSelectRoomList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelectRoomList == null) {
        break missingId;
      }

      // rootView must itself be a CardView, or this cast throws ClassCastException even though the
      // list was found.
      return new DialogSelectRoomBinding((CardView) rootView, recyclerViewSelectRoomList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
