/*
 * Binds the add-gateway form layout, exposing a confirm button, password and username EditTexts,
 * and the included toolbar under a LinearLayout root. A caller inflates it, optionally into a
 * parent, and both inflate paths end in bind, which finds each view by id before building the
 * instance. All fields are final and bind throws on any absent view, so the fields can be read
 * without null checks.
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
 * 添加网关---> 界面
 */
public final class ActivityAddGatewayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * 确定按钮
   */
  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * 密码输入框
   */
  @NonNull
  public final EditText editPassword;

  /**
   * 用户名输入框
   */
  @NonNull
  public final EditText editUsername;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityAddGatewayBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull EditText editPassword,
      @NonNull EditText editUsername, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editPassword = editPassword;
    this.editUsername = editUsername;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: the returned root has no parent until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_gateway, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGatewayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order here is button, password, username, toolbar. After a break, id identifies the
      // first view in that order that was absent.
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_username;
      EditText editUsername = ViewBindings.findChildViewById(rootView, id);
      if (editUsername == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // editPassword comes before editUsername in the constructor, matching the field order. Both
      // are EditText, so swapping them would still compile but bind each field to the other input.
      return new ActivityAddGatewayBinding((LinearLayout) rootView, btnConfirm, editPassword,
          editUsername, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
