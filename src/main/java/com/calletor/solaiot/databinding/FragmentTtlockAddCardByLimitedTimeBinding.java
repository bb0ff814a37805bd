/*
 * Inflates one layout and holds typed references to its LinearLayout root and seven child views: a
 * button, a text input, three linear layouts and two text views. Both inflate overloads end in
 * bind, which looks up all seven children in a fixed order and only then calls the constructor, so
 * every field of a returned instance is set. The first child not found stops the lookups, and bind
 * throws a NullPointerException that names it.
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

public final class FragmentTtlockAddCardByLimitedTimeBinding implements ViewBinding {
  /**
   * getRoot returns this object, which bind fills by casting the view it was given.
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

  public FragmentTtlockAddCardByLimitedTimeBinding(@NonNull LinearLayout rootView,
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
  public static FragmentTtlockAddCardByLimitedTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTtlockAddCardByLimitedTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it; attaching
    // happens below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ttlock_add_card_by_limited_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTtlockAddCardByLimitedTimeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id;
    // Example: if btn_next and edit_please_enter_name are found but layout_expiration_time is not,
    // the break leaves id set to layout_expiration_time and the four later lookups never run.
    missingId: {
      id = R.id.btn_next;
      // The generic result takes the variable's type, so a view of another class under this id
      // throws ClassCastException at this assignment instead of giving null.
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

      // The cast requires the layout's root to be a LinearLayout; any other class throws
      // ClassCastException.
      return new FragmentTtlockAddCardByLimitedTimeBinding((LinearLayout) rootView, btnNext,
          editPleaseEnterName, layoutExpirationTime, layoutOperation, layoutTakeEffectTime,
          tvExpirationTime, tvTakeEffectTime);
    }
    // getResourceName returns the full name, for example
    // "com.calletor.solaiot:id/layout_take_effect_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
