/*
 * Wraps the time picker screen layout: a toolbar include and three wheel pickers for hour, minute
 * and second. inflate builds the layout and passes its root to bind, which looks up all four
 * children and either constructs the binding or throws an exception that names the first absent
 * id.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public final class ActivityHumanSensorSelectCmd1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * The three wheels are separate views; nothing here combines their selections into one value.
   */
  @NonNull
  public final WheelView wheelViewHour;

  @NonNull
  public final WheelView wheelViewMinute;

  @NonNull
  public final WheelView wheelViewSecond;

  public ActivityHumanSensorSelectCmd1Binding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull WheelView wheelViewHour,
      @NonNull WheelView wheelViewMinute, @NonNull WheelView wheelViewSecond) {
    this.rootView = rootView;
    this.title = title;
    this.wheelViewHour = wheelViewHour;
    this.wheelViewMinute = wheelViewMinute;
    this.wheelViewSecond = wheelViewSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHumanSensorSelectCmd1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHumanSensorSelectCmd1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; if attachToParent is true, addView below attaches the root
    // instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_human_sensor_select_cmd_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHumanSensorSelectCmd1Binding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, and id then still holds the id that was not found.
    missingId: {
      // The toolbar is checked first, so if it and a wheel are both absent, the error names title.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.wheel_view_hour;
      // Assignment casts the result to WheelView, so another view class under this id throws a
      // ClassCastException here.
      WheelView wheelViewHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewHour == null) {
        break missingId;
      }

      id = R.id.wheel_view_minute;
      WheelView wheelViewMinute = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewMinute == null) {
        break missingId;
      }

      id = R.id.wheel_view_second;
      WheelView wheelViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewSecond == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityHumanSensorSelectCmd1Binding((LinearLayout) rootView, binding_title,
          wheelViewHour, wheelViewMinute, wheelViewSecond);
    }
    // Converts the failing id into its resource name so that the exception message shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
