/*
 * Binds the dialog_family_qr_code layout to a holder whose root is a CardView and whose five
 * children, two ImageViews and three TextViews, are found by ID. Both inflate overloads pass
 * through bind. bind checks the children in declaration order and throws on the first one absent,
 * so a returned holder never has a null field.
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

public final class DialogFamilyQrCodeBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageQrCode;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvRefreshTime;

  public DialogFamilyQrCodeBinding(@NonNull CardView rootView, @NonNull ImageView imageClose,
      @NonNull ImageView imageQrCode, @NonNull TextView tvFamilyName, @NonNull TextView tvHelp,
      @NonNull TextView tvRefreshTime) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageQrCode = imageQrCode;
    this.tvFamilyName = tvFamilyName;
    this.tvHelp = tvHelp;
    this.tvRefreshTime = tvRefreshTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of the inflate call and handled by addView below, so a true value
    // with a null parent fails there rather than here.
    View root = inflater.inflate(R.layout.dialog_family_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyQrCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // With image_close found but image_qr_code absent, the second check breaks out while id equals
    // R.id.image_qr_code, so the exception names that view and the three text views are never
    // searched.
    missingId: {
      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_qr_code;
      ImageView imageQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imageQrCode == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_refresh_time;
      TextView tvRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTime == null) {
        break missingId;
      }

      // The root must itself be a CardView; bind does not check this before the cast.
      return new DialogFamilyQrCodeBinding((CardView) rootView, imageClose, imageQrCode,
          tvFamilyName, tvHelp, tvRefreshTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
