/*
 * Binds the activity_scan_code_add_voice_control layout, whose ConstraintLayout root holds a flash
 * ImageView, a CameraX PreviewView, a Toolbar with title and subtitle TextViews, and a
 * ViewfinderView from com.king.zxing. The inflate overloads build the tree and pass its root to
 * bind, which looks up the six IDs in a fixed order and constructs the object only when all of
 * them are found. The toolbar and its text views are located directly by ID, with no nested
 * binding.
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

public final class ActivityScanCodeAddVoiceControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarSubTitle;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Required like the other views, and its lookup is the last one that bind performs.
   */
  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Only assigns the given views; bind is where each one is found and checked for null before this
   * runs.
   */
  public ActivityScanCodeAddVoiceControlBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityScanCodeAddVoiceControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCodeAddVoiceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, so parent only lends layout params; attaching happens
    // afterward through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_code_add_voice_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCodeAddVoiceControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Lookups run in field order: a layout with ivFlash and previewView but no toolbar leaves id
    // at R.id.toolbar, so the message names toolbar and neither text view is searched.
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

      // A root of a type other than ConstraintLayout passes the lookups and then fails this cast
      // with ClassCastException.
      return new ActivityScanCodeAddVoiceControlBinding((ConstraintLayout) rootView, ivFlash,
          previewView, toolbar, toolbarSubTitle, toolbarTitle, viewfinderView);
    }
    // getResourceName turns the stored id into its full name, such as
    // "com.calletor.solaiot:id/toolbar", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
