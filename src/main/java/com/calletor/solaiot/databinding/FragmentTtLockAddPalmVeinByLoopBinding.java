/*
 * Gives typed access to the ten required child views of the recurring palm vein layout under a
 * linear root. inflate parses the layout and hands the root to bind, which resolves each id in a
 * fixed order. bind either constructs the binding with all fields set or throws a
 * NullPointerException naming the first id it could not find.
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

public final class FragmentTtLockAddPalmVeinByLoopBinding implements ViewBinding {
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

  /**
   * Declared as a RelativeLayout, unlike the other layout fields; bind's lookup assigns the found
   * view to this type, so the layout element must be a RelativeLayout or a subclass, or a
   * ClassCastException follows.
   */
  @NonNull
  public final RelativeLayout layoutTermOfValidity;

  @NonNull
  public final TextView tvEffectiveDate;

  @NonNull
  public final TextView tvEffectiveTime;

  @NonNull
  public final TextView tvTermOfValidity;

  /**
   * Stores the views without checks; bind is the path that guarantees each is non-null and taken
   * from one tree.
   */
  public FragmentTtLockAddPalmVeinByLoopBinding(@NonNull LinearLayout rootView,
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
  public static FragmentTtLockAddPalmVeinByLoopBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no parent-based layout params and is not
    // placed anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTtLockAddPalmVeinByLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true; attaching happens
    // through addView, and a null parent at that point throws.
    View root = inflater.inflate(R.layout.fragment_tt_lock_add_palm_vein_by_loop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTtLockAddPalmVeinByLoopBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out here with id unchanged, so the error path knows which view failed. The
    // order of lookups decides which id is reported when several are absent: with image_arrow and
    // tv_term_of_validity both missing, only image_arrow is named.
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

      // All ten lookups succeeded; the root must be a LinearLayout for this cast to pass.
      return new FragmentTtLockAddPalmVeinByLoopBinding((LinearLayout) rootView, btnNext,
          editPleaseEnterName, imageArrow, layoutEffectiveDate, layoutEffectiveTime,
          layoutOperation, layoutTermOfValidity, tvEffectiveDate, tvEffectiveTime,
          tvTermOfValidity);
    }
    // getResourceName yields the id's package:type/name form for the message; it throws its own
    // exception instead if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
