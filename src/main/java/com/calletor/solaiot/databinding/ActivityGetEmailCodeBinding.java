/*
 * Binds the views of activity_get_email_code under a LinearLayout root: the verification-code
 * button, an agreement checkbox and the tv_agreement TextView, an email EditText, the
 * image_clean_email_address ImageView, a tv_open_type TextView and the toolbar binding for title.
 * The inflate overloads funnel into bind. bind checks seven ids in turn and either returns one
 * binding holding them all or throws, naming the first absent id. Each field is final and set once
 * by the constructor, which does not check its arguments for null.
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

public final class ActivityGetEmailCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnGetVerificationCode;

  @NonNull
  public final AppCompatCheckBox checkboxAgreement;

  @NonNull
  public final EditText editEmailAddress;

  @NonNull
  public final ImageView imageCleanEmailAddress;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvOpenType;

  /**
   * The constructor is public and takes the views as given, so callers who skip bind must supply
   * the LinearLayout root and all seven children themselves.
   */
  public ActivityGetEmailCodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnGetVerificationCode,
      @NonNull AppCompatCheckBox checkboxAgreement, @NonNull EditText editEmailAddress,
      @NonNull ImageView imageCleanEmailAddress, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvAgreement, @NonNull TextView tvOpenType) {
    this.rootView = rootView;
    this.btnGetVerificationCode = btnGetVerificationCode;
    this.checkboxAgreement = checkboxAgreement;
    this.editEmailAddress = editEmailAddress;
    this.imageCleanEmailAddress = imageCleanEmailAddress;
    this.title = title;
    this.tvAgreement = tvAgreement;
    this.tvOpenType = tvOpenType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetEmailCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetEmailCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_get_email_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetEmailCodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Example: if only tv_open_type is missing, all six earlier lookups succeed and the title
    // binding is built before the block is left with id set to R.id.tv_open_type.
    missingId: {
      id = R.id.btn_get_verification_code;
      AppCompatButton btnGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVerificationCode == null) {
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

      id = R.id.image_clean_email_address;
      ImageView imageCleanEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (imageCleanEmailAddress == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_open_type;
      TextView tvOpenType = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenType == null) {
        break missingId;
      }

      // The argument order must match the constructor: root, button, checkbox, edit text, image,
      // title binding, agreement text, open-type text.
      return new ActivityGetEmailCodeBinding((LinearLayout) rootView, btnGetVerificationCode,
          checkboxAgreement, editEmailAddress, imageCleanEmailAddress, binding_title, tvAgreement,
          tvOpenType);
    }
    // If id itself is unknown to these resources, getResourceName throws
    // Resources.NotFoundException before the message below is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
