/*
 * Gives typed access to the nine required child views of the SMS login layout under a linear root.
 * inflate parses the layout and defers to bind, which resolves each id below the root in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. No listeners or
 * text are set here, so callers wire behaviour after binding.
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

public final class FragmentSmsLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatCheckBox checkboxAgreement;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final EditText editVerificationCode;

  @NonNull
  public final ImageView imageCleanPhoneNumber;

  @NonNull
  public final ImageView imageCleanVerificationCode;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvRetrievePassword;

  @NonNull
  public final TextView tvSendVerificationCode;

  /**
   * Only stores references; nothing is validated, so a caller using this directly instead of bind
   * is responsible for passing non-null views.
   */
  public FragmentSmsLoginBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatCheckBox checkboxAgreement,
      @NonNull EditText editPhoneNumber, @NonNull EditText editVerificationCode,
      @NonNull ImageView imageCleanPhoneNumber, @NonNull ImageView imageCleanVerificationCode,
      @NonNull TextView tvAgreement, @NonNull TextView tvRetrievePassword,
      @NonNull TextView tvSendVerificationCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkboxAgreement = checkboxAgreement;
    this.editPhoneNumber = editPhoneNumber;
    this.editVerificationCode = editVerificationCode;
    this.imageCleanPhoneNumber = imageCleanPhoneNumber;
    this.imageCleanVerificationCode = imageCleanVerificationCode;
    this.tvAgreement = tvAgreement;
    this.tvRetrievePassword = tvRetrievePassword;
    this.tvSendVerificationCode = tvSendVerificationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the interface's View return type to LinearLayout, so callers get the concrete root
    // without casting.
    return rootView;
  }

  @NonNull
  public static FragmentSmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; passing parent only lets it build layout params, and the
    // manual addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_sms_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsLoginBinding bind(@NonNull View rootView) {
    int id;
    // A failing lookup leaves its id in id and jumps past the return to the shared error path.
    missingId: {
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

      id = R.id.edit_phone_number;
      EditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edit_verification_code;
      EditText editVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (editVerificationCode == null) {
        break missingId;
      }

      id = R.id.image_clean_phone_number;
      ImageView imageCleanPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (imageCleanPhoneNumber == null) {
        break missingId;
      }

      id = R.id.image_clean_verification_code;
      ImageView imageCleanVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (imageCleanVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_retrieve_password;
      TextView tvRetrievePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvRetrievePassword == null) {
        break missingId;
      }

      id = R.id.tv_send_verification_code;
      TextView tvSendVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerificationCode == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast needs the layout's top element to be a LinearLayout,
      // or it throws ClassCastException.
      return new FragmentSmsLoginBinding((LinearLayout) rootView, btnLogin, checkboxAgreement,
          editPhoneNumber, editVerificationCode, imageCleanPhoneNumber, imageCleanVerificationCode,
          tvAgreement, tvRetrievePassword, tvSendVerificationCode);
    }
    // Converts the numeric id of the first missing view into its resource name, for example one
    // ending in id/btn_login if the button is absent, so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
