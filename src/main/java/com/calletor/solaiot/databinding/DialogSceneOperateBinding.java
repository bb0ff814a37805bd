/*
 * Binds the scene operation dialog layout, exposing three LinearLayout rows found by the ids
 * layout_delete, layout_sort and layout_top under a LinearLayout root. bind resolves the rows in
 * that order and returns a binding only if all three exist. Otherwise it throws an exception
 * naming the first absent id. This class attaches no listeners to the rows; it only holds
 * references.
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

public final class DialogSceneOperateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final LinearLayout layoutTop;

  public DialogSceneOperateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDelete, @NonNull LinearLayout layoutSort,
      @NonNull LinearLayout layoutTop) {
    this.rootView = rootView;
    this.layoutDelete = layoutDelete;
    this.layoutSort = layoutSort;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSceneOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is returned detached and the caller decides
    // where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSceneOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_scene_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSceneOperateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if layout_delete exists but layout_sort does not, id is left at
      // R.id.layout_sort when the block is exited, and layout_top is never searched.
      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_sort;
      LinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed, in addition to the three
      // child rows.
      return new DialogSceneOperateBinding((LinearLayout) rootView, layoutDelete, layoutSort,
          layoutTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
