/*
 * Connects the camera password change screen to typed fields: a confirm button, fields for the
 * original, new and repeated new password, a pair of icons named for each field, and the shared
 * toolbar include. Instances come from inflate, which builds the layout and passes its root to
 * bind, or from bind on an existing root. bind only locates views and reads or checks no text. It
 * throws a NullPointerException naming the first ID it cannot find.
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

/**
 * All fields are final and assigned once, so the binding always refers to the views it was created
 * with.
 */
public final class ActivityCameraModifyPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * The EditText fields are exposed as is; this class neither reads nor clears their contents.
   */
  @NonNull
  public final EditText editNewPassword;

  @NonNull
  public final EditText editNewPasswordAgain;

  @NonNull
  public final EditText editOriginalPassword;

  /**
   * Each of the six icons has its own ID and is looked up separately, so renaming one ID in the
   * layout makes bind fail at that lookup alone.
   */
  @NonNull
  public final ImageView imageNewPasswordAgainClean;

  @NonNull
  public final ImageView imageNewPasswordAgainHide;

  @NonNull
  public final ImageView imageNewPasswordClean;

  @NonNull
  public final ImageView imageNewPasswordHide;

  @NonNull
  public final ImageView imageOriginalPasswordClean;

  @NonNull
  public final ImageView imageOriginalPasswordHide;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Stores the views without checks; NonNull does not stop a direct caller from passing null.
   */
  public ActivityCameraModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull EditText editNewPassword,
      @NonNull EditText editNewPasswordAgain, @NonNull EditText editOriginalPassword,
      @NonNull ImageView imageNewPasswordAgainClean,
      @NonNull ImageView imageNewPasswordAgainHide, @NonNull ImageView imageNewPasswordClean,
      @NonNull ImageView imageNewPasswordHide, @NonNull ImageView imageOriginalPasswordClean,
      @NonNull ImageView imageOriginalPasswordHide, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editNewPassword = editNewPassword;
    this.editNewPasswordAgain = editNewPasswordAgain;
    this.editOriginalPassword = editOriginalPassword;
    this.imageNewPasswordAgainClean = imageNewPasswordAgainClean;
    this.imageNewPasswordAgainHide = imageNewPasswordAgainHide;
    this.imageNewPasswordClean = imageNewPasswordClean;
    this.imageNewPasswordHide = imageNewPasswordHide;
    this.imageOriginalPasswordClean = imageOriginalPasswordClean;
    this.imageOriginalPasswordHide = imageOriginalPasswordHide;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, so the caller is responsible for
    // placing getRoot() in the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the inflater only uses the parent's layout parameters;
    // the optional attach follows.
    View root = inflater.inflate(R.layout.activity_camera_modify_password, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraModifyPasswordBinding bind(@NonNull View rootView) {
    // id is set before every lookup and read only on the error path, so it holds the ID that
    // caused the break.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById's generic result is cast here, so a view of an unrelated class under
      // btn_confirm fails with a ClassCastException rather than the missing-view message.
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit_new_password;
      EditText editNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editNewPassword == null) {
        break missingId;
      }

      id = R.id.edit_new_password_again;
      EditText editNewPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (editNewPasswordAgain == null) {
        break missingId;
      }

      id = R.id.edit_original_password;
      EditText editOriginalPassword = ViewBindings.findChildViewById(rootView, id);
      if (editOriginalPassword == null) {
        break missingId;
      }

      id = R.id.image_new_password_again_clean;
      ImageView imageNewPasswordAgainClean = ViewBindings.findChildViewById(rootView, id);
      if (imageNewPasswordAgainClean == null) {
        break missingId;
      }

      id = R.id.image_new_password_again_hide;
      ImageView imageNewPasswordAgainHide = ViewBindings.findChildViewById(rootView, id);
      if (imageNewPasswordAgainHide == null) {
        break missingId;
      }

      id = R.id.image_new_password_clean;
      ImageView imageNewPasswordClean = ViewBindings.findChildViewById(rootView, id);
      if (imageNewPasswordClean == null) {
        break missingId;
      }

      id = R.id.image_new_password_hide;
      ImageView imageNewPasswordHide = ViewBindings.findChildViewById(rootView, id);
      if (imageNewPasswordHide == null) {
        break missingId;
      }

      id = R.id.image_original_password_clean;
      ImageView imageOriginalPasswordClean = ViewBindings.findChildViewById(rootView, id);
      if (imageOriginalPasswordClean == null) {
        break missingId;
      }

      id = R.id.image_original_password_hide;
      ImageView imageOriginalPasswordHide = ViewBindings.findChildViewById(rootView, id);
      if (imageOriginalPasswordHide == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Reached only after all eleven lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityCameraModifyPasswordBinding((LinearLayout) rootView, btnConfirm,
          editNewPassword, editNewPasswordAgain, editOriginalPassword, imageNewPasswordAgainClean,
          imageNewPasswordAgainHide, imageNewPasswordClean, imageNewPasswordHide,
          imageOriginalPasswordClean, imageOriginalPasswordHide, binding_title);
    }
    // Lookups stop at the first miss, so only one ID is reported even if several views are absent;
    // getResourceName gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
