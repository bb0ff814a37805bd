/*
 * Holds typed references to the LinearLayout root and ten required child views of one inflated
 * layout. inflate inflates the layout resource without attaching it through the inflater,
 * optionally adds it to the parent by hand, then hands the root to bind. bind resolves every child
 * by id in declaration order and either constructs the object or throws a NullPointerException
 * naming the first absent id. Nothing here changes after construction, since every field is final.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * As a ViewBinding, its root is reachable through getRoot for code that works with any binding.
 */
public final class FragmentTtlockAddFingerprintByLoopBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout root must be of that type or a
   * ClassCastException is thrown.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final EditText editPleaseEnterName;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final LinearLayout layoutEffectiveDate;

  @NonNull
  public final LinearLayout layoutEffectiveTime;

  @NonNull
  public final LinearLayout layoutOperation;

  @NonNull
  public final RelativeLayout layoutTermOfValidity;

  @NonNull
  public final TextView tvEffectiveDate;

  @NonNull
  public final TextView tvEffectiveTime;

  @NonNull
  public final TextView tvTermOfValidity;

  /**
   * Performs no lookups or null checks; callers other than bind are responsible for passing real
   * views.
   */
  public FragmentTtlockAddFingerprintByLoopBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull EditText editPleaseEnterName,
      @NonNull ImageView imageArrow, @NonNull LinearLayout layoutEffectiveDate,
      @NonNull LinearLayout layoutEffectiveTime, @NonNull LinearLayout layoutOperation,
      @NonNull RelativeLayout layoutTermOfValidity, @NonNull TextView tvEffectiveDate,
      @NonNull TextView tvEffectiveTime, @NonNull TextView tvTermOfValidity) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editPleaseEnterName = editPleaseEnterName;
    this.imageArrow = imageArrow;
    this.layoutEffectiveDate = layoutEffectiveDate;
    this.layoutEffectiveTime = layoutEffectiveTime;
    this.layoutOperation = layoutOperation;
    this.layoutTermOfValidity = layoutTermOfValidity;
    this.tvEffectiveDate = tvEffectiveDate;
    this.tvEffectiveTime = tvEffectiveTime;
    this.tvTermOfValidity = tvTermOfValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTtlockAddFingerprintByLoopBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTtlockAddFingerprintByLoopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the call returns the inflated root, not the parent; passing the parent
    // still lets its layout params apply.
    View root = inflater.inflate(R.layout.fragment_ttlock_add_fingerprint_by_loop, parent, false);
    // The manual addView means attachToParent true is only valid with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTtlockAddFingerprintByLoopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every lookup assigns id before testing for null, so the break leaves id on the first missing
    // view; for example, if the first five views are found and layout_operation is not, id is
    // R.id.layout_operation.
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

      id = R.id.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.layout_effective_date;
      LinearLayout layoutEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEffectiveDate == null) {
        break missingId;
      }

      id = R.id.layout_effective_time;
      LinearLayout layoutEffectiveTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutEffectiveTime == null) {
        break missingId;
      }

      id = R.id.layout_operation;
      LinearLayout layoutOperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutOperation == null) {
        break missingId;
      }

      id = R.id.layout_term_of_validity;
      RelativeLayout layoutTermOfValidity = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermOfValidity == null) {
        break missingId;
      }

      id = R.id.tv_effective_date;
      TextView tvEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveDate == null) {
        break missingId;
      }

      id = R.id.tv_effective_time;
      TextView tvEffectiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveTime == null) {
        break missingId;
      }

      id = R.id.tv_term_of_validity;
      TextView tvTermOfValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvTermOfValidity == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeed.
      return new FragmentTtlockAddFingerprintByLoopBinding((LinearLayout) rootView, btnNext,
          editPleaseEnterName, imageArrow, layoutEffectiveDate, layoutEffectiveTime,
          layoutOperation, layoutTermOfValidity, tvEffectiveDate, tvEffectiveTime,
          tvTermOfValidity);
    }
    // getResourceName yields a name like package:id/layout_operation for the example above, which
    // becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
