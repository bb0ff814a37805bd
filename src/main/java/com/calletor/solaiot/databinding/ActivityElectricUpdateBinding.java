/*
 * Keeps typed references to the views of the activity_electric_update layout: one AppCompatButton
 * and the included toolbar. The inflate overloads create the tree from that layout, and bind
 * checks both children by id before building the instance. A missing child ends in a
 * NullPointerException naming its id. The root is cast to LinearLayout.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityElectricUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityElectricUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectricUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectricUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching happens below, only
    // when asked for.
    View root = inflater.inflate(R.layout.activity_electric_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectricUpdateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // There are two lookups. If btn_login is absent, id stays R.id.btn_login and the title lookup
    // never runs. If only title is absent, id is R.id.title when the throw is reached.
    missingId: {
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is passed to the toolbar binding's bind rather than stored raw, so the
      // title field holds that binding.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityElectricUpdateBinding((LinearLayout) rootView, btnLogin, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
