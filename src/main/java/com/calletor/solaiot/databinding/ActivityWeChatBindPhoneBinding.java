/*
 * Binds the activity_we_chat_bind_phone layout to final, typed fields: a submit button, two
 * EditTexts with matching ImageViews, a TextView and an included toolbar binding. inflate creates
 * the tree and hands the root to bind. bind finds the seven children in a fixed order and returns
 * an instance only when every one exists; otherwise it throws an exception that names the first
 * missing id. The fields are set only by the constructor, so one instance keeps referring to the
 * same views.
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

public final class ActivityWeChatBindPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final EditText editVerificationCode;

  @NonNull
  public final ImageView imageCleanPhoneNumber;

  @NonNull
  public final ImageView imageCleanVerificationCode;

  /**
   * A nested binding object; the toolbar's own views are reached through it, not through this
   * class.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvSendVerificationCode;

  /**
   * Stores the given references without checking them; bind performs the existence checks before
   * it calls this.
   */
  public ActivityWeChatBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull EditText editPhoneNumber,
      @NonNull EditText editVerificationCode, @NonNull ImageView imageCleanPhoneNumber,
      @NonNull ImageView imageCleanVerificationCode, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvSendVerificationCode) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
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
  public static ActivityWeChatBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeChatBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; the parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_we_chat_bind_phone, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeChatBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id naming that view. Completing the block means all
    // seven views were found.
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar is bound sixth, so it is wrapped before tv_send_verification_code is checked.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_send_verification_code;
      TextView tvSendVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerificationCode == null) {
        break missingId;
      }

      // The root is cast only at construction, so a root of another class fails with
      // ClassCastException after all lookups succeed.
      return new ActivityWeChatBindPhoneBinding((LinearLayout) rootView, btnSubmit, editPhoneNumber,
          editVerificationCode, imageCleanPhoneNumber, imageCleanVerificationCode, binding_title,
          tvSendVerificationCode);
    }
    // For example, with edit_verification_code missing, id equals R.id.edit_verification_code
    // here, and the image, title and text lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
