/*
 * Gives typed access to the scan-to-add-camera screen: a CameraX PreviewView, a zxing
 * ViewfinderView, a toolbar, an image and two text views under a ConstraintLayout root. inflate
 * always inflates unattached, adds the root to the parent only if asked, then hands it to bind.
 * bind checks the six child views one after another and stops at the first one that is absent.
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

import com.calletor.solaiot.R;
import com.king.zxing.ViewfinderView;

public final class ActivityScanCodeAddCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  @NonNull
  public final ViewfinderView viewfinderView;

  public ActivityScanCodeAddCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull PreviewView previewView, @NonNull Toolbar toolbar,
      @NonNull TextView textPrimary, @NonNull TextView textSecondary,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.previewView = previewView;
    this.toolbar = toolbar;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCodeAddCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters declared on the layout's root are not applied
    // during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCodeAddCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because inflate would then return
    // the parent instead of the new root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_scan_code_add_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCodeAddCameraBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so breaking out of the labeled block leaves id on the
    // view that failed. Lookups run in field order, and the first absent view is the one reported.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.textPrimary;
      TextView textPrimary = rootView.findViewById(id);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.textSecondary;
      TextView textSecondary = rootView.findViewById(id);
      if (textSecondary == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Reached only when all six views were found, and the root is cast to ConstraintLayout.
      return new ActivityScanCodeAddCameraBinding((ConstraintLayout) rootView, imageView,
          previewView, toolbar, textPrimary, textSecondary, viewfinderView);
    }
    // getResourceName gives the full name. A missing preview view yields "Missing required view
    // with ID: com.calletor.solaiot:id/previewView".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a binding with null fields, which keeps the
    // @NonNull promise on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
