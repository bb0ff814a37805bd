/*
 * Binds the adapter_door_lock_temp_password_apply layout: a CardView root with four texts for
 * copy-password, expiration time, password and status. bind resolves them in that order and
 * returns a binding only if all four are present, so callers can read the fields without null
 * checks. The one-argument inflate leaves the view detached, while the three-argument form can
 * attach it to a parent.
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

public final class AdapterDoorLockTempPasswordApplyBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView tvCopyPassword;

  @NonNull
  public final TextView tvExpirationTime;

  @NonNull
  public final TextView tvPassword;

  /**
   * Found by the last lookup in bind; a layout lacking only tv_status passes three checks before
   * failing.
   */
  @NonNull
  public final TextView tvStatus;

  public AdapterDoorLockTempPasswordApplyBinding(@NonNull CardView rootView,
      @NonNull TextView tvCopyPassword, @NonNull TextView tvExpirationTime,
      @NonNull TextView tvPassword, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvCopyPassword = tvCopyPassword;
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
  public static AdapterDoorLockTempPasswordApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDoorLockTempPasswordApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps parent as a source of layout params without attaching; attaching is done below
    // on request, and a request with a null parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_door_lock_temp_password_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDoorLockTempPasswordApplyBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was last looked up.
    int id;
    missingId: {
      // Lookups go in this order and stop at the first failure, so missing both tv_password and
      // tv_status yields a message for tv_password alone.
      id = R.id.tv_copy_password;
      TextView tvCopyPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyPassword == null) {
        break missingId;
      }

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

      // The cast needs a CardView root; other root types raise ClassCastException here.
      return new AdapterDoorLockTempPasswordApplyBinding((CardView) rootView, tvCopyPassword,
          tvExpirationTime, tvPassword, tvStatus);
    }
    // Yields a name like "com.calletor.solaiot:id/tv_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
