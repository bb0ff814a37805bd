/*
 * Holds typed references to the views of the air-mini firmware update layout, so callers avoid
 * repeated id lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * looks up seven child views in a fixed order and wraps the included toolbar view in its own
 * binding. The constructor only stores references; bind is the one place that checks they exist,
 * and it fails fast with the resource name of the first view it cannot find.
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

public final class ActivityAirMiniFirmwareUpdateBinding implements ViewBinding {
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
   * Holds the nested binding for the included toolbar rather than the raw view; bind builds it
   * from the view found under the title id.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvLatestVersion;

  /**
   * Stores the given views without checking them, since the non-null annotations are not enforced
   * at runtime; any caller other than bind must supply every view itself.
   */
  public ActivityAirMiniFirmwareUpdateBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAirMiniFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirMiniFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent instead of the new root, and bind needs the root; passing parent still lets the
    // root's layout params be generated for that parent.
    View root = inflater.inflate(R.layout.activity_air_mini_firmware_update, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirMiniFirmwareUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in a fixed order and id is overwritten before each one, so when several
    // views are missing only the first is reported; if both donut_progress and tv_latest_version
    // are absent, the break happens at donut_progress and that name ends up in the message.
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
      // The nested bind runs before the two text views are checked, so a failure inside the
      // toolbar layout surfaces from that call rather than through this method's message.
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

      // Casts the root, so a layout whose top element is not a LinearLayout throws
      // ClassCastException here even when every child was found.
      return new ActivityAirMiniFirmwareUpdateBinding((LinearLayout) rootView,
          btnCommonUpdateImmediately, donutProgress, layoutContent, layoutUpgradeTip, binding_title,
          tvCurrentVersion, tvLatestVersion);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
