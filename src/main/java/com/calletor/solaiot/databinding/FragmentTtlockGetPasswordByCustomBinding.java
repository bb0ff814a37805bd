/*
 * Binds the fragment_ttlock_get_password_by_custom layout to one object holding final, typed
 * references to its LinearLayout root and ten child views, so callers read fields instead of
 * repeating id lookups. Both inflate overloads end in the three-argument inflate, which builds the
 * view tree and passes its root to bind. bind resolves every child by id in a fixed order and
 * calls the constructor only after all are found, so an instance built through bind holds no
 * missing view.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class FragmentTtlockGetPasswordByCustomBinding implements ViewBinding {
  /**
   * The inflated top element; bind casts whatever view it receives to LinearLayout, so the
   * layout's root tag must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnGetPassword;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final LinearLayout layoutExpirationTime;

  @NonNull
  public final LinearLayout layoutOperation;

  /**
   * The included success view, exposed as its own binding so its children are reached through that
   * object's fields rather than a raw View.
   */
  @NonNull
  public final ViewTtlockGetPasswordSuccessBinding layoutOperationSuccess;

  @NonNull
  public final LinearLayout layoutTakeEffectTime;

  @NonNull
  public final SwitchCompat switchCompatPermanent;

  @NonNull
  public final TextView tvExpirationTime;

  @NonNull
  public final TextView tvTakeEffectTime;

  /**
   * Stores the views as given with no checks; bind is the path that verifies each one first, so
   * direct callers must supply non-null views themselves.
   */
  public FragmentTtlockGetPasswordByCustomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnGetPassword, @NonNull EditText editName,
      @NonNull EditText editPassword, @NonNull LinearLayout layoutExpirationTime,
      @NonNull LinearLayout layoutOperation,
      @NonNull ViewTtlockGetPasswordSuccessBinding layoutOperationSuccess,
      @NonNull LinearLayout layoutTakeEffectTime, @NonNull SwitchCompat switchCompatPermanent,
      @NonNull TextView tvExpirationTime, @NonNull TextView tvTakeEffectTime) {
    this.rootView = rootView;
    this.btnGetPassword = btnGetPassword;
    this.editName = editName;
    this.editPassword = editPassword;
    this.layoutExpirationTime = layoutExpirationTime;
    this.layoutOperation = layoutOperation;
    this.layoutOperationSuccess = layoutOperationSuccess;
    this.layoutTakeEffectTime = layoutTakeEffectTime;
    this.switchCompatPermanent = switchCompatPermanent;
    this.tvExpirationTime = tvExpirationTime;
    this.tvTakeEffectTime = tvTakeEffectTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTtlockGetPasswordByCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no LayoutParams from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTtlockGetPasswordByCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies LayoutParams here and
    // the addView below does the attaching; a true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_ttlock_get_password_by_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTtlockGetPasswordByCustomBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // For example, if btn_get_password is found but edit_name is not, id still holds
    // R.id.edit_name when the block is left, edit_password and every later view are never
    // searched, and the exception names edit_name.
    missingId: {
      id = R.id.btn_get_password;
      AppCompatButton btnGetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPassword == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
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

      id = R.id.layout_operation_success;
      View layoutOperationSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutOperationSuccess == null) {
        break missingId;
      }
      // The found view is wrapped in its nested binding at once, in the middle of the lookup
      // order, so this call runs before layout_take_effect_time and the later ids are searched.
      ViewTtlockGetPasswordSuccessBinding binding_layoutOperationSuccess = ViewTtlockGetPasswordSuccessBinding.bind(layoutOperationSuccess);

      id = R.id.layout_take_effect_time;
      LinearLayout layoutTakeEffectTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTakeEffectTime == null) {
        break missingId;
      }

      id = R.id.switch_compat_permanent;
      SwitchCompat switchCompatPermanent = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatPermanent == null) {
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

      // The cast runs only after every child lookup has passed; a root of any other type throws
      // ClassCastException here.
      return new FragmentTtlockGetPasswordByCustomBinding((LinearLayout) rootView, btnGetPassword,
          editName, editPassword, layoutExpirationTime, layoutOperation,
          binding_layoutOperationSuccess, layoutTakeEffectTime, switchCompatPermanent,
          tvExpirationTime, tvTakeEffectTime);
    }
    // Reached only through a break; getResourceName turns the int id into its full name, such as
    // com.calletor.solaiot:id/edit_name, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
