/*
 * Binds the password-setting screen's layout: one AppCompatButton, two EditTexts, four ImageViews,
 * three TextViews and the toolbar include. inflate creates the view tree and passes its root to
 * bind, which finds the eleven ids in a fixed order and constructs the binding only after every
 * one is present. A missing id ends binding with a NullPointerException naming the first id not
 * found, so an instance never holds a null view.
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

/**
 * The fields come in pairs for the two EditTexts: editPassword and editPasswordAgain each have a
 * matching clean ImageView and status ImageView under separate ids.
 */
public final class ActivitySetEmailPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPasswordAgain;

  @NonNull
  public final ImageView imageCleanPassword;

  @NonNull
  public final ImageView imageCleanPasswordAgain;

  @NonNull
  public final ImageView imagePasswordStatus;

  @NonNull
  public final ImageView imagePasswordStatusAgain;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvMid;

  /**
   * Stores the twelve references as given; bind is what makes sure they are non-null before
   * calling this.
   */
  public ActivitySetEmailPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnFinish, @NonNull EditText editPassword,
      @NonNull EditText editPasswordAgain, @NonNull ImageView imageCleanPassword,
      @NonNull ImageView imageCleanPasswordAgain, @NonNull ImageView imagePasswordStatus,
      @NonNull ImageView imagePasswordStatusAgain, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvHigh, @NonNull TextView tvLow, @NonNull TextView tvMid) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.editPassword = editPassword;
    this.editPasswordAgain = editPasswordAgain;
    this.imageCleanPassword = imageCleanPassword;
    this.imageCleanPasswordAgain = imageCleanPasswordAgain;
    this.imagePasswordStatus = imagePasswordStatus;
    this.imagePasswordStatusAgain = imagePasswordStatusAgain;
    this.title = title;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvMid = tvMid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetEmailPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetEmailPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it shape the root's layout params, while false leaves attaching to the
    // addView below, so it happens only once.
    View root = inflater.inflate(R.layout.activity_set_email_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetEmailPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_finish;
      // Each lookup searches rootView's descendants and gives null for an absent id; the fixed
      // order decides which id a failure reports.
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_password_again;
      EditText editPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordAgain == null) {
        break missingId;
      }

      id = R.id.image_clean_password;
      ImageView imageCleanPassword = ViewBindings.findChildViewById(rootView, id);
      if (imageCleanPassword == null) {
        break missingId;
      }

      id = R.id.image_clean_password_again;
      ImageView imageCleanPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (imageCleanPasswordAgain == null) {
        break missingId;
      }

      id = R.id.image_password_status;
      ImageView imagePasswordStatus = ViewBindings.findChildViewById(rootView, id);
      if (imagePasswordStatus == null) {
        break missingId;
      }

      id = R.id.image_password_status_again;
      ImageView imagePasswordStatusAgain = ViewBindings.findChildViewById(rootView, id);
      if (imagePasswordStatusAgain == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar is bound before tv_high, tv_low and tv_mid are checked, so if any of those is
      // missing, this nested binding is built and then dropped with the exception.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_high;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_mid;
      TextView tvMid = ViewBindings.findChildViewById(rootView, id);
      if (tvMid == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or a ClassCastException is thrown here; the arguments
      // follow the constructor's order, with title between the status icons and the text views.
      return new ActivitySetEmailPasswordBinding((LinearLayout) rootView, btnFinish, editPassword,
          editPasswordAgain, imageCleanPassword, imageCleanPasswordAgain, imagePasswordStatus,
          imagePasswordStatusAgain, binding_title, tvHigh, tvLow, tvMid);
    }
    // id holds the first missing view: if every id through tv_high is found but tv_low is absent,
    // the message names tv_low and tv_mid is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
