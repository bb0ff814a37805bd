/*
 * Binds a form screen: an add button, name and password EditTexts, a tip container, a camera-id
 * TextView and an included toolbar, all under a LinearLayout root. Callers either inflate the
 * layout through one of the inflate overloads or pass an existing tree to bind. bind checks six
 * ids in order and returns only when every one resolves; otherwise it throws, naming the first id
 * that failed. The resulting fields are final references into the same view tree that getRoot
 * returns.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityApAddCameraCompatibleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final EditText editCameraName;

  @NonNull
  public final EditText editCameraPassword;

  @NonNull
  public final LinearLayout layoutEnterCameraIdTip;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvCameraId;

  public ActivityApAddCameraCompatibleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAdd, @NonNull EditText editCameraName,
      @NonNull EditText editCameraPassword, @NonNull LinearLayout layoutEnterCameraIdTip,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvCameraId) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.editCameraName = editCameraName;
    this.editCameraPassword = editCameraPassword;
    this.layoutEnterCameraIdTip = layoutEnterCameraIdTip;
    this.title = title;
    this.tvCameraId = tvCameraId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApAddCameraCompatibleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApAddCameraCompatibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means the view that bind receives is always the
    // layout's own root, not the parent. That root is what gets cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_ap_add_camera_compatible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApAddCameraCompatibleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for every failed lookup. The id variable keeps the
    // most recent id tried, so the error message reports exactly the first absent view in the
    // order btn_add, edit_camera_name, edit_camera_password, layout_enter_camera_id_tip, title,
    // tv_camera_id.
    missingId: {
      id = R.id.btn_add;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.edit_camera_name;
      EditText editCameraName = ViewBindings.findChildViewById(rootView, id);
      if (editCameraName == null) {
        break missingId;
      }

      id = R.id.edit_camera_password;
      EditText editCameraPassword = ViewBindings.findChildViewById(rootView, id);
      if (editCameraPassword == null) {
        break missingId;
      }

      id = R.id.layout_enter_camera_id_tip;
      LinearLayout layoutEnterCameraIdTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnterCameraIdTip == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar is resolved as a plain View and wrapped in its own binding before tv_camera_id
      // is checked. A toolbar lacking its own children therefore fails inside that bind, even if
      // tv_camera_id is also absent.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_camera_id;
      TextView tvCameraId = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraId == null) {
        break missingId;
      }

      return new ActivityApAddCameraCompatibleBinding((LinearLayout) rootView, btnAdd,
          editCameraName, editCameraPassword, layoutEnterCameraIdTip, binding_title, tvCameraId);
    }
    // getResourceName yields a package-qualified name of the form package:id/entry, which is
    // appended to a fixed prefix to make the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
