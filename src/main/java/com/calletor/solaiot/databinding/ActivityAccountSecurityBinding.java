/*
 * Binds the account-and-security screen layout, giving typed access to its root LinearLayout, two
 * CardView rows and the included toolbar. Callers use inflate to create the view tree, or bind on
 * an existing one. Both paths end in bind, which resolves every view before the constructor runs
 * and throws rather than leave a field null.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * 账号与安全---> 界面
 */
public final class ActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * 注销账号
   */
  @NonNull
  public final CardView layoutCancelAccount;

  /**
   * 修改密码
   */
  @NonNull
  public final CardView layoutModifyPassword;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull CardView layoutCancelAccount, @NonNull CardView layoutModifyPassword,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.layoutCancelAccount = layoutCancelAccount;
    this.layoutModifyPassword = layoutModifyPassword;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params from it. The root
    // is attached by hand afterwards.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null breaks out with id still set. If several views
    // are absent, only the first is named: layout_cancel_account is reported before title.
    missingId: {
      id = R.id.layout_cancel_account;
      CardView layoutCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelAccount == null) {
        break missingId;
      }

      id = R.id.layout_modify_password;
      CardView layoutModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyPassword == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included toolbar is found as a plain View and handed to
      // IncludeToolbarLayoutBinding.bind, so the field holds a binding rather than the raw View.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityAccountSecurityBinding((LinearLayout) rootView, layoutCancelAccount,
          layoutModifyPassword, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
