/*
 * Holds references to the view_ttlock_get_password_success layout: a LinearLayout root, an
 * AppCompatButton, a CardView and two text views. Either inflate overload passes the root to bind.
 * bind finds btn_get_password, layout_password, tv_copy and tv_password in that order and throws a
 * NullPointerException naming the first one missing. layoutGetPasswordSuccess gets no lookup of
 * its own.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ViewTtlockGetPasswordSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnGetPassword;

  /**
   * Same object as rootView, so changes made through either field show in both.
   */
  @NonNull
  public final LinearLayout layoutGetPasswordSuccess;

  @NonNull
  public final CardView layoutPassword;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvPassword;

  public ViewTtlockGetPasswordSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnGetPassword,
      @NonNull LinearLayout layoutGetPasswordSuccess, @NonNull CardView layoutPassword,
      @NonNull TextView tvCopy, @NonNull TextView tvPassword) {
    this.rootView = rootView;
    this.btnGetPassword = btnGetPassword;
    this.layoutGetPasswordSuccess = layoutGetPasswordSuccess;
    this.layoutPassword = layoutPassword;
    this.tvCopy = tvCopy;
    this.tvPassword = tvPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTtlockGetPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTtlockGetPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so bind receives the layout root; a true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.view_ttlock_get_password_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTtlockGetPasswordSuccessBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the block is left by break with id set to the missing view, skipping the
    // constructor.
    missingId: {
      id = R.id.btn_get_password;
      AppCompatButton btnGetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPassword == null) {
        break missingId;
      }

      // The root layout itself is the success layout
      LinearLayout layoutGetPasswordSuccess = (LinearLayout) rootView;

      // The root was already cast to LinearLayout just above, so a root of another type fails with
      // ClassCastException before this lookup rather than after all of them.
      id = R.id.layout_password;
      CardView layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      return new ViewTtlockGetPasswordSuccessBinding((LinearLayout) rootView, btnGetPassword,
          layoutGetPasswordSuccess, layoutPassword, tvCopy, tvPassword);
    }
    // Example: with tv_copy absent, btn_get_password and layout_password pass, id holds
    // R.id.tv_copy, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
