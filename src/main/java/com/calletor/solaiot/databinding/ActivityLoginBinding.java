/*
 * Binds the activity_login layout under a LinearLayout root: a logo, a country row with its text,
 * two login-option rows, a TabLayout and a ViewPager2. Both inflate overloads create the view tree
 * and call bind. bind finds each of the seven children by id in a set order and returns an
 * instance only when all are present. Otherwise it throws with the resource name of the first one
 * missing.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout layoutCountry;

  @NonNull
  public final LinearLayout layoutLocalLogin;

  @NonNull
  public final LinearLayout layoutWechatLogin;

  @NonNull
  public final TabLayout tabLoginType;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final ViewPager2 viewPagerLoginType;

  /**
   * Assigns each argument to its field unchecked. The three LinearLayout parameters are
   * distinguished only by position.
   */
  public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageLogo,
      @NonNull LinearLayout layoutCountry, @NonNull LinearLayout layoutLocalLogin,
      @NonNull LinearLayout layoutWechatLogin, @NonNull TabLayout tabLoginType,
      @NonNull TextView tvCountry, @NonNull ViewPager2 viewPagerLoginType) {
    this.rootView = rootView;
    this.imageLogo = imageLogo;
    this.layoutCountry = layoutCountry;
    this.layoutLocalLogin = layoutLocalLogin;
    this.layoutWechatLogin = layoutWechatLogin;
    this.tabLoginType = tabLoginType;
    this.tvCountry = tvCountry;
    this.viewPagerLoginType = viewPagerLoginType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for that container. The addView below
    // attaches it only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go logo, country row, the two login-option rows, tabs, country text, pager. The
      // first absent view in this sequence ends the search.
      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.layout_country;
      LinearLayout layoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountry == null) {
        break missingId;
      }

      id = R.id.layout_local_login;
      LinearLayout layoutLocalLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocalLogin == null) {
        break missingId;
      }

      id = R.id.layout_wechat_login;
      LinearLayout layoutWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechatLogin == null) {
        break missingId;
      }

      // Nothing here connects tabLoginType to viewPagerLoginType. Any link between the tabs and
      // the pager pages must be made by the code using this binding.
      id = R.id.tab_login_type;
      TabLayout tabLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tabLoginType == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.view_pager_login_type;
      ViewPager2 viewPagerLoginType = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLoginType == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all seven children
      // were found.
      return new ActivityLoginBinding((LinearLayout) rootView, imageLogo, layoutCountry,
          layoutLocalLogin, layoutWechatLogin, tabLoginType, tvCountry, viewPagerLoginType);
    }
    // If the pager is the only view absent, id holds R.id.view_pager_login_type. The message ends
    // with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
