/*
 * Holds the views of the adapter_open_door_lock_type layout, a CardView root containing an image,
 * a password text view, a password type text view and a status text view. The inflate methods load
 * this layout and then call bind, which finds the four children in a fixed order and builds the
 * object, or throws a NullPointerException naming the first missing id.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterOpenDoorLockTypeBinding implements ViewBinding {
  /**
   * Typed as CardView, so bind's cast requires the layout's root to be a CardView.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageOpenDoorLockPassword;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPasswordType;

  @NonNull
  public final TextView tvStatus;

  public AdapterOpenDoorLockTypeBinding(@NonNull CardView rootView,
      @NonNull ImageView imageOpenDoorLockPassword, @NonNull TextView tvPassword,
      @NonNull TextView tvPasswordType, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imageOpenDoorLockPassword = imageOpenDoorLockPassword;
    this.tvPassword = tvPassword;
    this.tvPasswordType = tvPasswordType;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOpenDoorLockTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOpenDoorLockTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attachment depends solely on attachToParent below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.adapter_open_door_lock_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOpenDoorLockTypeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error names the first missing one.
    int id;
    // Lookups stop at the first null; for example, with image_open_door_lock_password present and
    // tv_password absent, id is R.id.tv_password and tv_password_type and tv_status are never
    // searched.
    missingId: {
      id = R.id.image_open_door_lock_password;
      ImageView imageOpenDoorLockPassword = ViewBindings.findChildViewById(rootView, id);
      if (imageOpenDoorLockPassword == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_type;
      TextView tvPasswordType = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordType == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new AdapterOpenDoorLockTypeBinding((CardView) rootView, imageOpenDoorLockPassword,
          tvPassword, tvPasswordType, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so inflate and bind never return a binding with empty
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
