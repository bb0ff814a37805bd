/*
 * Binds the layout for moving an item to a room: a room list inside a refresh layout, plus the
 * included toolbar. inflate builds the tree and bind resolves the three children in order. bind
 * either returns a binding with all fields set or throws, naming the first view it could not find.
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

public final class ActivityElectricMoveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewRoomList;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityElectricMoveBinding(@NonNull LinearLayout rootView,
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
  public static ActivityElectricMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectricMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and attaching happens only through the explicit addView when
    // requested.
    View root = inflater.inflate(R.layout.activity_electric_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectricMoveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view_room_list;
      RecyclerView recyclerViewRoomList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRoomList == null) {
        break missingId;
      }

      // If the room list is found but the refresh layout is not, id now holds the refresh id, and
      // that is the name reported.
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
      // The toolbar binding is built only once its root view is known to exist.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The root is cast without a type check, so the layout's root must be a LinearLayout.
      return new ActivityElectricMoveBinding((LinearLayout) rootView, recyclerViewRoomList, refresh,
          binding_title);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
