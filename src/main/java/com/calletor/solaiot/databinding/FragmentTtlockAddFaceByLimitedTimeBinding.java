/*
 * Inflates one layout and holds typed references to its LinearLayout root and seven child views: a
 * button, a text input, three linear layouts and two text views. Whichever inflate overload is
 * used, the root goes to bind, which must find all seven children before it calls the constructor,
 * so a returned instance has every field set. When a child is missing, the remaining lookups are
 * skipped and bind throws a NullPointerException carrying that child's resource name.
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

public final class FragmentTtlockAddFaceByLimitedTimeBinding implements ViewBinding {
  /**
   * The object getRoot hands back; bind obtains it by casting its argument to LinearLayout.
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

  public FragmentTtlockAddFaceByLimitedTimeBinding(@NonNull LinearLayout rootView,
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
  public static FragmentTtlockAddFaceByLimitedTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTtlockAddFaceByLimitedTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, if any, only shapes the layout params, and
    // the addView below attaches, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ttlock_add_face_by_limited_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTtlockAddFaceByLimitedTimeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id;
    // Example: with the first four views present but layout_take_effect_time missing, id holds
    // layout_take_effect_time at the break and both text views are never searched for.
    missingId: {
      id = R.id.btn_next;
      // The result is cast to this variable's type, so a view of a different class under this id
      // throws ClassCastException here instead of being treated as missing.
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentTtlockAddFaceByLimitedTimeBinding((LinearLayout) rootView, btnNext,
          editPleaseEnterName, layoutExpirationTime, layoutOperation, layoutTakeEffectTime,
          tvExpirationTime, tvTakeEffectTime);
    }
    // For example "com.calletor.solaiot:id/tv_expiration_time" when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
