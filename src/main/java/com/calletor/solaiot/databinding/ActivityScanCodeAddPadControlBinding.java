/*
 * Binds the activity_scan_code_add_pad_control layout, whose ConstraintLayout root holds a flash
 * ImageView, a CameraX PreviewView, a Toolbar with title and subtitle TextViews, and a
 * ViewfinderView from com.king.zxing. inflate creates the tree and passes the root to bind, which
 * resolves the six IDs in a fixed order and builds the object only when all of them are found.
 * Otherwise bind throws with the name of the first missing ID. The toolbar and its two text views
 * are looked up directly by ID, so no nested binding is created.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.king.zxing.ViewfinderView;

public final class ActivityScanCodeAddPadControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final PreviewView previewView;

  /**
   * Found directly under the root, as are toolbarTitle and toolbarSubTitle, and bind requires each
   * of the three separately.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarSubTitle;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewfinderView viewfinderView;

  public ActivityScanCodeAddPadControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFlash, @NonNull PreviewView previewView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarSubTitle, @NonNull TextView toolbarTitle,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.ivFlash = ivFlash;
    this.previewView = previewView;
    this.toolbar = toolbar;
    this.toolbarSubTitle = toolbarSubTitle;
    this.toolbarTitle = toolbarTitle;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCodeAddPadControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCodeAddPadControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only lends layout params; addView attaches afterward
    // when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_scan_code_add_pad_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCodeAddPadControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Lookups run in field order, so a layout that lacks both previewView and viewfinderView
    // reports previewView.
    missingId: {
      id = R.id.ivFlash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_sub_title;
      TextView toolbarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // here even after all six lookups succeed.
      return new ActivityScanCodeAddPadControlBinding((ConstraintLayout) rootView, ivFlash,
          previewView, toolbar, toolbarSubTitle, toolbarTitle, viewfinderView);
    }
    // The message names the first missing ID in full, such as "com.calletor.solaiot:id/ivFlash".
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a complete binding or throws, and it never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
