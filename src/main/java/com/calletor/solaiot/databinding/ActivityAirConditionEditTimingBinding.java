/*
 * Gives typed, non-null access to the nine views of R.layout.activity_air_condition_edit_timing
 * under a LinearLayout root: an ImageView, three LinearLayouts, a RecyclerView, three TextViews
 * and an included toolbar. Inflating through either inflate method ends in bind, as does binding
 * an existing root. bind checks the ids in a fixed order and reports the first absent one as a
 * NullPointerException; otherwise it hands every view to the constructor. The fields are final, so
 * after construction the binding points at one view tree for its whole life.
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

public final class ActivityAirConditionEditTimingBinding implements ViewBinding {
  /**
   * Root returned by getRoot, set from the view given to bind after a cast to LinearLayout.
   */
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

  /**
   * Bound as the RecyclerView itself. The binding sets no adapter or layout manager, so the caller
   * must supply them.
   */
  @NonNull
  public final RecyclerView recyclerViewAirPerformedList;

  /**
   * A binding of the included toolbar, not a View, so its views are reached through that binding's
   * fields.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvExecuteCommand;

  @NonNull
  public final TextView tvExecutionTime;

  @NonNull
  public final TextView tvLoop;

  /**
   * Public and unchecked, since the non-null annotations are not enforced at run time. Only
   * instances built by bind or inflate are sure to have every field filled.
   */
  public ActivityAirConditionEditTimingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAddJustExecute, @NonNull LinearLayout layoutExecuteCommand,
      @NonNull LinearLayout layoutExecutionTime, @NonNull LinearLayout layoutLoop,
      @NonNull RecyclerView recyclerViewAirPerformedList, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvExecuteCommand, @NonNull TextView tvExecutionTime,
      @NonNull TextView tvLoop) {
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
    return rootView;
  }

  @NonNull
  public static ActivityAirConditionEditTimingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionEditTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the call returns this layout's root. The parent, if
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_air_condition_edit_timing, parent, false);
    // The flag is honoured by addView, so passing true with a null parent throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionEditTimingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order, so if both layout_loop and tv_loop are missing, the error
      // names layout_loop, the earlier one.
      id = R.id.image_add_just_execute;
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
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar binding is created before the three TextViews are checked.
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

      // Reached only after all nine lookups found a view.
      return new ActivityAirConditionEditTimingBinding((LinearLayout) rootView,
          imageAddJustExecute, layoutExecuteCommand, layoutExecutionTime, layoutLoop,
          recyclerViewAirPerformedList, binding_title, tvExecuteCommand, tvExecutionTime, tvLoop);
    }
    // id is the id of the first lookup that failed, and getResourceName gives its resource name,
    // which the next line throws with. For example, if only that view is absent, the name is
    // "<package>:id/tv_execution_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
