/*
 * Binds one activity layout holding a content container, a SwitchCompat and the included toolbar
 * to typed fields. inflate builds the tree and passes it to bind. bind checks the three ids in
 * order and either constructs the binding or throws a NullPointerException naming the first id it
 * could not find.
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

public final class ActivityBriroLinCameraScreenRotationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * The view with id switch_compat must be a SwitchCompat or subclass, or the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityBriroLinCameraScreenRotationBinding(@NonNull LinearLayout rootView,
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
  public static ActivityBriroLinCameraScreenRotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBriroLinCameraScreenRotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to the parent happens separately below, so attachToParent true with a null parent is
    // not allowed.
    View root = inflater.inflate(R.layout.activity_tan_ge_camera_screen_rotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBriroLinCameraScreenRotationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With three lookups, a break leaves id at layout_content, switch_compat or title, whichever
    // is first missing in that order.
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
      // Wraps the toolbar root only after it is known to exist.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityBriroLinCameraScreenRotationBinding((LinearLayout) rootView, layoutContent,
          switchCompat, binding_title);
    }
    // Gives the message the resource name of the missing view rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
