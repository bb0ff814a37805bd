/*
 * Binds the fragment_email_login layout: a LinearLayout root holding a button, a check box, two
 * text fields, three image views and three text views. inflate builds the layout and hands the
 * root to bind, which looks up all ten children in field order. bind returns a binding only when
 * every child is found; otherwise it throws naming the first missing id. Code that reads the field
 * text or wires listeners can therefore use each field without a null check.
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

public final class FragmentEmailLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view given to bind, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  /**
   * An AppCompatCheckBox, so a view with this id that is a plain CheckBox fails the lookup with a
   * ClassCastException rather than binding.
   */
  @NonNull
  public final AppCompatCheckBox checkboxAgreement;

  @NonNull
  public final EditText editEmailAddress;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final ImageView imageCleanEmailAddress;

  @NonNull
  public final ImageView imageCleanPassword;

  @NonNull
  public final ImageView imagePasswordStatus;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRetrievePassword;

  /**
   * Assigns the views unchecked; only bind guarantees they are non-null, so direct callers must
   * pass all ten themselves.
   */
  public FragmentEmailLoginBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatCheckBox checkboxAgreement,
      @NonNull EditText editEmailAddress, @NonNull EditText editPassword,
      @NonNull ImageView imageCleanEmailAddress, @NonNull ImageView imageCleanPassword,
      @NonNull ImageView imagePasswordStatus, @NonNull TextView tvAgreement,
      @NonNull TextView tvRegister, @NonNull TextView tvRetrievePassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkboxAgreement = checkboxAgreement;
    this.editEmailAddress = editEmailAddress;
    this.editPassword = editPassword;
    this.imageCleanEmailAddress = imageCleanEmailAddress;
    this.imageCleanPassword = imageCleanPassword;
    this.imagePasswordStatus = imagePasswordStatus;
    this.tvAgreement = tvAgreement;
    this.tvRegister = tvRegister;
    this.tvRetrievePassword = tvRetrievePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root gets no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view; parent, if given, only supplies layout
    // parameters until it is attached below.
    View root = inflater.inflate(R.layout.fragment_email_login, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child throws even though the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEmailLoginBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    // The order decides which id is reported: if both btn_login and tv_register are missing,
    // btn_login is named, because it is checked first.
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

      id = R.id.edit_email_address;
      EditText editEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (editEmailAddress == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.image_clean_email_address;
      ImageView imageCleanEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (imageCleanEmailAddress == null) {
        break missingId;
      }

      id = R.id.image_clean_password;
      ImageView imageCleanPassword = ViewBindings.findChildViewById(rootView, id);
      if (imageCleanPassword == null) {
        break missingId;
      }

      id = R.id.image_password_status;
      ImageView imagePasswordStatus = ViewBindings.findChildViewById(rootView, id);
      if (imagePasswordStatus == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_retrieve_password;
      TextView tvRetrievePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvRetrievePassword == null) {
        break missingId;
      }

      // Only reached when all ten lookups return a view; the root cast throws if the layout root
      // is not a LinearLayout.
      return new FragmentEmailLoginBinding((LinearLayout) rootView, btnLogin, checkboxAgreement,
          editEmailAddress, editPassword, imageCleanEmailAddress, imageCleanPassword,
          imagePasswordStatus, tvAgreement, tvRegister, tvRetrievePassword);
    }
    // Resolves the failing integer id to its resource name; an NPE carrying this message replaces
    // a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
