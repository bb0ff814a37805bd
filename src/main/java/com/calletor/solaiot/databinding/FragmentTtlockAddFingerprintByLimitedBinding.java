/*
 * Binds an inflated layout with a LinearLayout root to seven typed children: a button, a text
 * field, three linear layouts and two text views. inflate inflates the layout resource and
 * delegates to bind, which can also be called on an existing view tree. bind either builds the
 * object from all seven children or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class FragmentTtlockAddFingerprintByLimitedBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final EditText editPleaseEnterName;

  @NonNull
  public final LinearLayout layoutExpirationTime;

  @NonNull
  public final LinearLayout layoutOperation;

  @NonNull
  public final LinearLayout layoutTakeEffectTime;

  @NonNull
  public final TextView tvExpirationTime;

  @NonNull
  public final TextView tvTakeEffectTime;

  /**
   * Plain assignment with no checks; bind is the path that guarantees every argument is non-null.
   */
  public FragmentTtlockAddFingerprintByLimitedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull EditText editPleaseEnterName,
      @NonNull LinearLayout layoutExpirationTime, @NonNull LinearLayout layoutOperation,
      @NonNull LinearLayout layoutTakeEffectTime, @NonNull TextView tvExpirationTime,
      @NonNull TextView tvTakeEffectTime) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editPleaseEnterName = editPleaseEnterName;
    this.layoutExpirationTime = layoutExpirationTime;
    this.layoutOperation = layoutOperation;
    this.layoutTakeEffectTime = layoutTakeEffectTime;
    this.tvExpirationTime = tvExpirationTime;
    this.tvTakeEffectTime = tvTakeEffectTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTtlockAddFingerprintByLimitedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTtlockAddFingerprintByLimitedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root itself, which bind needs, instead
    // of the parent.
    View root = inflater.inflate(R.layout.fragment_ttlock_add_fingerprint_by_limited, parent, false);
    // Attaching is done by hand here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTtlockAddFingerprintByLimitedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and each assigns id first; for example, if only
    // tv_take_effect_time is missing, the six earlier lookups succeed and id is
    // R.id.tv_take_effect_time when the block is left.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_please_enter_name;
      EditText editPleaseEnterName = ViewBindings.findChildViewById(rootView, id);
      if (editPleaseEnterName == null) {
        break missingId;
      }

      id = R.id.layout_expiration_time;
      LinearLayout layoutExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpirationTime == null) {
        break missingId;
      }

      id = R.id.layout_operation;
      LinearLayout layoutOperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutOperation == null) {
        break missingId;
      }

      id = R.id.layout_take_effect_time;
      LinearLayout layoutTakeEffectTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTakeEffectTime == null) {
        break missingId;
      }

      id = R.id.tv_expiration_time;
      TextView tvExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationTime == null) {
        break missingId;
      }

      id = R.id.tv_take_effect_time;
      TextView tvTakeEffectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeEffectTime == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentTtlockAddFingerprintByLimitedBinding((LinearLayout) rootView, btnNext,
          editPleaseEnterName, layoutExpirationTime, layoutOperation, layoutTakeEffectTime,
          tvExpirationTime, tvTakeEffectTime);
    }
    // In the example above, the resource name has the form package:id/tv_take_effect_time and is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
