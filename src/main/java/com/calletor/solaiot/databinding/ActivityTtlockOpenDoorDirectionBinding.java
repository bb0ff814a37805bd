/*
 * Binds the door opening direction layout: inflate builds the view tree and passes it to bind,
 * which looks up the save button, the two direction images and the included toolbar by ID, then
 * wraps them with the LinearLayout root. The lookups run in a fixed order inside a labelled block,
 * so the first absent view ends the search and its ID is named in the thrown exception.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * Views of activity_ttlock_open_door_direction: the left and right choices and the save button.
 */
public final class ActivityTtlockOpenDoorDirectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ImageView imageTurnLeft;

  @NonNull
  public final ImageView imageTurnRight;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityTtlockOpenDoorDirectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull ImageView imageTurnLeft,
      @NonNull ImageView imageTurnRight, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.imageTurnLeft = imageTurnLeft;
    this.imageTurnRight = imageTurnRight;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtlockOpenDoorDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockOpenDoorDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens separately, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ttlock_open_door_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockOpenDoorDirectionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so after a break it names the view that was not
    // found.
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.image_turn_left;
      ImageView imageTurnLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageTurnLeft == null) {
        break missingId;
      }

      id = R.id.image_turn_right;
      ImageView imageTurnRight = ViewBindings.findChildViewById(rootView, id);
      if (imageTurnRight == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar include is wrapped in its own binding object rather than kept as a plain View.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityTtlockOpenDoorDirectionBinding((LinearLayout) rootView, btnSave,
          imageTurnLeft, imageTurnRight, binding_title);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name,
    // so a layout without image_turn_right fails here with that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
