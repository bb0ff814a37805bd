/*
 * Binds the add-timing screen's root LinearLayout to its eleven required children: one ImageView,
 * three LinearLayouts, six TextViews and the included toolbar's binding. inflate creates the
 * layout and forwards its root to bind. bind looks the children up by id in a fixed order, then
 * returns a complete binding or throws for the first one missing. Every reference is final and set
 * once in the constructor.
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

public final class ActivityAirMiniAddTimingBinding implements ViewBinding {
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
   * Uses the plain IncludeToolbarLayoutBinding, not the More variant that the air conditioner
   * screen binds.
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
   * Arguments arrive from bind in field declaration order. Nothing here checks for null, so the
   * non-null guarantee rests on bind's lookups.
   */
  public ActivityAirMiniAddTimingBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAirMiniAddTimingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached to anything, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirMiniAddTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets LayoutInflater build layout params from it without adding
    // the view. The root is then added at most once, by the addView below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_air_mini_add_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirMiniAddTimingBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so a break reports exactly the first absent
    // view. For example, if layout_loop is missing, the icon, execute-command and execution-time
    // lookups succeed, and the break leaves id equal to R.id.layout_loop.
    missingId: {
      id = R.id.image_electric_icon;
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
      // The null check above guarantees the nested bind receives a real view; a missing toolbar is
      // reported under R.id.title.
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

      // Requires the layout's top element to be a LinearLayout, or the cast throws
      // ClassCastException. The argument order must match the constructor's twelve parameters.
      return new ActivityAirMiniAddTimingBinding((LinearLayout) rootView, imageElectricIcon,
          layoutExecuteCommand, layoutExecutionTime, layoutLoop, binding_title, tvElectricName,
          tvElectricRoom, tvElectricStatus, tvExecuteCommand, tvExecutionTime, tvLoop);
    }
    // Builds the message from the id left by the break, so when only tv_loop is absent the name
    // ends in id/tv_loop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
