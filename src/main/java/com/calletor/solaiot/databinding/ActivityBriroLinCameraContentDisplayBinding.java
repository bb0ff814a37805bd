/*
 * Gives typed references to the camera content display settings screen, with three switches keyed
 * by frame rate, signal strength and speed, the views they sit beside, and the included toolbar.
 * The inflate overloads build the tree from R.layout.activity_tan_ge_camera_content_display and
 * pass its root to bind. bind looks each child up by ID in alphabetical order and throws on the
 * first one it can't find, so a binding either exists complete or not at all.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityBriroLinCameraContentDisplayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Despite the layout prefix this field is a TextView, and layoutSignalIntensity is an ImageView;
   * bind looks each one up with that type, so the XML element must match or the assignment fails.
   */
  @NonNull
  public final TextView layoutFrameRate;

  @NonNull
  public final ImageView layoutSignalIntensity;

  @NonNull
  public final LinearLayout layoutSpeed;

  @NonNull
  public final SwitchCompat switchCompatFrameRate;

  @NonNull
  public final SwitchCompat switchCompatSignalStrength;

  /**
   * Each of the three switches has its own ID, so the views are distinct and can't be mixed up by
   * position.
   */
  @NonNull
  public final SwitchCompat switchCompatSpeed;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Stores the references without validation; bind supplies only non-null views.
   */
  public ActivityBriroLinCameraContentDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView layoutFrameRate, @NonNull ImageView layoutSignalIntensity,
      @NonNull LinearLayout layoutSpeed, @NonNull SwitchCompat switchCompatFrameRate,
      @NonNull SwitchCompat switchCompatSignalStrength, @NonNull SwitchCompat switchCompatSpeed,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.layoutFrameRate = layoutFrameRate;
    this.layoutSignalIntensity = layoutSignalIntensity;
    this.layoutSpeed = layoutSpeed;
    this.switchCompatFrameRate = switchCompatFrameRate;
    this.switchCompatSignalStrength = switchCompatSignalStrength;
    this.switchCompatSpeed = switchCompatSpeed;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBriroLinCameraContentDisplayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBriroLinCameraContentDisplayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that the returned view is always the layout root, which
    // bind expects.
    View root = inflater.inflate(R.layout.activity_tan_ge_camera_content_display, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBriroLinCameraContentDisplayBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; its value at a break is the ID reported in the error.
    int id;
    missingId: {
      // The first lookup to come back null ends the block, so later IDs are not checked.
      id = R.id.layout_frame_rate;
      TextView layoutFrameRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrameRate == null) {
        break missingId;
      }

      id = R.id.layout_signal_intensity;
      ImageView layoutSignalIntensity = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignalIntensity == null) {
        break missingId;
      }

      id = R.id.layout_speed;
      LinearLayout layoutSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeed == null) {
        break missingId;
      }

      id = R.id.switch_compat_frame_rate;
      SwitchCompat switchCompatFrameRate = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatFrameRate == null) {
        break missingId;
      }

      id = R.id.switch_compat_signal_strength;
      SwitchCompat switchCompatSignalStrength = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatSignalStrength == null) {
        break missingId;
      }

      id = R.id.switch_compat_speed;
      SwitchCompat switchCompatSpeed = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatSpeed == null) {
        break missingId;
      }

      // The toolbar is found as a plain View because it is handed to
      // IncludeToolbarLayoutBinding.bind instead of being stored directly.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Reached only when all seven lookups succeeded; the cast requires a LinearLayout root.
      return new ActivityBriroLinCameraContentDisplayBinding((LinearLayout) rootView, layoutFrameRate,
          layoutSignalIntensity, layoutSpeed, switchCompatFrameRate, switchCompatSignalStrength,
          switchCompatSpeed, binding_title);
    }
    // For example, a missing layout_speed leaves id equal to R.id.layout_speed, and the message
    // ends with its full resource name, one ending in id/layout_speed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
