/*
 * Binds the activity_gateway_modify_password layout into one object with a typed final field per
 * view. The root is a LinearLayout holding a confirm button, three EditText fields, a LinearLayout
 * and an included toolbar. Both inflate overloads inflate the layout detached, add it to the
 * parent only when asked, and pass the root to bind. bind looks up each required child by id in a
 * fixed order and wraps the toolbar view in its own IncludeToolbarLayoutBinding. It either returns
 * a complete instance or throws NullPointerException naming the first id it could not find.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * 修改密码
 */
public final class ActivityGatewayModifyPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * LinearLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final EditText editNewPassword;

  @NonNull
  public final EditText editNewPasswordAgain;

  @NonNull
  public final EditText editOriginalPassword;

  @NonNull
  public final LinearLayout layoutQueryOriginalPassword;

  /**
   * Holds a nested binding for the included toolbar rather than the raw view, so the toolbar's
   * children are reached through title's own fields.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityGatewayModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull EditText editNewPassword,
      @NonNull EditText editNewPasswordAgain, @NonNull EditText editOriginalPassword,
      @NonNull LinearLayout layoutQueryOriginalPassword,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editNewPassword = editNewPassword;
    this.editNewPasswordAgain = editNewPasswordAgain;
    this.editOriginalPassword = editOriginalPassword;
    this.layoutQueryOriginalPassword = layoutQueryOriginalPassword;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is never attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below; the parent is still
    // passed so the root's layout params are built for it. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_gateway_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayModifyPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after any break it still holds the id that failed; when
    // several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit_new_password;
      EditText editNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editNewPassword == null) {
        break missingId;
      }

      id = R.id.edit_new_password_again;
      EditText editNewPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (editNewPasswordAgain == null) {
        break missingId;
      }

      id = R.id.edit_original_password;
      EditText editOriginalPassword = ViewBindings.findChildViewById(rootView, id);
      if (editOriginalPassword == null) {
        break missingId;
      }

      id = R.id.layout_query_original_password;
      LinearLayout layoutQueryOriginalPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutQueryOriginalPassword == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityGatewayModifyPasswordBinding((LinearLayout) rootView, btnConfirm,
          editNewPassword, editNewPasswordAgain, editOriginalPassword,
          layoutQueryOriginalPassword, binding_title);
    }
    // Reached only through a break. With btn_confirm missing, the message ends in
    // com.calletor.solaiot:id/btn_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
