/*
 * Binds the views of activity_gateway_sub_electric_signal_detection under a LinearLayout root: a
 * retest AppCompatButton, two ImageViews, a RecyclerView, a white-toolbar binding for the title
 * include and a tip TextView. The inflate overloads create the tree and defer to bind. bind checks
 * the six ids one at a time, in the same order as the fields, and stops at the first gap. Every
 * field is final and is set once in the constructor.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityGatewaySubElectricSignalDetectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRetestDetection;

  @NonNull
  public final ImageView imageBgSignalDetection;

  @NonNull
  public final ImageView imageSignalDetection;

  @NonNull
  public final RecyclerView recyclerViewElectricSignalDetection;

  /**
   * This field is an IncludeToolbarLayoutWhiteBinding, not the IncludeToolbarLayoutBinding used by
   * the other bindings here, so code that reaches into title must use that class's fields.
   */
  @NonNull
  public final IncludeToolbarLayoutWhiteBinding title;

  @NonNull
  public final TextView tvSignalDetectionTip;

  public ActivityGatewaySubElectricSignalDetectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRetestDetection, @NonNull ImageView imageBgSignalDetection,
      @NonNull ImageView imageSignalDetection,
      @NonNull RecyclerView recyclerViewElectricSignalDetection,
      @NonNull IncludeToolbarLayoutWhiteBinding title, @NonNull TextView tvSignalDetectionTip) {
    this.rootView = rootView;
    this.btnRetestDetection = btnRetestDetection;
    this.imageBgSignalDetection = imageBgSignalDetection;
    this.imageSignalDetection = imageSignalDetection;
    this.recyclerViewElectricSignalDetection = recyclerViewElectricSignalDetection;
    this.title = title;
    this.tvSignalDetectionTip = tvSignalDetectionTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewaySubElectricSignalDetectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewaySubElectricSignalDetectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attachToParent false still lets the root take layout params
    // from parent. The root is attached only by the explicit addView, and only when asked.
    View root = inflater.inflate(R.layout.activity_gateway_sub_electric_signal_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewaySubElectricSignalDetectionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // The six lookups run in this order. If both image_bg_signal_detection and
    // tv_signal_detection_tip were absent, the exception would name only
    // image_bg_signal_detection, the first one reached.
    missingId: {
      id = R.id.btn_retest_detection;
      AppCompatButton btnRetestDetection = ViewBindings.findChildViewById(rootView, id);
      if (btnRetestDetection == null) {
        break missingId;
      }

      id = R.id.image_bg_signal_detection;
      ImageView imageBgSignalDetection = ViewBindings.findChildViewById(rootView, id);
      if (imageBgSignalDetection == null) {
        break missingId;
      }

      id = R.id.image_signal_detection;
      ImageView imageSignalDetection = ViewBindings.findChildViewById(rootView, id);
      if (imageSignalDetection == null) {
        break missingId;
      }

      id = R.id.recycler_view_electric_signal_detection;
      RecyclerView recyclerViewElectricSignalDetection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewElectricSignalDetection == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title lookup yields a plain View. It is wrapped by
      // IncludeToolbarLayoutWhiteBinding.bind here, before tv_signal_detection_tip is looked up.
      IncludeToolbarLayoutWhiteBinding binding_title = IncludeToolbarLayoutWhiteBinding.bind(title);

      id = R.id.tv_signal_detection_tip;
      TextView tvSignalDetectionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalDetectionTip == null) {
        break missingId;
      }

      // All six views are non-null at this point, and the root must be a LinearLayout for the cast
      // to succeed.
      return new ActivityGatewaySubElectricSignalDetectionBinding((LinearLayout) rootView,
          btnRetestDetection, imageBgSignalDetection, imageSignalDetection,
          recyclerViewElectricSignalDetection, binding_title, tvSignalDetectionTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
