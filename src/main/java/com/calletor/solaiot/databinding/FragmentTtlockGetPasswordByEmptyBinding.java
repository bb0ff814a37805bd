/*
 * Binds the fragment_ttlock_get_password_by_empty layout to typed references for its FrameLayout
 * root and four children: the get-password button, a name field, the operation layout and the
 * nested success binding. The inflate overloads build the view tree and pass its root to bind,
 * which finds each child by id in field order and calls the constructor only once all are present.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class FragmentTtlockGetPasswordByEmptyBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnGetPassword;

  @NonNull
  public final EditText editPleaseNameThePassword;

  @NonNull
  public final LinearLayout layoutOperation;

  /**
   * The included success view, wrapped in its own binding so its children are reached through that
   * object.
   */
  @NonNull
  public final ViewTtlockGetPasswordSuccessBinding layoutOperationSuccess;

  public FragmentTtlockGetPasswordByEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnGetPassword, @NonNull EditText editPleaseNameThePassword,
      @NonNull LinearLayout layoutOperation,
      @NonNull ViewTtlockGetPasswordSuccessBinding layoutOperationSuccess) {
    this.rootView = rootView;
    this.btnGetPassword = btnGetPassword;
    this.editPleaseNameThePassword = editPleaseNameThePassword;
    this.layoutOperation = layoutOperation;
    this.layoutOperationSuccess = layoutOperationSuccess;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTtlockGetPasswordByEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTtlockGetPasswordByEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies LayoutParams; addView below attaches,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ttlock_get_password_by_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTtlockGetPasswordByEmptyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // With btn_get_password and edit_please_name_the_password present but layout_operation absent,
    // id is R.id.layout_operation when the block is left and layout_operation_success is never
    // searched.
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
      // This is the last lookup, so the constructor call follows straight after the nested binding
      // is made.
      ViewTtlockGetPasswordSuccessBinding binding_layoutOperationSuccess = ViewTtlockGetPasswordSuccessBinding.bind(layoutOperationSuccess);

      // Runs only after all lookups pass; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentTtlockGetPasswordByEmptyBinding((FrameLayout) rootView, btnGetPassword,
          editPleaseNameThePassword, layoutOperation, binding_layoutOperationSuccess);
    }
    // Reached only through a break; getResourceName gives the full name, such as
    // com.calletor.solaiot:id/layout_operation, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
