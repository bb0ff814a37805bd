/*
 * Binds the four child entries of the activity_modify_room layout to final fields: an EditText, an
 * ImageView, a RelativeLayout and the included toolbar. inflate builds the tree and calls bind,
 * which requires all four ids to be present under a LinearLayout root before constructing the
 * object.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityModifyRoomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editRoomName;

  @NonNull
  public final ImageView imageRoomPicture;

  @NonNull
  public final RelativeLayout layoutRoomPicture;

  /**
   * A toolbar binding rather than a View, produced in bind from the view with id title.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityModifyRoomBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editRoomName, @NonNull ImageView imageRoomPicture,
      @NonNull RelativeLayout layoutRoomPicture, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.editRoomName = editRoomName;
    this.imageRoomPicture = imageRoomPicture;
    this.layoutRoomPicture = layoutRoomPicture;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true the root is added
    // after inflation, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when both edit_room_name and title are missing the
      // exception names edit_room_name.
      id = R.id.edit_room_name;
      EditText editRoomName = ViewBindings.findChildViewById(rootView, id);
      if (editRoomName == null) {
        break missingId;
      }

      id = R.id.image_room_picture;
      ImageView imageRoomPicture = ViewBindings.findChildViewById(rootView, id);
      if (imageRoomPicture == null) {
        break missingId;
      }

      id = R.id.layout_room_picture;
      RelativeLayout layoutRoomPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoomPicture == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding title = IncludeToolbarLayoutBinding.bind(titleView);

      // The cast holds only if the layout's root element is a LinearLayout.
      return new ActivityModifyRoomBinding((LinearLayout) rootView, editRoomName, imageRoomPicture,
          layoutRoomPicture, title);
    }
    // Runs only after a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
