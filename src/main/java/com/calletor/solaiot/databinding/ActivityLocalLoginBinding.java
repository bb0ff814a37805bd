/*
 * Binds the activity_local_login layout under a LinearLayout root. It covers the phone and
 * password EditTexts, a clear icon beside each, a password status image, a logo, an agreement
 * checkbox with its text, a login button and the included toolbar. inflate creates the view tree
 * and passes the root to bind. bind resolves all ten children by id before anything is
 * constructed. A returned binding therefore always holds every view, while any absent id stops the
 * process with an exception naming it. The class holds references only; listeners and input
 * handling live in whatever code uses it.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityLocalLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatCheckBox checkboxAgreement;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final ImageView imageCleanPassword;

  @NonNull
  public final ImageView imageCleanPhoneNumber;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView imagePasswordStatus;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Takes eleven views positionally in the same order as the fields. Several share a type: two
   * EditTexts and four ImageViews. Swapping two of them in a call still compiles, but wires the
   * wrong view to the field.
   */
  public ActivityLocalLoginBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatCheckBox checkboxAgreement, @NonNull EditText editPassword,
      @NonNull EditText editPhoneNumber, @NonNull ImageView imageCleanPassword,
      @NonNull ImageView imageCleanPhoneNumber, @NonNull ImageView imageLogo,
      @NonNull ImageView imagePasswordStatus, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkboxAgreement = checkboxAgreement;
    this.editPassword = editPassword;
    this.editPhoneNumber = editPhoneNumber;
    this.imageCleanPassword = imageCleanPassword;
    this.imageCleanPhoneNumber = imageCleanPhoneNumber;
    this.imageLogo = imageLogo;
    this.imagePasswordStatus = imagePasswordStatus;
    this.title = title;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_local_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names, from btn_login to tv_agreement. This
      // order decides which id is reported when more than one is absent.
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkbox_agreement;
      AppCompatCheckBox checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      EditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.image_clean_password;
      ImageView imageCleanPassword = ViewBindings.findChildViewById(rootView, id);
      if (imageCleanPassword == null) {
        break missingId;
      }

      id = R.id.image_clean_phone_number;
      ImageView imageCleanPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (imageCleanPhoneNumber == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.image_password_status;
      ImageView imagePasswordStatus = ViewBindings.findChildViewById(rootView, id);
      if (imagePasswordStatus == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar binding is built before tv_agreement is checked. If tv_agreement then turns
      // out to be missing, this binding is dropped and the exception names tv_agreement.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order exactly, since
      // same-typed views cannot be told apart by the compiler.
      return new ActivityLocalLoginBinding((LinearLayout) rootView, btnLogin, checkboxAgreement,
          editPassword, editPhoneNumber, imageCleanPassword, imageCleanPhoneNumber, imageLogo,
          imagePasswordStatus, binding_title, tvAgreement);
    }
    // For example, if both clear icons are absent, the loop stops at image_clean_password. Only
    // that name appears in the message, and image_clean_phone_number is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
