/*
 * Wraps one inflated screen layout and gives callers typed references to its LinearLayout root and
 * ten required child views. Callers either call inflate, which inflates the layout resource and
 * passes the result to bind, or call bind directly on a view tree they already hold. bind looks up
 * each child by id in a fixed order and stops at the first one that is absent, turning it into an
 * exception that names that id. All references are final and set once in the constructor.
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
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete layout type.
 */
public final class FragmentTtlockAddFaceByLoopBinding implements ViewBinding {
  /**
   * The same view that was passed to bind; bind casts it to LinearLayout, so a root of any other
   * type fails with ClassCastException before construction.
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

  public FragmentTtlockAddFaceByLoopBinding(@NonNull LinearLayout rootView,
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
  public static FragmentTtlockAddFaceByLoopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTtlockAddFaceByLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, because with true the inflater returns
    // the parent rather than the inflated root, and bind needs the root itself; the parent is
    // still passed so its layout params apply to the root.
    View root = inflater.inflate(R.layout.fragment_ttlock_add_face_by_loop, parent, false);
    // Attaching is done here by hand, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTtlockAddFaceByLoopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before checking the result, so breaking out leaves id on the first
    // missing view; for example, if btn_next is found but edit_please_enter_name is not, id equals
    // R.id.edit_please_enter_name when the break runs.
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

      // Reached only when all ten lookups returned non-null views.
      return new FragmentTtlockAddFaceByLoopBinding((LinearLayout) rootView, btnNext,
          editPleaseEnterName, imageArrow, layoutEffectiveDate, layoutEffectiveTime,
          layoutOperation, layoutTermOfValidity, tvEffectiveDate, tvEffectiveTime,
          tvTermOfValidity);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so in the
    // example above the message ends with id/edit_please_enter_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
