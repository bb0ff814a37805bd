/*
 * Binds the activity_retrieve layout to typed fields: a next button, phone number and verification
 * code EditTexts, two ImageViews, a send-code TextView and the included toolbar, all under a
 * LinearLayout root. Both inflate methods inflate the layout and end in bind. bind finds the seven
 * ids in order and builds the binding only after all are found; otherwise it throws naming the
 * first one missing.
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

public final class ActivityRetrieveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final EditText editVerificationCode;

  @NonNull
  public final ImageView imageCleanPhoneNumber;

  @NonNull
  public final ImageView imageCleanVerificationCode;

  /**
   * Holds the result of IncludeToolbarLayoutBinding.bind on the view with id title, not that view
   * itself.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvSendVerificationCode;

  public ActivityRetrieveBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnNext,
      @NonNull EditText editPhoneNumber, @NonNull EditText editVerificationCode,
      @NonNull ImageView imageCleanPhoneNumber, @NonNull ImageView imageCleanVerificationCode,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvSendVerificationCode) {
    this.rootView = rootView;
    this.btnNext = btnNext;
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
  public static ActivityRetrieveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetrieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the root is added to it below when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_retrieve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetrieveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      // The lookup is generic, so a view under edit_phone_number that is not an EditText throws
      // ClassCastException at this assignment instead of being treated as missing.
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
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar binding is built before tv_send_verification_code is checked, so it has
      // already run when that last lookup fails.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_send_verification_code;
      TextView tvSendVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerificationCode == null) {
        break missingId;
      }

      return new ActivityRetrieveBinding((LinearLayout) rootView, btnNext, editPhoneNumber,
          editVerificationCode, imageCleanPhoneNumber, imageCleanVerificationCode, binding_title,
          tvSendVerificationCode);
    }
    // Example: with every view but tv_send_verification_code present, the block breaks at the last
    // lookup, id holds R.id.tv_send_verification_code, and the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
