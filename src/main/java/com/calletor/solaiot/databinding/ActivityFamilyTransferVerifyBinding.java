/*
 * Connects the activity_family_transfer_verify layout to typed fields: phone and verification-code
 * inputs, a clear image for each, a send-code text, a transfer button, and the shared toolbar. The
 * inflate overloads create the tree, attach it only if asked, and then call bind. bind looks up
 * the seven children in field order and builds the instance only if all are present. Otherwise it
 * throws a NullPointerException naming the first absent id. The title child is wrapped in its own
 * IncludeToolbarLayoutBinding, and the root must be a LinearLayout because bind casts it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityFamilyTransferVerifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as AppCompatButton, so the layout element with id btn_transfer must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatButton btnTransfer;

  /**
   * EditText with id edit_phone_number; its clear image is held separately in
   * imageCleanPhoneNumber.
   */
  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final EditText editVerificationCode;

  @NonNull
  public final ImageView imageCleanPhoneNumber;

  @NonNull
  public final ImageView imageCleanVerificationCode;

  /**
   * A nested binding; the toolbar's inner views are read through its fields, not looked up here.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Held as a TextView, so the send-code control is only usable through TextView methods such as
   * setText or setOnClickListener.
   */
  @NonNull
  public final TextView tvSendVerificationCode;

  /**
   * Does no validation; bind calls it only after every lookup has returned non-null.
   */
  public ActivityFamilyTransferVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnTransfer, @NonNull EditText editPhoneNumber,
      @NonNull EditText editVerificationCode, @NonNull ImageView imageCleanPhoneNumber,
      @NonNull ImageView imageCleanVerificationCode, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvSendVerificationCode) {
    this.rootView = rootView;
    this.btnTransfer = btnTransfer;
    this.editPhoneNumber = editPhoneNumber;
    this.editVerificationCode = editVerificationCode;
    this.imageCleanPhoneNumber = imageCleanPhoneNumber;
    this.imageCleanVerificationCode = imageCleanVerificationCode;
    this.title = title;
    this.tvSendVerificationCode = tvSendVerificationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyTransferVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyTransferVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params only; the next step attaches it when asked.
    View root = inflater.inflate(R.layout.activity_family_transfer_verify, parent, false);
    // With attachToParent true, the parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyTransferVerifyBinding bind(@NonNull View rootView) {
    // Each missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_transfer;
      // A null from this descendant lookup exits the block at once, so none of the later views are
      // looked up.
      AppCompatButton btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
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

      id = R.id.title;
      // Fetched as a plain View because the included layout decides its type; it is wrapped below.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind happens before tv_send_verification_code is looked up, so the title is
      // already wrapped before that last check runs.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_send_verification_code;
      TextView tvSendVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerificationCode == null) {
        break missingId;
      }

      // Reached only with all seven children found; the cast still needs a LinearLayout root.
      return new ActivityFamilyTransferVerifyBinding((LinearLayout) rootView, btnTransfer,
          editPhoneNumber, editVerificationCode, imageCleanPhoneNumber, imageCleanVerificationCode,
          binding_title, tvSendVerificationCode);
    }
    // Only the first missing id in lookup order is named, e.g.
    // "com.calletor.solaiot:id/btn_transfer".
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads return bind(root), so this exception also reaches callers that only
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
