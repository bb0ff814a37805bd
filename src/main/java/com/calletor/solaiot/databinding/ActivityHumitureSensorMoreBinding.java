/*
 * Binds the views of the activity_humiture_sensor_more layout: two AAChartView fields, several
 * TextView fields and an included toolbar wrapped as IncludeToolbarLayoutBinding. inflate loads
 * the layout, optionally attaches it, and passes the root to bind. bind checks eight child IDs in
 * order and builds the object only if all are present; otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.github.AAChartModel.AAChartCore.AAChartCreator.AAChartView;

public final class ActivityHumitureSensorMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AAChartView chartViewHumidity;

  @NonNull
  public final AAChartView chartViewTemperature;

  @NonNull
  public final TextView layoutDay;

  @NonNull
  public final TextView layoutMonth;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHumidityError;

  @NonNull
  public final TextView tvTemperatureError;

  /**
   * Assigns the arguments to the final fields unchecked; bind is the caller that guarantees each
   * is non-null.
   */
  public ActivityHumitureSensorMoreBinding(@NonNull LinearLayout rootView,
      @NonNull AAChartView chartViewHumidity, @NonNull AAChartView chartViewTemperature,
      @NonNull TextView layoutDay, @NonNull TextView layoutMonth,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvDate,
      @NonNull TextView tvHumidityError, @NonNull TextView tvTemperatureError) {
    this.rootView = rootView;
    this.chartViewHumidity = chartViewHumidity;
    this.chartViewTemperature = chartViewTemperature;
    this.layoutDay = layoutDay;
    this.layoutMonth = layoutMonth;
    this.title = title;
    this.tvDate = tvDate;
    this.tvHumidityError = tvHumidityError;
    this.tvTemperatureError = tvTemperatureError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHumitureSensorMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHumitureSensorMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only lets the root's layout parameters be created,
    // and attaching is done by the branch below.
    View root = inflater.inflate(R.layout.activity_humiture_sensor_more, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true makes this call throw NullPointerException.
      parent.addView(root);
    }
    // Because bind runs after attaching, a missing child throws while the root is already part of
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHumitureSensorMoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.chart_view_humidity;
      // The returned view is cast to AAChartView on assignment, so an ID bound to another view
      // class fails with ClassCastException.
      AAChartView chartViewHumidity = ViewBindings.findChildViewById(rootView, id);
      if (chartViewHumidity == null) {
        break missingId;
      }

      id = R.id.chart_view_temperature;
      AAChartView chartViewTemperature = ViewBindings.findChildViewById(rootView, id);
      if (chartViewTemperature == null) {
        break missingId;
      }

      id = R.id.layout_day;
      TextView layoutDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutDay == null) {
        break missingId;
      }

      id = R.id.layout_month;
      TextView layoutMonth = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonth == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included view is wrapped before the remaining lookups run, so if tv_date or a later ID
      // is missing, this binding has already been built and is then discarded when bind throws.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_humidity_error;
      TextView tvHumidityError = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityError == null) {
        break missingId;
      }

      id = R.id.tv_temperature_error;
      TextView tvTemperatureError = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureError == null) {
        break missingId;
      }

      // All eight lookups succeeded to get here; the cast requires the layout's root element to be
      // a LinearLayout, otherwise ClassCastException is thrown.
      return new ActivityHumitureSensorMoreBinding((LinearLayout) rootView, chartViewHumidity,
          chartViewTemperature, layoutDay, layoutMonth, binding_title, tvDate, tvHumidityError,
          tvTemperatureError);
    }
    // id still holds the ID whose lookup returned null, and getResourceName renders it as a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
