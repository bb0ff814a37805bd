/*
 * Holds typed, final references to the views of the
 * activity_air_condition_companion_remote_statistics layout: a RecyclerView, the
 * IncludeToolbarLayoutWhiteBinding toolbar and six TextViews. inflate inflates that layout without
 * attaching it, optionally adds the root to a parent, and then delegates to bind, which is the
 * single place the fields are filled. bind checks eight ids in a fixed order and constructs the
 * instance only when all of them are present, so a caller never sees a binding with null fields.
 * The first absent id aborts with a NullPointerException carrying that id's resource name.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * ViewBinding 生成类。
 */
public final class ActivityAirConditionCompanionRemoteStatisticsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAirCompanionEleStatisticsMonths;

  /**
   * Unlike the other companion bindings, which use IncludeToolbarLayoutBinding, the title here is
   * bound with IncludeToolbarLayoutWhiteBinding.
   */
  @NonNull
  public final IncludeToolbarLayoutWhiteBinding title;

  @NonNull
  public final TextView tvCurCurrent;

  @NonNull
  public final TextView tvCurPower;

  @NonNull
  public final TextView tvCurVoltage;

  @NonNull
  public final TextView tvTodayElectric;

  @NonNull
  public final TextView tvTotalElectric;

  @NonNull
  public final TextView tvYear;

  public ActivityAirConditionCompanionRemoteStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewAirCompanionEleStatisticsMonths,
      @NonNull IncludeToolbarLayoutWhiteBinding title, @NonNull TextView tvCurCurrent,
      @NonNull TextView tvCurPower, @NonNull TextView tvCurVoltage,
      @NonNull TextView tvTodayElectric, @NonNull TextView tvTotalElectric,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.recyclerViewAirCompanionEleStatisticsMonths = recyclerViewAirCompanionEleStatisticsMonths;
    this.title = title;
    this.tvCurCurrent = tvCurCurrent;
    this.tvCurPower = tvCurPower;
    this.tvCurVoltage = tvCurVoltage;
    this.tvTodayElectric = tvTodayElectric;
    this.tvTotalElectric = tvTotalElectric;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirConditionCompanionRemoteStatisticsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent set to false, so the caller is free to add the
    // returned root anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionCompanionRemoteStatisticsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the parent supply layout params, yet
    // still returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_air_condition_companion_remote_statistics, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionCompanionRemoteStatisticsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id leaves the block.
    int id;
    // Each successful lookup falls through to the next; a single null triggers break, which skips
    // the constructor call.
    missingId: {
      id = R.id.recycler_view_air_companion_ele_statistics_months;
      RecyclerView recyclerViewAirCompanionEleStatisticsMonths = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAirCompanionEleStatisticsMonths == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is created right after the toolbar view is found, before the remaining
      // TextViews are checked.
      IncludeToolbarLayoutWhiteBinding binding_title = IncludeToolbarLayoutWhiteBinding.bind(title);

      id = R.id.tv_cur_current;
      TextView tvCurCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurCurrent == null) {
        break missingId;
      }

      id = R.id.tv_cur_power;
      TextView tvCurPower = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPower == null) {
        break missingId;
      }

      id = R.id.tv_cur_voltage;
      TextView tvCurVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurVoltage == null) {
        break missingId;
      }

      id = R.id.tv_today_electric;
      TextView tvTodayElectric = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayElectric == null) {
        break missingId;
      }

      id = R.id.tv_total_electric;
      TextView tvTotalElectric = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalElectric == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only after all eight lookups pass; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityAirConditionCompanionRemoteStatisticsBinding((LinearLayout) rootView,
          recyclerViewAirCompanionEleStatisticsMonths, binding_title, tvCurCurrent, tvCurPower,
          tvCurVoltage, tvTodayElectric, tvTotalElectric, tvYear);
    }
    // Example: if tv_year is the only absent view, the seven earlier lookups pass and id equals
    // R.id.tv_year, so its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
