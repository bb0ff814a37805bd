/*
 * Binds the children of the activity_air_condition_add_timing layout to typed final fields, so
 * callers reach them without repeated lookups. Both inflate overloads build the layout and pass
 * its root to bind. bind looks up the nine children by id, wraps the title include in its own
 * binding, and builds the instance only when every lookup succeeded. The first absent id throws
 * instead, so a returned instance never has a missing field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityAirConditionAddTimingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageAddJustExecute;

  @NonNull
  public final LinearLayout layoutExecuteCommand;

  @NonNull
  public final LinearLayout layoutExecutionTime;

  @NonNull
  public final LinearLayout layoutLoop;

  @NonNull
  public final RecyclerView recyclerViewAirPerformedList;

  /**
   * Not a raw view: bind wraps the view found under the title id in IncludeToolbarLayoutBinding,
   * so the toolbar's own children are reached through this nested binding.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvExecuteCommand;

  @NonNull
  public final TextView tvExecutionTime;

  @NonNull
  public final TextView tvLoop;

  public ActivityAirConditionAddTimingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAddJustExecute, @NonNull LinearLayout layoutExecuteCommand,
      @NonNull LinearLayout layoutExecutionTime, @NonNull LinearLayout layoutLoop,
      @NonNull RecyclerView recyclerViewAirPerformedList,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvExecuteCommand,
      @NonNull TextView tvExecutionTime, @NonNull TextView tvLoop) {
    this.rootView = rootView;
    this.imageAddJustExecute = imageAddJustExecute;
    this.layoutExecuteCommand = layoutExecuteCommand;
    this.layoutExecutionTime = layoutExecutionTime;
    this.layoutLoop = layoutLoop;
    this.recyclerViewAirPerformedList = recyclerViewAirPerformedList;
    this.title = title;
    this.tvExecuteCommand = tvExecuteCommand;
    this.tvExecutionTime = tvExecutionTime;
    this.tvLoop = tvLoop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that bind cast and stored, which is the outermost view of the layout.
    return rootView;
  }

  @NonNull
  public static ActivityAirConditionAddTimingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionAddTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params for it. Attaching is done by hand
    // just below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_air_condition_add_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionAddTimingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id still naming that view.
    int id;
    missingId: {
      id = R.id.image_add_just_execute;
      // Each result goes into a typed local. A view found under the id but of another class
      // therefore fails with a ClassCastException here rather than coming back as null.
      ImageView imageAddJustExecute = ViewBindings.findChildViewById(rootView, id);
      if (imageAddJustExecute == null) {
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

      id = R.id.recycler_view_air_performed_list;
      RecyclerView recyclerViewAirPerformedList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAirPerformedList == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View and then handed to IncludeToolbarLayoutBinding.bind, so the title
      // field holds that nested binding.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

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

      // Reached only after all nine lookups succeeded. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityAirConditionAddTimingBinding((LinearLayout) rootView,
          imageAddJustExecute, layoutExecuteCommand, layoutExecutionTime, layoutLoop,
          recyclerViewAirPerformedList, binding_title, tvExecuteCommand, tvExecutionTime, tvLoop);
    }
    // Reached only by break. For example, if tv_execution_time is absent, the seven views found
    // before it are dropped, tv_loop is never searched, and getResourceName turns that id into its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
