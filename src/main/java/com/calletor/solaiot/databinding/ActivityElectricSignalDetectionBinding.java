/*
 * Gives typed access to the views of the activity_electric_signal_detection layout: a retest
 * button, two images, a list, a tip text and a toolbar include. inflate builds the tree and hands
 * it to bind, which requires all six children. bind returns an instance only when each is found;
 * otherwise it throws, naming the first missing ID. bind casts the root to LinearLayout.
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

public final class ActivityElectricSignalDetectionBinding implements ViewBinding {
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
   * This layout's toolbar include is bound with IncludeToolbarLayoutWhiteBinding, not
   * IncludeToolbarLayoutBinding as in the other electric screens, so code reaching title here
   * works with that type.
   */
  @NonNull
  public final IncludeToolbarLayoutWhiteBinding title;

  @NonNull
  public final TextView tvSignalDetectionTip;

  public ActivityElectricSignalDetectionBinding(@NonNull LinearLayout rootView,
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
  public static ActivityElectricSignalDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectricSignalDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout params. When attachToParent is
    // true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_electric_signal_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectricSignalDetectionBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the code after the block can name whichever view
    // was missing.
    int id;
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
      // Only the RecyclerView itself is resolved; nothing here sets its adapter or layout manager,
      // so the caller must do that after binding.
      RecyclerView recyclerViewElectricSignalDetection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewElectricSignalDetection == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The include's container is checked for presence, then wrapped; the resulting binding is
      // what the title field stores.
      IncludeToolbarLayoutWhiteBinding binding_title = IncludeToolbarLayoutWhiteBinding.bind(title);

      id = R.id.tv_signal_detection_tip;
      TextView tvSignalDetectionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalDetectionTip == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new ActivityElectricSignalDetectionBinding((LinearLayout) rootView,
          btnRetestDetection, imageBgSignalDetection, imageSignalDetection,
          recyclerViewElectricSignalDetection, binding_title, tvSignalDetectionTip);
    }
    // Example: without tv_signal_detection_tip every earlier lookup succeeds and id ends as
    // R.id.tv_signal_detection_tip. The message then gives that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
