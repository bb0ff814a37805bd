/*
 * Binds the scene trigger-selection popup: a LinearLayout root holding three CardView options
 * (loop, manual execution and timing), matching icons, titles and tip texts, plus a delete icon.
 * inflate builds the tree from R.layout.popup_window_scene_whenever_select and hands it to bind.
 * bind resolves all thirteen children before it builds the holder. The constructor takes them in
 * the same order as the fields: icons first, then cards, then texts.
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

public final class PopupWindowSceneWheneverSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageLoop;

  @NonNull
  public final ImageView imageManualExecution;

  @NonNull
  public final ImageView imageTiming;

  /**
   * The cards are typed CardView, so layout_loop, layout_manual_execution and layout_timing must
   * be that class or a subclass in the layout. Otherwise assigning the lookup result fails with a
   * ClassCastException.
   */
  @NonNull
  public final CardView layoutLoop;

  @NonNull
  public final CardView layoutManualExecution;

  @NonNull
  public final CardView layoutTiming;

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

  /**
   * Arguments are positional and several share a type, so swapping two ImageViews or TextViews
   * still compiles but binds the wrong view. bind passes them in declaration order.
   */
  public PopupWindowSceneWheneverSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDelete, @NonNull ImageView imageLoop,
      @NonNull ImageView imageManualExecution, @NonNull ImageView imageTiming,
      @NonNull CardView layoutLoop, @NonNull CardView layoutManualExecution,
      @NonNull CardView layoutTiming, @NonNull TextView tvLoop, @NonNull TextView tvLoopTip,
      @NonNull TextView tvManualExecution, @NonNull TextView tvManualExecutionTip,
      @NonNull TextView tvTiming, @NonNull TextView tvTimingTip) {
    this.rootView = rootView;
    this.imageDelete = imageDelete;
    this.imageLoop = imageLoop;
    this.imageManualExecution = imageManualExecution;
    this.imageTiming = imageTiming;
    this.layoutLoop = layoutLoop;
    this.layoutManualExecution = layoutManualExecution;
    this.layoutTiming = layoutTiming;
    this.tvLoop = tvLoop;
    this.tvLoopTip = tvLoopTip;
    this.tvManualExecution = tvManualExecution;
    this.tvManualExecutionTip = tvManualExecutionTip;
    this.tvTiming = tvTiming;
    this.tvTimingTip = tvTimingTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowSceneWheneverSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no layout params from its layout_ attributes; they come only
    // once the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowSceneWheneverSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching, then calling addView, gives the same tree as
    // attaching during inflate. It also keeps the returned view as the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.popup_window_scene_whenever_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowSceneWheneverSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups stop at the first absent view in the order listed. A layout lacking both image_loop
    // and tv_timing reports only image_loop; after image_loop is added and the tree is rebound,
    // tv_timing is reported.
    missingId: {
      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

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

      id = R.id.layout_timing;
      CardView layoutTiming = ViewBindings.findChildViewById(rootView, id);
      if (layoutTiming == null) {
        break missingId;
      }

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

      // Reached only after all thirteen lookups returned non-null, so every @NonNull field holds a
      // real view; the root cast still needs a LinearLayout.
      return new PopupWindowSceneWheneverSelectBinding((LinearLayout) rootView, imageDelete,
          imageLoop, imageManualExecution, imageTiming, layoutLoop, layoutManualExecution,
          layoutTiming, tvLoop, tvLoopTip, tvManualExecution, tvManualExecutionTip, tvTiming,
          tvTimingTip);
    }
    // id still holds the value set just before the break, and that is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
