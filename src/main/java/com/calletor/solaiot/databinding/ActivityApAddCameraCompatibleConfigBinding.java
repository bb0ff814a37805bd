/*
 * Binds a layout whose LinearLayout root contains a retry button, a DonutProgress and an included
 * toolbar. Both inflate overloads produce the view tree and delegate to bind. bind fetches each
 * child by id in sequence, stopping at the first one it cannot find, and on success returns a
 * holder whose final fields point into that tree.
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

public final class ActivityApAddCameraCompatibleConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final DonutProgress donutProgress;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityApAddCameraCompatibleConfigBinding(@NonNull LinearLayout rootView,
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
  public static ActivityApAddCameraCompatibleConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApAddCameraCompatibleConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this step. When attachToParent is true the root is
    // added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_ap_add_camera_compatible_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApAddCameraCompatibleConfigBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before testing the result, so a break always leaves id set to the
    // view that was not found. The later views are never searched once one is missing.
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
      // If the included toolbar is itself missing a child, that nested bind throws its own error
      // before this holder is created.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityApAddCameraCompatibleConfigBinding((LinearLayout) rootView, btnRetry,
          donutProgress, binding_title);
    }
    // Reached only through a break. If title is the first absent view, for example, the message is
    // the prefix followed by the package-qualified name of title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
