/*
 * Gives typed references to the three required views of the camera call settings screen: a content
 * container, a switch and the included toolbar. The inflate overloads build the tree from
 * R.layout.activity_tan_ge_camera_call and bind looks the children up by ID. A missing view makes
 * bind throw rather than return.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityBriroLinCameraCallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Stores the references without checking them; bind is the path that guarantees none is null.
   */
  public ActivityBriroLinCameraCallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull SwitchCompat switchCompat,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.switchCompat = switchCompat;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBriroLinCameraCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBriroLinCameraCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the root's layout params; attaching is done separately below, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tan_ge_camera_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBriroLinCameraCallBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early skips the constructor and falls through to the error below,
    // with id naming the view that was missing.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.switch_compat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only the toolbar gets a nested binding; the other two views are used as found.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivityBriroLinCameraCallBinding((LinearLayout) rootView, layoutContent,
          switchCompat, binding_title);
    }
    // getResourceName turns the numeric ID into its full resource name, for example one ending in
    // id/switch_compat, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
