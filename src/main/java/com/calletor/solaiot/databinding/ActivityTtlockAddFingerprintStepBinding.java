/*
 * Binds the activity_ttlock_add_fingerprint_step layout, which holds a start button, two
 * LinearLayout sections, an image and a count text for fingerprint input, and an included toolbar.
 * inflate produces the view tree and bind resolves six required children by id, in alphabetical
 * order of their field names. A binding exists only if every lookup succeeded; otherwise bind
 * throws. Callers keep the returned object and use its final fields to drive the screen, with
 * getRoot as the content view.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityTtlockAddFingerprintStepBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnStartAdd;

  @NonNull
  public final ImageView imageFingerprintInputNumber;

  @NonNull
  public final LinearLayout layoutAddIng;

  @NonNull
  public final LinearLayout layoutAddTip;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvFingerprintInputNumber;

  /**
   * Assigns each argument to its field without validation. Views reach this constructor through
   * bind, which has already rejected nulls.
   */
  public ActivityTtlockAddFingerprintStepBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnStartAdd, @NonNull ImageView imageFingerprintInputNumber,
      @NonNull LinearLayout layoutAddIng, @NonNull LinearLayout layoutAddTip,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvFingerprintInputNumber) {
    this.rootView = rootView;
    this.btnStartAdd = btnStartAdd;
    this.imageFingerprintInputNumber = imageFingerprintInputNumber;
    this.layoutAddIng = layoutAddIng;
    this.layoutAddTip = layoutAddTip;
    this.title = title;
    this.tvFingerprintInputNumber = tvFingerprintInputNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtlockAddFingerprintStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockAddFingerprintStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the returned View is the layout root itself rather
    // than the parent. bind needs this because it casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.activity_ttlock_add_fingerprint_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockAddFingerprintStepBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be named in the exception.
    int id;
    // Only the first missing id is reported. If layout_add_ing and tv_fingerprint_input_number
    // were both absent, the exception would name layout_add_ing, the third lookup, and the later
    // ones would never run.
    missingId: {
      id = R.id.btn_start_add;
      AppCompatButton btnStartAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAdd == null) {
        break missingId;
      }

      id = R.id.image_fingerprint_input_number;
      // The assignment casts the found view to ImageView, so a view with this id but a different
      // type throws ClassCastException here instead of breaking out as missing.
      ImageView imageFingerprintInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (imageFingerprintInputNumber == null) {
        break missingId;
      }

      id = R.id.layout_add_ing;
      LinearLayout layoutAddIng = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddIng == null) {
        break missingId;
      }

      id = R.id.layout_add_tip;
      LinearLayout layoutAddTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddTip == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar binding is created as soon as the title view is found, before
      // tv_fingerprint_input_number is looked up.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_fingerprint_input_number;
      TextView tvFingerprintInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerprintInputNumber == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and the argument order must match
      // the constructor's parameter list.
      return new ActivityTtlockAddFingerprintStepBinding((LinearLayout) rootView, btnStartAdd,
          imageFingerprintInputNumber, layoutAddIng, layoutAddTip, binding_title,
          tvFingerprintInputNumber);
    }
    // The name is package-qualified, e.g. "com.calletor.solaiot:id/tv_fingerprint_input_number", so
    // the message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
