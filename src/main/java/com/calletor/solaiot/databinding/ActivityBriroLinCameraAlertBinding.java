/*
 * Resolves the children of R.layout.activity_tan_ge_camera_alert into typed fields. The children
 * are two ImageViews, two RelativeLayouts, an inner LinearLayout and the included toolbar binding.
 * inflate builds the tree without attaching it, optionally adds it to parent, and then calls bind.
 * bind fills the six fields in a fixed order, and the constructor only stores them. getRoot
 * returns the outer LinearLayout, which is a different view from layoutContent.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityBriroLinCameraAlertBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageOpen;

  @NonNull
  public final RelativeLayout layoutClose;

  /**
   * An inner LinearLayout found by R.id.layout_content, separate from the root held in rootView.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutOpen;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Takes the views in the same order that bind finds them; nothing is checked or copied here.
   */
  public ActivityBriroLinCameraAlertBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageClose, @NonNull ImageView imageOpen,
      @NonNull RelativeLayout layoutClose, @NonNull LinearLayout layoutContent,
      @NonNull RelativeLayout layoutOpen, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageOpen = imageOpen;
    this.layoutClose = layoutClose;
    this.layoutContent = layoutContent;
    this.layoutOpen = layoutOpen;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBriroLinCameraAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBriroLinCameraAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent would fail at addView, so callers that attach must
    // supply a parent.
    View root = inflater.inflate(R.layout.activity_tan_ge_camera_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBriroLinCameraAlertBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step records id before searching, so a break at any null leaves the id of that exact
    // view. For example, if image_close and image_open exist but layout_close does not, the
    // message names layout_close and the later lookups never run.
    missingId: {
      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_open;
      ImageView imageOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageOpen == null) {
        break missingId;
      }

      id = R.id.layout_close;
      RelativeLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_open;
      RelativeLayout layoutOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpen == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar is wrapped only after its root is confirmed present; a null title never
      // reaches IncludeToolbarLayoutBinding.bind.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // All six lookups succeeded; the root is cast to LinearLayout, so the layout's top element
      // must be one.
      return new ActivityBriroLinCameraAlertBinding((LinearLayout) rootView, imageClose, imageOpen,
          layoutClose, layoutContent, layoutOpen, binding_title);
    }
    // The name comes from the view's resources, so the exception shows a readable
    // package:type/entry string instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
