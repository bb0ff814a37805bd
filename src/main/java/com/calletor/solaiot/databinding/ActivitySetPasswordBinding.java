/*
 * Gives typed access to the set-password screen: two password fields, a clear icon and a status
 * icon for each, a confirm button and the included toolbar. inflate builds
 * R.layout.activity_set_password and hands its root to bind; bind can also be called on a root
 * that is already inflated. bind looks up eight ids under the root. It throws a
 * NullPointerException naming the first id it cannot find, and otherwise passes every view to the
 * constructor, after which the fields never change.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final EditText editConfirmPassword;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final ImageView imageCleanConfirmPassword;

  @NonNull
  public final ImageView imageCleanPassword;

  @NonNull
  public final ImageView imageConfirmPasswordStatus;

  @NonNull
  public final ImageView imagePasswordStatus;

  /**
   * bind finds the view with id title and wraps it with IncludeToolbarLayoutBinding.bind, so this
   * field's type and that call must change together.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivitySetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull EditText editConfirmPassword,
      @NonNull EditText editPassword, @NonNull ImageView imageCleanConfirmPassword,
      @NonNull ImageView imageCleanPassword, @NonNull ImageView imageConfirmPasswordStatus,
      @NonNull ImageView imagePasswordStatus, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editConfirmPassword = editConfirmPassword;
    this.editPassword = editPassword;
    this.imageCleanConfirmPassword = imageCleanConfirmPassword;
    this.imageCleanPassword = imageCleanPassword;
    this.imageConfirmPasswordStatus = imageConfirmPasswordStatus;
    this.imagePasswordStatus = imagePasswordStatus;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, which bind needs. The parent then only supplies layout parameters, and attaching
    // is done by hand below. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any failed lookup breaks straight to the error code with id still holding the id that
    // failed; reaching the return means all eight lookups succeeded.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit_confirm_password;
      EditText editConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (editConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.image_clean_confirm_password;
      ImageView imageCleanConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (imageCleanConfirmPassword == null) {
        break missingId;
      }

      id = R.id.image_clean_password;
      ImageView imageCleanPassword = ViewBindings.findChildViewById(rootView, id);
      if (imageCleanPassword == null) {
        break missingId;
      }

      id = R.id.image_confirm_password_status;
      ImageView imageConfirmPasswordStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageConfirmPasswordStatus == null) {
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
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivitySetPasswordBinding((LinearLayout) rootView, btnConfirm,
          editConfirmPassword, editPassword, imageCleanConfirmPassword, imageCleanPassword,
          imageConfirmPasswordStatus, imagePasswordStatus, binding_title);
    }
    // For example, if edit_password is absent, id equals R.id.edit_password here and the message
    // ends with id/edit_password, the resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
