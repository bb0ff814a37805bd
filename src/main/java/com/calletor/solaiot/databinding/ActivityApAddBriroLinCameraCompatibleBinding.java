/*
 * Wraps one inflated screen whose root is a LinearLayout holding a retry button, a DonutProgress
 * and an included toolbar. inflate turns the layout resource into a view tree and hands it to
 * bind. bind resolves the children in a fixed order and returns a holder of final references, or
 * throws a NullPointerException for the first child it cannot find.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.DonutProgress;

public final class ActivityApAddBriroLinCameraCompatibleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final DonutProgress donutProgress;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityApAddBriroLinCameraCompatibleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRetry, @NonNull DonutProgress donutProgress,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.donutProgress = donutProgress;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApAddBriroLinCameraCompatibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApAddBriroLinCameraCompatibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached even when attachToParent is true, and is added afterwards
    // with addView. A null parent with attachToParent set to true therefore fails at that call.
    View root = inflater.inflate(R.layout.activity_ap_add_tan_ge_camera_compatible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApAddBriroLinCameraCompatibleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_retry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.donut_progress;
      DonutProgress donutProgress = ViewBindings.findChildViewById(rootView, id);
      if (donutProgress == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar is looked up as a plain View and then wrapped by its own binding. Any view
      // missing inside the toolbar is reported by that bind rather than by this one.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast requires the layout's root to be a LinearLayout; any other root type raises a
      // ClassCastException here instead of the missing-view error.
      return new ActivityApAddBriroLinCameraCompatibleBinding((LinearLayout) rootView, btnRetry,
          donutProgress, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
