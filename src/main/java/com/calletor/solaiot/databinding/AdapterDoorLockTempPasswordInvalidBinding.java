/*
 * Binds the adapter_door_lock_temp_password_invalid layout: a CardView root with expiration time,
 * password and status texts and, unlike the apply row, no copy-password view. bind resolves the
 * three children in order. It either returns a binding holding them or throws an exception naming
 * the first missing id.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterDoorLockTempPasswordInvalidBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView tvExpirationTime;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvStatus;

  public AdapterDoorLockTempPasswordInvalidBinding(@NonNull CardView rootView,
      @NonNull TextView tvExpirationTime, @NonNull TextView tvPassword,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvExpirationTime = tvExpirationTime;
    this.tvPassword = tvPassword;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDoorLockTempPasswordInvalidBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDoorLockTempPasswordInvalidBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so parent only shapes layout params; attaching is done below when
    // requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_door_lock_temp_password_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDoorLockTempPasswordInvalidBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was last looked up.
    int id;
    missingId: {
      // Order matters for the message: if tv_expiration_time is absent, the block is left before
      // the other two ids are tried, so only it is reported.
      id = R.id.tv_expiration_time;
      TextView tvExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationTime == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only with all three views found; the root must be a CardView or the cast throws
      // ClassCastException.
      return new AdapterDoorLockTempPasswordInvalidBinding((CardView) rootView, tvExpirationTime,
          tvPassword, tvStatus);
    }
    // Turns the integer id stored at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
