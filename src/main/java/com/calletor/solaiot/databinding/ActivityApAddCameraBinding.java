/*
 * Wraps the activity_ap_add_camera layout in typed fields: an add button, name and password
 * EditTexts, a tip LinearLayout, an ID TextView and an included toolbar. inflate builds the view
 * tree and passes it to bind. bind resolves the six required children in a fixed order and
 * constructs the binding only when each is found; otherwise it throws NullPointerException naming
 * the first missing resource.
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

/**
 * 添加摄像机
 */
public final class ActivityApAddCameraBinding implements ViewBinding {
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

  /**
   * Stores the views directly with no checks. Callers bypassing bind must ensure each argument is
   * non-null themselves.
   */
  public ActivityApAddCameraBinding(@NonNull LinearLayout rootView,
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
  public static ActivityApAddCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApAddCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only informs layout params. The addView below
    // performs the attach, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ap_add_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApAddCameraBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the break exits with the failing ID. For example, with
    // only edit_camera_password missing, btn_add and edit_camera_name pass, later lookups are
    // skipped, and the error names edit_camera_password.
    missingId: {
      id = R.id.btn_add;
      // The cast expects an AppCompatButton under this ID. A plain view of another class there
      // raises ClassCastException rather than the missing-view error.
      AppCompatButton btnAdd = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.edit_camera_name;
      EditText editCameraName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editCameraName == null) {
        break missingId;
      }

      id = R.id.edit_camera_password;
      EditText editCameraPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editCameraPassword == null) {
        break missingId;
      }

      id = R.id.layout_enter_camera_id_tip;
      LinearLayout layoutEnterCameraIdTip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEnterCameraIdTip == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_camera_id;
      TextView tvCameraId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCameraId == null) {
        break missingId;
      }

      return new ActivityApAddCameraBinding((LinearLayout) rootView, btnAdd, editCameraName,
          editCameraPassword, layoutEnterCameraIdTip, binding_title, tvCameraId);
    }
    // Resolves the last ID tried to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
