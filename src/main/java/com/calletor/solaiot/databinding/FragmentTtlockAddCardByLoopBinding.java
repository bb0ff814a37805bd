/*
 * Inflates one layout and holds typed references to its LinearLayout root and ten child views.
 * Besides a button, a text input, linear layouts and text views, they include a RelativeLayout and
 * an ImageView. Control passes from either inflate overload to bind, which checks each of the ten
 * children in a fixed order. It builds the object only when all are present, so no field of a
 * returned instance is null; a missing child ends the lookups, and bind throws with that child's
 * resource name. The bound views, all final, are the only state the object holds.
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

public final class FragmentTtlockAddCardByLoopBinding implements ViewBinding {
  /**
   * getRoot returns this same object; it is the view passed to bind, cast to LinearLayout.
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

  /**
   * Declared as a RelativeLayout, unlike the other layout fields, so the view under
   * layout_term_of_validity must be of that class or a subclass.
   */
  @NonNull
  public final RelativeLayout layoutTermOfValidity;

  @NonNull
  public final TextView tvEffectiveDate;

  @NonNull
  public final TextView tvEffectiveTime;

  @NonNull
  public final TextView tvTermOfValidity;

  public FragmentTtlockAddCardByLoopBinding(@NonNull LinearLayout rootView,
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
  public static FragmentTtlockAddCardByLoopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTtlockAddCardByLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params; addView below does the attaching, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_ttlock_add_card_by_loop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTtlockAddCardByLoopBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id;
    // Each step sets id before searching, and the first null breaks out here; for example, if only
    // tv_effective_time were absent, eight lookups succeed, the ninth fails, and
    // tv_term_of_validity is never looked up.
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
      // The target type comes from this variable, so a view of another class with this id fails
      // with ClassCastException here rather than yielding null.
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

      // The root cast requires a LinearLayout root; any other class throws ClassCastException.
      return new FragmentTtlockAddCardByLoopBinding((LinearLayout) rootView, btnNext,
          editPleaseEnterName, imageArrow, layoutEffectiveDate, layoutEffectiveTime, layoutOperation,
          layoutTermOfValidity, tvEffectiveDate, tvEffectiveTime, tvTermOfValidity);
    }
    // Resolves the numeric id to a readable name, for example
    // "com.calletor.solaiot:id/tv_term_of_validity".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
