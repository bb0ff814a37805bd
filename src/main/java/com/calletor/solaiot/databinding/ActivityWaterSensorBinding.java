/*
 * Binds the activity_water_sensor layout to final, typed fields: a FrameLayout background, three
 * LinearLayout rows, a status bar view, two state labels and an included toolbar. inflate turns
 * the layout into a tree and hands its root to bind. bind resolves the eight children in a fixed
 * order and builds the instance only after all are found. The toolbar is wrapped in
 * IncludeToolbarMoreLayoutWhiteBinding, a different nested binding type from the one the other
 * screens here use.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityWaterSensorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout bgWaterSensor;

  @NonNull
  public final LinearLayout layoutHistoricalRecords;

  @NonNull
  public final LinearLayout layoutIntelligentLinkage;

  @NonNull
  public final LinearLayout layoutSetUp;

  /**
   * Typed as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View statusBarView;

  /**
   * A nested binding rather than a view, built by IncludeToolbarMoreLayoutWhiteBinding.bind from
   * the view with id title.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutWhiteBinding title;

  @NonNull
  public final TextView tvElectricState;

  @NonNull
  public final TextView tvElectricStateDesc;

  public ActivityWaterSensorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bgWaterSensor, @NonNull LinearLayout layoutHistoricalRecords,
      @NonNull LinearLayout layoutIntelligentLinkage, @NonNull LinearLayout layoutSetUp,
      @NonNull View statusBarView, @NonNull IncludeToolbarMoreLayoutWhiteBinding title,
      @NonNull TextView tvElectricState, @NonNull TextView tvElectricStateDesc) {
    this.rootView = rootView;
    this.bgWaterSensor = bgWaterSensor;
    this.layoutHistoricalRecords = layoutHistoricalRecords;
    this.layoutIntelligentLinkage = layoutIntelligentLinkage;
    this.layoutSetUp = layoutSetUp;
    this.statusBarView = statusBarView;
    this.title = title;
    this.tvElectricState = tvElectricState;
    this.tvElectricStateDesc = tvElectricStateDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_water_sensor, parent, false);
    // Attaching is done manually, and it requires a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterSensorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each failed lookup leaves this labeled block with id set to the view that was not found.
    // Success falls through to the return, skipping the throw.
    missingId: {
      id = R.id.bg_water_sensor;
      FrameLayout bgWaterSensor = ViewBindings.findChildViewById(rootView, id);
      if (bgWaterSensor == null) {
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

      id = R.id.layout_set_up;
      LinearLayout layoutSetUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetUp == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      // No cast to a narrower type happens here, so this lookup can only fail by returning null.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is handed to the nested binding before the two label lookups, in the same
      // order the fields are declared.
      IncludeToolbarMoreLayoutWhiteBinding binding_title =
          IncludeToolbarMoreLayoutWhiteBinding.bind(title);

      id = R.id.tv_electric_state;
      TextView tvElectricState = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricState == null) {
        break missingId;
      }

      id = R.id.tv_electric_state_desc;
      TextView tvElectricStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricStateDesc == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a LinearLayout throws
      // ClassCastException only after all eight children are found.
      return new ActivityWaterSensorBinding((LinearLayout) rootView, bgWaterSensor,
          layoutHistoricalRecords, layoutIntelligentLinkage, layoutSetUp, statusBarView,
          binding_title, tvElectricState, tvElectricStateDesc);
    }
    // id holds the first missing lookup. For example, if bg_water_sensor and tv_electric_state are
    // both absent, only bg_water_sensor is named, since checking stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
