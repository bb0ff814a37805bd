/*
 * Holds direct references to the views of one screen layout: a root LinearLayout, a retry button,
 * a DonutProgress and an included toolbar. Both inflate overloads end in bind. bind looks up each
 * required view by id and either builds the holder or throws, naming the first view it could not
 * find. The fields are final and fixed once the constructor runs.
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

public final class ActivityApAddBriroLinCameraBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final DonutProgress donutProgress;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityApAddBriroLinCameraBinding(@NonNull LinearLayout rootView,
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
  public static ActivityApAddBriroLinCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApAddBriroLinCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches at this point. The parent is passed only so the root can take
    // layout params from it, and attaching is done by hand below. When attachToParent is true,
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_ap_add_tan_ge_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApAddBriroLinCameraBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break the id still names the missing
    // view. For example, if btn_retry is found but donut_progress is not, the exception ends with
    // the resource name of donut_progress.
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
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityApAddBriroLinCameraBinding((LinearLayout) rootView, btnRetry, donutProgress,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
