/*
 * Connects the door-lock settings layout to typed fields. inflate builds the tree from
 * R.layout.activity_door_lock_set and hands it to bind. bind looks up each required child by ID
 * and stores it with the root in one holder whose fields never change. The toolbar include is
 * wrapped by IncludeToolbarLayoutBinding.bind instead of being kept as a bare view. Whether a
 * caller starts from inflate or from an existing tree, the work ends in bind, and a missing ID
 * raises an exception that names it instead of leaving a null field.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityDoorLockSetBinding implements ViewBinding {
  /**
   * This is the same view object that bind received, narrowed to LinearLayout. The cast runs only
   * after every child lookup succeeds, so a root of another type fails with ClassCastException and
   * not with a missing-ID message.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView layoutDeleteDevice;

  @NonNull
  public final LinearLayout layoutElectricName;

  @NonNull
  public final RelativeLayout layoutOpenDoorLockType;

  /**
   * This is a nested binding over the included toolbar, not a View, so reach the toolbar's widgets
   * through its own fields.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvSignalIntensity;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvType;

  /**
   * The constructor stores the references exactly as given and checks none of them; bind is the
   * path that proves each view is present.
   */
  public ActivityDoorLockSetBinding(@NonNull LinearLayout rootView,
      @NonNull CardView layoutDeleteDevice, @NonNull LinearLayout layoutElectricName,
      @NonNull RelativeLayout layoutOpenDoorLockType, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvElectricName, @NonNull TextView tvSignalIntensity,
      @NonNull TextView tvState, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.layoutDeleteDevice = layoutDeleteDevice;
    this.layoutElectricName = layoutElectricName;
    this.layoutOpenDoorLockType = layoutOpenDoorLockType;
    this.title = title;
    this.tvElectricName = tvElectricName;
    this.tvSignalIntensity = tvSignalIntensity;
    this.tvState = tvState;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorLockSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorLockSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false, so parent only supplies layout params and the addView
    // below does the attaching. If attachToParent is true and parent is null, that addView call
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_door_lock_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorLockSetBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first missing view in this
    // order. For example, if only tv_state is absent, the exception names it in
    // package:id/tv_state form. The label and the later String can share the name missingId
    // because labels live in their own namespace.
    missingId: {
      id = R.id.layout_delete_device;
      CardView layoutDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteDevice == null) {
        break missingId;
      }

      id = R.id.layout_electric_name;
      LinearLayout layoutElectricName = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricName == null) {
        break missingId;
      }

      id = R.id.layout_open_door_lock_type;
      RelativeLayout layoutOpenDoorLockType = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenDoorLockType == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Binding the include here also checks the views inside the toolbar, before tv_electric_name
      // is looked up.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      id = R.id.tv_signal_intensity;
      TextView tvSignalIntensity = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalIntensity == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ActivityDoorLockSetBinding((LinearLayout) rootView, layoutDeleteDevice,
          layoutElectricName, layoutOpenDoorLockType, binding_title, tvElectricName,
          tvSignalIntensity, tvState, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
