/*
 * Binds the activity_room_picture_select layout, holding its RecyclerView and an included toolbar
 * wrapped in IncludeToolbarLayoutBinding. inflate builds the tree and hands the root to bind,
 * which looks up recycler_room_picture and then title. bind returns a binding only when both exist
 * and otherwise throws a NullPointerException naming the first view not found.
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

public final class ActivityRoomPictureSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerRoomPicture;

  /**
   * Wraps the view with ID title in its own binding, built in bind, so toolbar children are
   * reached through it.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityRoomPictureSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerRoomPicture, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerRoomPicture = recyclerRoomPicture;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomPictureSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomPictureSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout params, because attach is false here;
    // attaching happens afterward through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_room_picture_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomPictureSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_room_picture;
      RecyclerView recyclerRoomPicture = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRoomPicture == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // both lookups succeeded.
      return new ActivityRoomPictureSelectBinding((LinearLayout) rootView, recyclerRoomPicture,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
