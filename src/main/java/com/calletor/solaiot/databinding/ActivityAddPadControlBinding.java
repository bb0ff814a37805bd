/*
 * Binds the activity_add_pad_control layout: a LinearLayout root with a confirm-add button and the
 * included toolbar. Callers use inflate to create the views or bind to wrap views that already
 * exist. Both routes run the same required-view checks in bind before an instance is returned.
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

public final class ActivityAddPadControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirmAdd;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityAddPadControlBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirmAdd, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnConfirmAdd = btnConfirmAdd;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPadControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout params come only from
    // its own XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPadControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is always passed to the inflater, and addView below does the attaching.
    // A true flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_add_pad_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPadControlBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null jumps out of this labelled block. id still holds the ID that
    // failed, and the button is checked before the toolbar.
    missingId: {
      id = R.id.btn_confirm_add;
      AppCompatButton btnConfirmAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAdd == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding, so callers reach its children through
      // title.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityAddPadControlBinding((LinearLayout) rootView, btnConfirmAdd, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The reported name is built from id, so it is always the first view found missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
