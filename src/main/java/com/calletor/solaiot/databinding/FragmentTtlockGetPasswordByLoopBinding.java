/*
 * Binds the fragment_ttlock_get_password_by_loop layout to typed references for its LinearLayout
 * root and ten children: the get-password button, a name field, the operation layout, the nested
 * success binding, and a layout plus text view for each of the effective date, take-effect time
 * and expiration time. The inflate overloads build the view tree and hand its root to bind. bind
 * searches for each child by id in a fixed order, stops at the first one missing, and calls the
 * constructor only when all ten are present.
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

public final class FragmentTtlockGetPasswordByLoopBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's root tag must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnGetPassword;

  @NonNull
  public final EditText editPleaseNameThePassword;

  @NonNull
  public final LinearLayout layoutEffectiveDate;

  @NonNull
  public final LinearLayout layoutExpirationTime;

  @NonNull
  public final LinearLayout layoutOperation;

  /**
   * The included success view, wrapped in its own binding so its children are reached through that
   * object's fields.
   */
  @NonNull
  public final ViewTtlockGetPasswordSuccessBinding layoutOperationSuccess;

  @NonNull
  public final LinearLayout layoutTakeEffectTime;

  @NonNull
  public final TextView tvEffectiveDate;

  @NonNull
  public final TextView tvExpirationTime;

  @NonNull
  public final TextView tvTakeEffectTime;

  /**
   * Stores the views unchecked; bind is the path that verifies them, so direct callers must pass
   * non-null views.
   */
  public FragmentTtlockGetPasswordByLoopBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnGetPassword, @NonNull EditText editPleaseNameThePassword,
      @NonNull LinearLayout layoutEffectiveDate, @NonNull LinearLayout layoutExpirationTime,
      @NonNull LinearLayout layoutOperation,
      @NonNull ViewTtlockGetPasswordSuccessBinding layoutOperationSuccess,
      @NonNull LinearLayout layoutTakeEffectTime, @NonNull TextView tvEffectiveDate,
      @NonNull TextView tvExpirationTime, @NonNull TextView tvTakeEffectTime) {
    this.rootView = rootView;
    this.btnGetPassword = btnGetPassword;
    this.editPleaseNameThePassword = editPleaseNameThePassword;
    this.layoutEffectiveDate = layoutEffectiveDate;
    this.layoutExpirationTime = layoutExpirationTime;
    this.layoutOperation = layoutOperation;
    this.layoutOperationSuccess = layoutOperationSuccess;
    this.layoutTakeEffectTime = layoutTakeEffectTime;
    this.tvEffectiveDate = tvEffectiveDate;
    this.tvExpirationTime = tvExpirationTime;
    this.tvTakeEffectTime = tvTakeEffectTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTtlockGetPasswordByLoopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container LayoutParams and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTtlockGetPasswordByLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies LayoutParams; the addView below
    // attaches, and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ttlock_get_password_by_loop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTtlockGetPasswordByLoopBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // For example, if btn_get_password and edit_please_name_the_password are found but
    // layout_effective_date is absent, id is R.id.layout_effective_date on leaving the block and
    // none of the seven later views are searched.
    missingId: {
      id = R.id.btn_get_password;
      AppCompatButton btnGetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPassword == null) {
        break missingId;
      }

      id = R.id.edit_please_name_the_password;
      EditText editPleaseNameThePassword = ViewBindings.findChildViewById(rootView, id);
      if (editPleaseNameThePassword == null) {
        break missingId;
      }

      id = R.id.layout_effective_date;
      LinearLayout layoutEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEffectiveDate == null) {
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
      // The found view is wrapped in its nested binding here, before layout_take_effect_time and
      // the three text views are looked up.
      ViewTtlockGetPasswordSuccessBinding binding_layoutOperationSuccess = ViewTtlockGetPasswordSuccessBinding.bind(layoutOperationSuccess);

      id = R.id.layout_take_effect_time;
      LinearLayout layoutTakeEffectTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTakeEffectTime == null) {
        break missingId;
      }

      id = R.id.tv_effective_date;
      TextView tvEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveDate == null) {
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

      // Runs only after all ten lookups pass; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentTtlockGetPasswordByLoopBinding((LinearLayout) rootView, btnGetPassword,
          editPleaseNameThePassword, layoutEffectiveDate, layoutExpirationTime, layoutOperation,
          binding_layoutOperationSuccess, layoutTakeEffectTime, tvEffectiveDate, tvExpirationTime,
          tvTakeEffectTime);
    }
    // Reached only through a break; getResourceName gives the full name, such as
    // com.calletor.solaiot:id/layout_effective_date, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
