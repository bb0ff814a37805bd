/*
 * Gives typed access to the views of the activity_scene_select_condition layout. inflate builds
 * the layout and hands its root to bind, which finds sixteen required ids one after another, wraps
 * the included toolbar in its own binding, and passes the results to the constructor. A missing id
 * ends the lookups with a NullPointerException naming it. Fields are final and point into the
 * single tree that was bound.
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
 * An instance is valid only for the tree it was bound to; a second inflation needs its own bind
 * call.
 */
public final class ActivitySceneSelectConditionBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageLoop;

  @NonNull
  public final ImageView imageManualExecution;

  @NonNull
  public final ImageView imageTiming;

  @NonNull
  public final CardView layoutLoop;

  @NonNull
  public final CardView layoutManualExecution;

  @NonNull
  public final CardView layoutOne;

  @NonNull
  public final CardView layoutTiming;

  @NonNull
  public final CardView layoutTwo;

  /**
   * Nested binding for the toolbar include under R.id.title rather than the raw View.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvLoop;

  @NonNull
  public final TextView tvLoopTip;

  @NonNull
  public final TextView tvManualExecution;

  @NonNull
  public final TextView tvManualExecutionTip;

  @NonNull
  public final TextView tvTiming;

  @NonNull
  public final TextView tvTimingTip;

  @NonNull
  public final View viewLine;

  /**
   * Copies the arguments into fields without checks; bind calls it only once every view has been
   * found.
   */
  public ActivitySceneSelectConditionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageLoop, @NonNull ImageView imageManualExecution,
      @NonNull ImageView imageTiming, @NonNull CardView layoutLoop,
      @NonNull CardView layoutManualExecution, @NonNull CardView layoutOne,
      @NonNull CardView layoutTiming, @NonNull CardView layoutTwo,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvLoop,
      @NonNull TextView tvLoopTip, @NonNull TextView tvManualExecution,
      @NonNull TextView tvManualExecutionTip, @NonNull TextView tvTiming,
      @NonNull TextView tvTimingTip, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageLoop = imageLoop;
    this.imageManualExecution = imageManualExecution;
    this.imageTiming = imageTiming;
    this.layoutLoop = layoutLoop;
    this.layoutManualExecution = layoutManualExecution;
    this.layoutOne = layoutOne;
    this.layoutTiming = layoutTiming;
    this.layoutTwo = layoutTwo;
    this.title = title;
    this.tvLoop = tvLoop;
    this.tvLoopTip = tvLoopTip;
    this.tvManualExecution = tvManualExecution;
    this.tvManualExecutionTip = tvManualExecutionTip;
    this.tvTiming = tvTiming;
    this.tvTimingTip = tvTimingTip;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is inflated without a parent and is not
   * attached.
   */
  @NonNull
  public static ActivitySceneSelectConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; otherwise parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivitySceneSelectConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the layout's root, which bind needs, while
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_scene_select_condition, parent, false);
    // Attaching by hand afterwards adds root as parent's last child without changing what bind
    // receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout containing every id below; the lookups search its
   * descendants in declaration order.
   */
  @NonNull
  public static ActivitySceneSelectConditionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Because id is set before each lookup, a break leaves it on the first missing view. Example:
    // if tv_loop is absent, the first nine lookups including title succeed, the tenth fails, and
    // the error names tv_loop.
    missingId: {
      id = R.id.image_loop;
      ImageView imageLoop = ViewBindings.findChildViewById(rootView, id);
      if (imageLoop == null) {
        break missingId;
      }

      id = R.id.image_manual_execution;
      ImageView imageManualExecution = ViewBindings.findChildViewById(rootView, id);
      if (imageManualExecution == null) {
        break missingId;
      }

      id = R.id.image_timing;
      ImageView imageTiming = ViewBindings.findChildViewById(rootView, id);
      if (imageTiming == null) {
        break missingId;
      }

      id = R.id.layout_loop;
      CardView layoutLoop = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoop == null) {
        break missingId;
      }

      id = R.id.layout_manual_execution;
      CardView layoutManualExecution = ViewBindings.findChildViewById(rootView, id);
      if (layoutManualExecution == null) {
        break missingId;
      }

      id = R.id.layout_one;
      CardView layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_timing;
      CardView layoutTiming = ViewBindings.findChildViewById(rootView, id);
      if (layoutTiming == null) {
        break missingId;
      }

      id = R.id.layout_two;
      CardView layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar include is bound through IncludeToolbarLayoutBinding.bind, and that nested
      // binding, not the View, goes to the constructor.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_loop;
      TextView tvLoop = ViewBindings.findChildViewById(rootView, id);
      if (tvLoop == null) {
        break missingId;
      }

      id = R.id.tv_loop_tip;
      TextView tvLoopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopTip == null) {
        break missingId;
      }

      id = R.id.tv_manual_execution;
      TextView tvManualExecution = ViewBindings.findChildViewById(rootView, id);
      if (tvManualExecution == null) {
        break missingId;
      }

      id = R.id.tv_manual_execution_tip;
      TextView tvManualExecutionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvManualExecutionTip == null) {
        break missingId;
      }

      id = R.id.tv_timing;
      TextView tvTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvTiming == null) {
        break missingId;
      }

      id = R.id.tv_timing_tip;
      TextView tvTimingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimingTip == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeed; a rootView that is not a LinearLayout still
      // fails here with ClassCastException.
      return new ActivitySceneSelectConditionBinding((LinearLayout) rootView, imageLoop,
          imageManualExecution, imageTiming, layoutLoop, layoutManualExecution, layoutOne,
          layoutTiming, layoutTwo, binding_title, tvLoop, tvLoopTip, tvManualExecution,
          tvManualExecutionTip, tvTiming, tvTimingTip, viewLine);
    }
    // Converts the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding with a null field is ever returned; the first absent view aborts the whole bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
