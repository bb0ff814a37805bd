/*
 * Binds the views of the activity_humiture_sensor_alarm_set layout to typed final fields. inflate
 * loads the layout, optionally adds it to a parent, and then hands the root to bind. bind looks up
 * six child IDs in a fixed order and only then builds the object, so an instance exists only after
 * every child has been found. A missing child ends bind with a NullPointerException that names
 * that ID. The title field holds the included toolbar layout wrapped by
 * IncludeToolbarLayoutBinding.bind rather than the raw view.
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
import com.jaygoo.widget.RangeSeekBar;

public final class ActivityHumitureSensorAlarmSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final RangeSeekBar rangeSeekbarHumidity;

  @NonNull
  public final RangeSeekBar rangeSeekbarTemp;

  @NonNull
  public final SwitchCompat switchCompatHumidity;

  @NonNull
  public final SwitchCompat switchCompatTemp;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Stores each argument without checking it; bind is the path that matches the views to the
   * layout, so a direct caller must supply consistent views itself.
   */
  public ActivityHumitureSensorAlarmSetBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView layoutContent, @NonNull RangeSeekBar rangeSeekbarHumidity,
      @NonNull RangeSeekBar rangeSeekbarTemp, @NonNull SwitchCompat switchCompatHumidity,
      @NonNull SwitchCompat switchCompatTemp, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.rangeSeekbarHumidity = rangeSeekbarHumidity;
    this.rangeSeekbarTemp = rangeSeekbarTemp;
    this.switchCompatHumidity = switchCompatHumidity;
    this.switchCompatTemp = switchCompatTemp;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHumitureSensorAlarmSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // computed for a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHumitureSensorAlarmSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is passed only so the root's layout
    // parameters are generated for it, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_humiture_sensor_alarm_set, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the root has been attached, so a missing child view throws while the root is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHumitureSensorAlarmSetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.layout_content;
      // The found view is cast to the declared type at this assignment, so an ID that names a
      // different widget class fails with ClassCastException rather than taking the missing-view
      // path.
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.range_seekbar_humidity;
      RangeSeekBar rangeSeekbarHumidity = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekbarHumidity == null) {
        break missingId;
      }

      id = R.id.range_seekbar_temp;
      RangeSeekBar rangeSeekbarTemp = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekbarTemp == null) {
        break missingId;
      }

      id = R.id.switch_compat_humidity;
      SwitchCompat switchCompatHumidity = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatHumidity == null) {
        break missingId;
      }

      id = R.id.switch_compat_temp;
      SwitchCompat switchCompatTemp = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatTemp == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Reaching this line means all six lookups returned non-null; the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityHumitureSensorAlarmSetBinding((LinearLayout) rootView, layoutContent,
          rangeSeekbarHumidity, rangeSeekbarTemp, switchCompatHumidity, switchCompatTemp,
          binding_title);
    }
    // id still holds the last value assigned, which is the ID whose lookup failed, and
    // getResourceName turns it into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
