/*
 * Binds the activity_wifi_controller_set layout to seven required views, one of them the included
 * toolbar. Either inflate overload inflates the layout without attaching it, optionally adds it to
 * the parent, then calls bind. bind checks each id in turn and builds the toolbar binding once its
 * view is found. It returns a fully populated instance or throws on the first id that is absent.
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
 * Instances hold only final view references. All fields are set once in the constructor, and none
 * can be null when produced by bind.
 */
public final class ActivityWifiControllerSetBinding implements ViewBinding {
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

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvElectricName;

  /**
   * Arguments are positional and three of them are LinearLayouts in a row. Swapping
   * layoutDeviceInfo, layoutElectricName or layoutJournal would still compile but point fields at
   * the wrong views.
   */
  public ActivityWifiControllerSetBinding(@NonNull LinearLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ActivityWifiControllerSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiControllerSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root equal to the layout's own top view, which bind
    // and the cast below depend on.
    View root = inflater.inflate(R.layout.activity_wifi_controller_set, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiControllerSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in declaration order, so when several ids are absent, only the first in this
    // sequence is reported.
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
      // The toolbar binding is created as soon as its view exists, even though tv_electric_name
      // may still fail afterwards.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Any other root type throws a ClassCastException at this
      // cast.
      return new ActivityWifiControllerSetBinding((LinearLayout) rootView, imageArrowRight,
          layoutDeleteDevice, layoutDeviceInfo, layoutElectricName, layoutJournal, binding_title,
          tvElectricName);
    }
    // getResourceName returns the full package:type/name form, for example
    // com.calletor.solaiot:id/layout_journal.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any of the seven required ids fails here at bind time instead of leaving a
    // null field for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
