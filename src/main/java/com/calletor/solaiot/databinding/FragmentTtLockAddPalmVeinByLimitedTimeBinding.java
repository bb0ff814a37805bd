/*
 * Gives typed access to the seven required child views of the limited-time palm vein layout under
 * a linear root. The inflate overloads parse the layout and call bind, which looks each id up in
 * turn and throws on the first one absent, so a returned binding has every field set.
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

public final class FragmentTtLockAddPalmVeinByLimitedTimeBinding implements ViewBinding {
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
   * Keeps each reference as passed; the fields are final and public, so the set of views is fixed
   * for the binding's lifetime.
   */
  public FragmentTtLockAddPalmVeinByLimitedTimeBinding(@NonNull LinearLayout rootView,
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
  public static FragmentTtLockAddPalmVeinByLimitedTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the caller must place the returned
    // root into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTtLockAddPalmVeinByLimitedTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call; when attachToParent is true the root is added to parent
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_tt_lock_add_palm_vein_by_limited_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTtLockAddPalmVeinByLimitedTimeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so when a miss breaks out of the block id names
    // exactly that view. For example, if layout_operation is absent, the first three lookups
    // succeed and the error names layout_operation.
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

      // Reached only after all seven lookups return non-null; the cast throws ClassCastException
      // if the layout's top element is not a LinearLayout.
      return new FragmentTtLockAddPalmVeinByLimitedTimeBinding((LinearLayout) rootView, btnNext,
          editPleaseEnterName, layoutExpirationTime, layoutOperation, layoutTakeEffectTime,
          tvExpirationTime, tvTakeEffectTime);
    }
    // The exception is a NullPointerException whose message carries the missing view's resource
    // name, so a renamed or removed id in the layout surfaces here at bind time rather than later
    // as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
