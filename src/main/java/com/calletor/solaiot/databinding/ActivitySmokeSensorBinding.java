/*
 * Binds the smoke-sensor screen's layout: a background frame, three tappable sections, a
 * status-bar spacer, a white-style toolbar include and two state labels. inflate loads the layout
 * and passes its root to bind. bind looks each child up in a fixed order and fails on the first
 * one absent. The result gives callers typed, final access to each widget.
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

public final class ActivitySmokeSensorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout bgSmokeSensor;

  @NonNull
  public final LinearLayout layoutHistoricalRecords;

  @NonNull
  public final LinearLayout layoutIntelligentLinkage;

  @NonNull
  public final LinearLayout layoutSetUp;

  /**
   * Declared only as View, so callers get plain View methods on it, such as sizing or visibility.
   */
  @NonNull
  public final View statusBarView;

  /**
   * Uses the white toolbar include's binding type, so the include in this layout must match that
   * binding's expected children.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutWhiteBinding title;

  @NonNull
  public final TextView tvElectricState;

  @NonNull
  public final TextView tvElectricStateDesc;

  public ActivitySmokeSensorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bgSmokeSensor, @NonNull LinearLayout layoutHistoricalRecords,
      @NonNull LinearLayout layoutIntelligentLinkage, @NonNull LinearLayout layoutSetUp,
      @NonNull View statusBarView, @NonNull IncludeToolbarMoreLayoutWhiteBinding title,
      @NonNull TextView tvElectricState, @NonNull TextView tvElectricStateDesc) {
    this.rootView = rootView;
    this.bgSmokeSensor = bgSmokeSensor;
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
  public static ActivitySmokeSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root neither gets a container's layout params nor is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmokeSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done after inflation so bind always
    // receives the inflated root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_smoke_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmokeSensorBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // Checks run top to bottom. For example, with bg_smoke_sensor and layout_historical_records
    // present but layout_intelligent_linkage absent, the break leaves id at
    // layout_intelligent_linkage and no later IDs are tried.
    missingId: {
      id = R.id.bg_smoke_sensor;
      FrameLayout bgSmokeSensor = ViewBindings.findChildViewById(rootView, id);
      if (bgSmokeSensor == null) {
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
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only the include's root is found here; mapping its children is handed to the white toolbar
      // binding.
      IncludeToolbarMoreLayoutWhiteBinding binding_title = IncludeToolbarMoreLayoutWhiteBinding.bind(title);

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

      // The root must be a LinearLayout or this cast throws ClassCastException after every lookup
      // has passed.
      return new ActivitySmokeSensorBinding((LinearLayout) rootView, bgSmokeSensor,
          layoutHistoricalRecords, layoutIntelligentLinkage, layoutSetUp, statusBarView,
          binding_title, tvElectricState, tvElectricStateDesc);
    }
    // getResourceName maps the last tried ID back to its resource name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
