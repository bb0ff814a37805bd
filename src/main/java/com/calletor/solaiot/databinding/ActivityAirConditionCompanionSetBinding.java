/*
 * Binds the views of the activity_air_condition_companion_set layout to final, typed fields. It
 * has the same shape as ActivityAirConditionCompanionRemoteSetBinding, except that the two middle
 * rows are layout_device_info and layout_journal instead of layout_electric_modify and layout_log.
 * Callers get an instance only through inflate or bind; inflate ends in bind. bind either returns
 * a fully populated object or throws, and never returns a partial one.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * ViewBinding 生成类。
 */
public final class ActivityAirConditionCompanionSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageArrowRight;

  @NonNull
  public final CardView layoutDeleteDevice;

  @NonNull
  public final LinearLayout layoutDeviceInfo;

  @NonNull
  public final LinearLayout layoutElectricName;

  @NonNull
  public final LinearLayout layoutJournal;

  /**
   * Holds the IncludeToolbarLayoutBinding built from the included title view, not the view itself.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvElectricName;

  public ActivityAirConditionCompanionSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageArrowRight, @NonNull CardView layoutDeleteDevice,
      @NonNull LinearLayout layoutDeviceInfo, @NonNull LinearLayout layoutElectricName,
      @NonNull LinearLayout layoutJournal, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvElectricName) {
    this.rootView = rootView;
    this.imageArrowRight = imageArrowRight;
    this.layoutDeleteDevice = layoutDeleteDevice;
    this.layoutDeviceInfo = layoutDeviceInfo;
    this.layoutElectricName = layoutElectricName;
    this.layoutJournal = layoutJournal;
    this.title = title;
    this.tvElectricName = tvElectricName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object as the rootView field; bind supplies it as the cast inflated root.
    return rootView;
  }

  @NonNull
  public static ActivityAirConditionCompanionSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionCompanionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the layout root as the returned view so it can be handed to bind;
    // the parent, when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_air_condition_companion_set, parent, false);
    if (attachToParent) {
      // Attachment is done by hand here; a null parent with attachToParent set to true fails on
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionCompanionSetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id leaves the block.
    int id;
    // The seven lookups below run in order; a null result breaks out of this block with id set to
    // the failing id.
    missingId: {
      id = R.id.image_arrow_right;
      ImageView imageArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRight == null) {
        break missingId;
      }

      id = R.id.layout_delete_device;
      CardView layoutDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteDevice == null) {
        break missingId;
      }

      id = R.id.layout_device_info;
      LinearLayout layoutDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceInfo == null) {
        break missingId;
      }

      id = R.id.layout_electric_name;
      LinearLayout layoutElectricName = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricName == null) {
        break missingId;
      }

      id = R.id.layout_journal;
      LinearLayout layoutJournal = ViewBindings.findChildViewById(rootView, id);
      if (layoutJournal == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is converted into its nested binding immediately after it is found.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      // Only reached when no lookup failed; casting a root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityAirConditionCompanionSetBinding((LinearLayout) rootView, imageArrowRight,
          layoutDeleteDevice, layoutDeviceInfo, layoutElectricName, layoutJournal, binding_title,
          tvElectricName);
    }
    // Example: a layout lacking layout_journal passes the first four checks, then breaks with id
    // equal to R.id.layout_journal, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
