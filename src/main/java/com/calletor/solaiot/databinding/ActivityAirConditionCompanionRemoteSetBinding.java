/*
 * Gives typed, final references to the views of the activity_air_condition_companion_remote_set
 * layout. A caller either calls inflate, which inflates that layout and passes its root to bind,
 * or calls bind on a root it already has. bind resolves seven children by id in a fixed order and
 * turns the included toolbar into its own nested binding. It builds the object only after every
 * lookup has succeeded. Any missing child ends binding with a NullPointerException that names the
 * resource, so a partly filled object is never returned.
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
public final class ActivityAirConditionCompanionRemoteSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageArrowRight;

  @NonNull
  public final CardView layoutDeleteDevice;

  @NonNull
  public final LinearLayout layoutElectricModify;

  @NonNull
  public final LinearLayout layoutElectricName;

  @NonNull
  public final LinearLayout layoutLog;

  /**
   * Stores the nested binding for the included toolbar rather than the raw view, so the toolbar's
   * own children are reached through it.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvElectricName;

  public ActivityAirConditionCompanionRemoteSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageArrowRight, @NonNull CardView layoutDeleteDevice,
      @NonNull LinearLayout layoutElectricModify, @NonNull LinearLayout layoutElectricName,
      @NonNull LinearLayout layoutLog, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvElectricName) {
    this.rootView = rootView;
    this.imageArrowRight = imageArrowRight;
    this.layoutDeleteDevice = layoutDeleteDevice;
    this.layoutElectricModify = layoutElectricModify;
    this.layoutElectricName = layoutElectricName;
    this.layoutLog = layoutLog;
    this.title = title;
    this.tvElectricName = tvElectricName;
  }

  /**
   * Returns the LinearLayout that bind cast from the inflated root and passed to the constructor.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirConditionCompanionRemoteSetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false leaves the new root unattached, with no parent to derive its layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionCompanionRemoteSetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. Attaching happens below, so bind still receives that root.
    View root = inflater.inflate(R.layout.activity_air_condition_companion_remote_set, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionCompanionRemoteSetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id leaves the block.
    int id;
    // Breaking out of this labelled block skips the return and lands on the error path, with id
    // still holding the id whose lookup failed.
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

      id = R.id.layout_electric_modify;
      LinearLayout layoutElectricModify = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricModify == null) {
        break missingId;
      }

      id = R.id.layout_electric_name;
      LinearLayout layoutElectricName = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricName == null) {
        break missingId;
      }

      id = R.id.layout_log;
      LinearLayout layoutLog = ViewBindings.findChildViewById(rootView, id);
      if (layoutLog == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityAirConditionCompanionRemoteSetBinding((LinearLayout) rootView,
          imageArrowRight, layoutDeleteDevice, layoutElectricModify, layoutElectricName, layoutLog,
          binding_title, tvElectricName);
    }
    // Example: if layout_log is absent, the first four lookups pass and id is R.id.layout_log, so
    // its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
