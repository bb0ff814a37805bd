/*
 * Binds the activity_water_sensor_set layout to three typed fields: a NestedScrollView content
 * area, a SwitchCompat and a nested toolbar binding. inflate builds the tree and passes its root
 * to bind. bind checks the children in order and creates the instance only when all are present.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityWaterSensorSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same id name as the water-cost layout's content container but typed as NestedScrollView. Each
   * bind searches only its own tree, so the two never clash.
   */
  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final SwitchCompat switchCompatWaterLeakageAlarm;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityWaterSensorSetBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView layoutContent,
      @NonNull SwitchCompat switchCompatWaterLeakageAlarm,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.switchCompatWaterLeakageAlarm = switchCompatWaterLeakageAlarm;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterSensorSetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterSensorSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view; attaching needs a non-null parent and is
    // done only by addView.
    View root = inflater.inflate(R.layout.activity_water_sensor_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterSensorSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Three lookups, each of which can break out with its id recorded for the exception message.
    missingId: {
      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.switch_compat_water_leakage_alarm;
      SwitchCompat switchCompatWaterLeakageAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatWaterLeakageAlarm == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The switch has already been checked by this point, so the nested toolbar bind is the last
      // step before construction.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityWaterSensorSetBinding((LinearLayout) rootView, layoutContent,
          switchCompatWaterLeakageAlarm, binding_title);
    }
    // If switch_compat_water_leakage_alarm is absent, id keeps that value and the title lookup
    // never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
