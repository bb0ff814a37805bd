/*
 * Binds a screen with a LinearLayout root, a retry button, a DonutProgress and an included
 * toolbar. Either inflate overload produces the tree and passes it to bind. bind returns a holder
 * of final references only if all three ids resolve, and otherwise throws naming the first that
 * did not.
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

public final class ActivityApAddCameraConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final DonutProgress donutProgress;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityApAddCameraConfigBinding(@NonNull LinearLayout rootView,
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
  public static ActivityApAddCameraConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApAddCameraConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. addView below is the only attaching step, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ap_add_camera_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApAddCameraConfigBinding bind(@NonNull View rootView) {
    int id;
    // The id is updated before each search so that the single error path after the block can
    // report the view that was missing.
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

      // Construction happens only after every lookup succeeded. The cast to LinearLayout assumes
      // the layout's root element is of that type.
      return new ActivityApAddCameraConfigBinding((LinearLayout) rootView, btnRetry, donutProgress,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
