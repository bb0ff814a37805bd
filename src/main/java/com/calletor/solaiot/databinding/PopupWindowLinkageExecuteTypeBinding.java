/*
 * Binds popup_window_linkage_execute_type, a LinearLayout root with four LinearLayout rows. The
 * inflate overloads inflate the resource, optionally add it to a parent and call bind. bind looks
 * up each row by id in turn and builds the binding only when all four exist. A missing row makes
 * bind throw a NullPointerException carrying that row's resource name rather than return null.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class PopupWindowLinkageExecuteTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutElectric;

  @NonNull
  public final LinearLayout layoutGroupControlGroup;

  @NonNull
  public final LinearLayout layoutMobilePhone;

  @NonNull
  public final LinearLayout layoutScene;

  public PopupWindowLinkageExecuteTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutElectric, @NonNull LinearLayout layoutGroupControlGroup,
      @NonNull LinearLayout layoutMobilePhone, @NonNull LinearLayout layoutScene) {
    this.rootView = rootView;
    this.layoutElectric = layoutElectric;
    this.layoutGroupControlGroup = layoutGroupControlGroup;
    this.layoutMobilePhone = layoutMobilePhone;
    this.layoutScene = layoutScene;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowLinkageExecuteTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowLinkageExecuteTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout root itself; attachToParent true
    // then needs parent non-null for addView.
    View root = inflater.inflate(R.layout.popup_window_linkage_execute_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowLinkageExecuteTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Rows are checked as electric, group control, mobile phone, scene; with electric and scene
      // both absent, the message names layout_electric.
      id = R.id.layout_electric;
      LinearLayout layoutElectric = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectric == null) {
        break missingId;
      }

      // Each check overwrites id before its lookup, so at the throw id holds exactly the view that
      // failed.
      id = R.id.layout_group_control_group;
      LinearLayout layoutGroupControlGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupControlGroup == null) {
        break missingId;
      }

      id = R.id.layout_mobile_phone;
      LinearLayout layoutMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobilePhone == null) {
        break missingId;
      }

      id = R.id.layout_scene;
      LinearLayout layoutScene = ViewBindings.findChildViewById(rootView, id);
      if (layoutScene == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, only after all four rows
      // were found.
      return new PopupWindowLinkageExecuteTypeBinding((LinearLayout) rootView, layoutElectric,
          layoutGroupControlGroup, layoutMobilePhone, layoutScene);
    }
    // E.g. "com.calletor.solaiot:id/layout_scene" when only that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
