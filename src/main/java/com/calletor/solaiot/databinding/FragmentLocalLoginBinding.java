/*
 * Wraps the inflated local-login layout and holds direct references to its login button, agreement
 * checkbox, phone and password fields, the two clear icons, the password-visibility icon, and the
 * agreement and retrieve-password links. Both inflate overloads turn the layout resource into a
 * view tree and pass it to bind. bind resolves every child by id and only then calls the private
 * constructor, so an instance exists only once all nine child views have been found. getRoot
 * exposes the outer LinearLayout for the host to display.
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

import com.calletor.solaiot.R;

public final class FragmentLocalLoginBinding implements ViewBinding {
  /**
   * Outer container of the layout. bind casts the supplied root to LinearLayout, so the layout's
   * top element must be a LinearLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final ImageView imagePasswordStatus;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvRetrievePassword;

  private FragmentLocalLoginBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatCheckBox checkboxAgreement, @NonNull EditText editPassword,
      @NonNull EditText editPhoneNumber, @NonNull ImageView imageCleanPassword,
      @NonNull ImageView imageCleanPhoneNumber, @NonNull ImageView imagePasswordStatus,
      @NonNull TextView tvAgreement, @NonNull TextView tvRetrievePassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkboxAgreement = checkboxAgreement;
    this.editPassword = editPassword;
    this.editPhoneNumber = editPhoneNumber;
    this.imageCleanPassword = imageCleanPassword;
    this.imageCleanPhoneNumber = imageCleanPhoneNumber;
    this.imagePasswordStatus = imagePasswordStatus;
    this.tvAgreement = tvAgreement;
    this.tvRetrievePassword = tvRetrievePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the XML root's layout params are not resolved against a container, and
    // the returned view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the view by hand below, so the inflated
    // layout itself is what gets bound rather than the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.fragment_local_login, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must supply a non-null parent, because it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing
    // resource id, which skips the return and falls through to the exception.
    missingId: {
      id = R.id.btn_login;
      AppCompatButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkbox_agreement;
      AppCompatCheckBox checkboxAgreement = rootView.findViewById(id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      EditText editPhoneNumber = rootView.findViewById(id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.image_clean_password;
      ImageView imageCleanPassword = rootView.findViewById(id);
      if (imageCleanPassword == null) {
        break missingId;
      }

      id = R.id.image_clean_phone_number;
      ImageView imageCleanPhoneNumber = rootView.findViewById(id);
      if (imageCleanPhoneNumber == null) {
        break missingId;
      }

      id = R.id.image_password_status;
      ImageView imagePasswordStatus = rootView.findViewById(id);
      if (imagePasswordStatus == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_retrieve_password;
      TextView tvRetrievePassword = rootView.findViewById(id);
      if (tvRetrievePassword == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new FragmentLocalLoginBinding((LinearLayout) rootView, btnLogin, checkboxAgreement,
          editPassword, editPhoneNumber, imageCleanPassword, imageCleanPhoneNumber,
          imagePasswordStatus, tvAgreement, tvRetrievePassword);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
