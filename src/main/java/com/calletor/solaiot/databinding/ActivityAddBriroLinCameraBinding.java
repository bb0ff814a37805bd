/*
 * Wraps the activity_add_tan_ge_camera layout in one object that holds typed references to a
 * confirm button, two text fields, a tip container and the included toolbar. An instance comes
 * either from inflate, which builds the view tree and then hands it on, or from bind, which looks
 * the views up in a tree that already exists. Both paths end in bind, and getRoot returns the same
 * LinearLayout that bind was given.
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

public final class ActivityAddBriroLinCameraBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final EditText editCameraId;

  @NonNull
  public final EditText editCameraName;

  @NonNull
  public final LinearLayout layoutEnterCameraIdTip;

  /**
   * Holds the nested binding that IncludeToolbarLayoutBinding.bind builds from the view found
   * under R.id.title, not the raw view itself.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityAddBriroLinCameraBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull EditText editCameraId,
      @NonNull EditText editCameraName, @NonNull LinearLayout layoutEnterCameraIdTip,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editCameraId = editCameraId;
    this.editCameraName = editCameraName;
    this.layoutEnterCameraIdTip = layoutEnterCameraIdTip;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBriroLinCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBriroLinCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. Passing
    // parent still lets the inflater make layout params that suit that parent. When attachToParent
    // is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_add_tan_ge_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBriroLinCameraBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. On the first null, the break leaves id
    // naming that view, so the exception below reports it, and no later view is looked up.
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

      // The root is cast to LinearLayout, so binding a tree whose root is some other type throws
      // ClassCastException.
      return new ActivityAddBriroLinCameraBinding((LinearLayout) rootView, btnConfirm, editCameraId,
          editCameraName, layoutEnterCameraIdTip, binding_title);
    }
    // getResourceName turns the numeric ID into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
