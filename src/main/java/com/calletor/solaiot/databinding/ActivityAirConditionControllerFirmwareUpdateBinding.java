/*
 * Inflates or wraps the firmware-update layout and keeps its update button, donut progress view,
 * scroll container, upgrade-tip layout, two version labels and toolbar binding as final fields.
 * Both inflate overloads end in bind, which resolves the views in a fixed order and either builds
 * the binding or throws, naming the first id it could not find. The toolbar view is handed to
 * IncludeToolbarLayoutBinding.bind, so its inner views are resolved there rather than here.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.DonutProgress;

public final class ActivityAirConditionControllerFirmwareUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCommonUpdateImmediately;

  @NonNull
  public final DonutProgress donutProgress;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final LinearLayout layoutUpgradeTip;

  /**
   * Holds the toolbar as a binding that bind builds from the view with id title, not as that view
   * itself.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvLatestVersion;

  /**
   * Stores the views as given; only bind checks that they exist, so direct callers must pass views
   * that are present.
   */
  public ActivityAirConditionControllerFirmwareUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCommonUpdateImmediately, @NonNull DonutProgress donutProgress,
      @NonNull NestedScrollView layoutContent, @NonNull LinearLayout layoutUpgradeTip,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvCurrentVersion,
      @NonNull TextView tvLatestVersion) {
    this.rootView = rootView;
    this.btnCommonUpdateImmediately = btnCommonUpdateImmediately;
    this.donutProgress = donutProgress;
    this.layoutContent = layoutContent;
    this.layoutUpgradeTip = layoutUpgradeTip;
    this.title = title;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvLatestVersion = tvLatestVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirConditionControllerFirmwareUpdateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionControllerFirmwareUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; the explicit addView then
    // attaches, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_air_condition_controller_firmware_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionControllerFirmwareUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block and skips the constructor, with id still naming the
    // failed view: if donut_progress is absent, id equals R.id.donut_progress at exit.
    missingId: {
      id = R.id.btn_common_update_immediately;
      AppCompatButton btnCommonUpdateImmediately = ViewBindings.findChildViewById(rootView, id);
      if (btnCommonUpdateImmediately == null) {
        break missingId;
      }

      id = R.id.donut_progress;
      DonutProgress donutProgress = ViewBindings.findChildViewById(rootView, id);
      if (donutProgress == null) {
        break missingId;
      }

      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_upgrade_tip;
      LinearLayout layoutUpgradeTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgradeTip == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Any failure inside the toolbar's own bind surfaces here, before the version labels are
      // looked up.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_latest_version;
      TextView tvLatestVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestVersion == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here even
      // when every child was found.
      return new ActivityAirConditionControllerFirmwareUpdateBinding((LinearLayout) rootView,
          btnCommonUpdateImmediately, donutProgress, layoutContent, layoutUpgradeTip,
          binding_title, tvCurrentVersion, tvLatestVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
