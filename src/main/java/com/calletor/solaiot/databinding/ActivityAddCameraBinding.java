/*
 * Binds the add-camera form layout: a confirm button, three text inputs, a tip LinearLayout and
 * the included toolbar under a LinearLayout root. Inflating goes through the three-argument
 * inflate, which builds the tree from the layout resource and passes it to bind. bind looks up six
 * ids in a fixed order and constructs the binding only once all are found. The class holds
 * references only and has no other methods, so reading or changing the views is up to whoever owns
 * the instance.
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
 * 添加摄像头
 */
public final class ActivityAddCameraBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * 确定按钮
   */
  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * 摄像头ID号
   */
  @NonNull
  public final EditText editCameraId;

  /**
   * 摄像头名称
   */
  @NonNull
  public final EditText editCameraName;

  /**
   * 摄像头密码
   */
  @NonNull
  public final EditText editCameraPassword;

  /**
   * 请输入摄像头ID提示布局
   */
  @NonNull
  public final LinearLayout layoutEnterCameraIdTip;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityAddCameraBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull EditText editCameraId,
      @NonNull EditText editCameraName, @NonNull EditText editCameraPassword,
      @NonNull LinearLayout layoutEnterCameraIdTip, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editCameraId = editCameraId;
    this.editCameraName = editCameraName;
    this.editCameraPassword = editCameraPassword;
    this.layoutEnterCameraIdTip = layoutEnterCameraIdTip;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_camera, parent, false);
    // Precondition: attachToParent true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A labeled block lets any failed lookup jump to the error code below with one break. The
    // success path stays a single straight run ending in return.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit_camera_id;
      EditText editCameraId = ViewBindings.findChildViewById(rootView, id);
      if (editCameraId == null) {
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

      // The cast is implied by the generic return type, so a view with this id of another type
      // fails with ClassCastException at this assignment.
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
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The root itself is cast, so the layout's top element must be a LinearLayout.
      return new ActivityAddCameraBinding((LinearLayout) rootView, btnConfirm, editCameraId,
          editCameraName, editCameraPassword, layoutEnterCameraIdTip, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
