/*
 * Binds the activity_air_mini_edit_timing layout to typed fields: an icon, three LinearLayout
 * containers, six text views and the included toolbar's binding. Callers inflate through an
 * inflate overload or hand an existing root to bind. bind resolves eleven IDs in a fixed order,
 * wraps the toolbar view in its own binding and passes everything to the twelve-argument
 * constructor, with the root first. If any ID has no matching descendant, bind throws a
 * NullPointerException whose message carries the resource name of the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * Each field is final and assigned once, so the binding keeps the views of the tree it was bound
 * to for its whole life.
 */
public final class ActivityAirMiniEditTimingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final LinearLayout layoutExecuteCommand;

  @NonNull
  public final LinearLayout layoutExecutionTime;

  @NonNull
  public final LinearLayout layoutLoop;

  /**
   * Binding of the included toolbar, created in bind from the view under R.id.title.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvElectricRoom;

  @NonNull
  public final TextView tvElectricStatus;

  @NonNull
  public final TextView tvExecuteCommand;

  @NonNull
  public final TextView tvExecutionTime;

  @NonNull
  public final TextView tvLoop;

  /**
   * Parameter order matches the field order, and bind passes its locals in this same order. Six
   * parameters are TextViews, so swapping two of them would still compile but bind the wrong
   * views.
   */
  public ActivityAirMiniEditTimingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageElectricIcon, @NonNull LinearLayout layoutExecuteCommand,
      @NonNull LinearLayout layoutExecutionTime, @NonNull LinearLayout layoutLoop,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvElectricName,
      @NonNull TextView tvElectricRoom, @NonNull TextView tvElectricStatus,
      @NonNull TextView tvExecuteCommand, @NonNull TextView tvExecutionTime,
      @NonNull TextView tvLoop) {
    this.rootView = rootView;
    this.imageElectricIcon = imageElectricIcon;
    this.layoutExecuteCommand = layoutExecuteCommand;
    this.layoutExecutionTime = layoutExecutionTime;
    this.layoutLoop = layoutLoop;
    this.title = title;
    this.tvElectricName = tvElectricName;
    this.tvElectricRoom = tvElectricRoom;
    this.tvElectricStatus = tvElectricStatus;
    this.tvExecuteCommand = tvExecuteCommand;
    this.tvExecutionTime = tvExecutionTime;
    this.tvLoop = tvLoop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirMiniEditTimingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the root is left detached and without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirMiniEditTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's top view, which is the view bind
    // expects. The parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_air_mini_edit_timing, parent, false);
    // Manual attaching keeps root unchanged; attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirMiniEditTimingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns each null lookup into a jump to the throw below, with id left at
    // the failing ID.
    missingId: {
      id = R.id.image_electric_icon;
      // findChildViewById searches only rootView's descendants and returns null when none has the
      // ID, which triggers the break below.
      ImageView imageElectricIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricIcon == null) {
        break missingId;
      }

      id = R.id.layout_execute_command;
      LinearLayout layoutExecuteCommand = ViewBindings.findChildViewById(rootView, id);
      if (layoutExecuteCommand == null) {
        break missingId;
      }

      id = R.id.layout_execution_time;
      LinearLayout layoutExecutionTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutExecutionTime == null) {
        break missingId;
      }

      id = R.id.layout_loop;
      LinearLayout layoutLoop = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoop == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar view is replaced by its own binding; only that binding reaches the
      // constructor.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      id = R.id.tv_electric_room;
      TextView tvElectricRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricRoom == null) {
        break missingId;
      }

      id = R.id.tv_electric_status;
      TextView tvElectricStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricStatus == null) {
        break missingId;
      }

      id = R.id.tv_execute_command;
      TextView tvExecuteCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuteCommand == null) {
        break missingId;
      }

      id = R.id.tv_execution_time;
      TextView tvExecutionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutionTime == null) {
        break missingId;
      }

      id = R.id.tv_loop;
      TextView tvLoop = ViewBindings.findChildViewById(rootView, id);
      if (tvLoop == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The other ten arguments follow the
      // constructor's parameter order.
      return new ActivityAirMiniEditTimingBinding((LinearLayout) rootView, imageElectricIcon,
          layoutExecuteCommand, layoutExecutionTime, layoutLoop, binding_title, tvElectricName,
          tvElectricRoom, tvElectricStatus, tvExecuteCommand, tvExecutionTime, tvLoop);
    }
    // Example: if layout_loop is missing, the earlier ID lookups succeed, id is R.id.layout_loop
    // at the break, and getResourceName turns it into the name shown after the message's fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
