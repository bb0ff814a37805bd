/*
 * Binds the dialog_gateway_electric_operate layout: a LinearLayout root holding two LinearLayout
 * rows, one for delete and one for rename. inflate creates the tree and hands its root to bind.
 * bind finds both rows by id and keeps them together with the root in one immutable object. Any
 * row that is not found stops binding with an exception naming it.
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

public final class DialogGatewayElectricOperateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * 删除
   */
  @NonNull
  public final LinearLayout layoutDelete;

  /**
   * 重命名
   */
  @NonNull
  public final LinearLayout layoutRename;

  public DialogGatewayElectricOperateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDelete, @NonNull LinearLayout layoutRename) {
    this.rootView = rootView;
    this.layoutDelete = layoutDelete;
    this.layoutRename = layoutRename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGatewayElectricOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGatewayElectricOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params. attachToParent
    // true then adds the view by hand, so a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.dialog_gateway_electric_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGatewayElectricOperateBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run delete first, then rename, and stop at the first null. If both are absent,
    // only layout_delete appears in the message, because id is not advanced past it.
    missingId: {
      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_rename;
      LinearLayout layoutRename = ViewBindings.findChildViewById(rootView, id);
      if (layoutRename == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // already succeeded.
      return new DialogGatewayElectricOperateBinding((LinearLayout) rootView, layoutDelete,
          layoutRename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
