/*
 * Binds the gas-sensor screen layout: a LinearLayout root holding a background FrameLayout, a
 * silencing button, five LinearLayout sections, a status-bar View and a toolbar include bound
 * through IncludeToolbarMoreLayoutWhiteBinding. bind looks up nine children in declaration order
 * and builds the binding only once every one is found; the first absent id stops the remaining
 * lookups. The fields are final and set once by the constructor, so a binding never changes which
 * views it points to.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityGasSensorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout bgGasSensor;

  @NonNull
  public final AppCompatButton btnSilencing;

  @NonNull
  public final LinearLayout layoutHistoricalRecords;

  @NonNull
  public final LinearLayout layoutIntelligentLinkage;

  @NonNull
  public final LinearLayout layoutSensorStatusAlarm;

  @NonNull
  public final LinearLayout layoutSensorStatusNormal;

  @NonNull
  public final LinearLayout layoutSetUp;

  /**
   * Typed as plain View, so any widget carrying the status_bar_view id satisfies the lookup.
   */
  @NonNull
  public final View statusBarView;

  /**
   * The included toolbar is exposed as its IncludeToolbarMoreLayoutWhiteBinding, not as a raw
   * View.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutWhiteBinding title;

  public ActivityGasSensorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bgGasSensor, @NonNull AppCompatButton btnSilencing,
      @NonNull LinearLayout layoutHistoricalRecords, @NonNull LinearLayout layoutIntelligentLinkage,
      @NonNull LinearLayout layoutSensorStatusAlarm,
      @NonNull LinearLayout layoutSensorStatusNormal, @NonNull LinearLayout layoutSetUp,
      @NonNull View statusBarView, @NonNull IncludeToolbarMoreLayoutWhiteBinding title) {
    this.rootView = rootView;
    this.bgGasSensor = bgGasSensor;
    this.btnSilencing = btnSilencing;
    this.layoutHistoricalRecords = layoutHistoricalRecords;
    this.layoutIntelligentLinkage = layoutIntelligentLinkage;
    this.layoutSensorStatusAlarm = layoutSensorStatusAlarm;
    this.layoutSensorStatusNormal = layoutSensorStatusNormal;
    this.layoutSetUp = layoutSetUp;
    this.statusBarView = statusBarView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGasSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGasSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so that inflate returns the layout's own root, which
    // bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_gas_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGasSensorBinding bind(@NonNull View rootView) {
    int id;
    // Each check assigns id before its lookup, so after any break id names the view that failed.
    // If btn_silencing is absent, bgGasSensor is found, id becomes btn_silencing, and that name
    // goes into the exception.
    missingId: {
      id = R.id.bg_gas_sensor;
      FrameLayout bgGasSensor = ViewBindings.findChildViewById(rootView, id);
      if (bgGasSensor == null) {
        break missingId;
      }

      id = R.id.btn_silencing;
      AppCompatButton btnSilencing = ViewBindings.findChildViewById(rootView, id);
      if (btnSilencing == null) {
        break missingId;
      }

      id = R.id.layout_historical_records;
      LinearLayout layoutHistoricalRecords = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoricalRecords == null) {
        break missingId;
      }

      id = R.id.layout_intelligent_linkage;
      LinearLayout layoutIntelligentLinkage = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntelligentLinkage == null) {
        break missingId;
      }

      id = R.id.layout_sensor_status_alarm;
      LinearLayout layoutSensorStatusAlarm = ViewBindings.findChildViewById(rootView, id);
      if (layoutSensorStatusAlarm == null) {
        break missingId;
      }

      id = R.id.layout_sensor_status_normal;
      LinearLayout layoutSensorStatusNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutSensorStatusNormal == null) {
        break missingId;
      }

      id = R.id.layout_set_up;
      LinearLayout layoutSetUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetUp == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The include's root View is handed to the nested binding's bind only after the title lookup
      // succeeds.
      IncludeToolbarMoreLayoutWhiteBinding binding_title = IncludeToolbarMoreLayoutWhiteBinding.bind(title);

      return new ActivityGasSensorBinding((LinearLayout) rootView, bgGasSensor, btnSilencing,
          layoutHistoricalRecords, layoutIntelligentLinkage, layoutSensorStatusAlarm,
          layoutSensorStatusNormal, layoutSetUp, statusBarView, binding_title);
    }
    // Only reachable through a break. getResourceName expands the int id into a package:type/entry
    // string for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
