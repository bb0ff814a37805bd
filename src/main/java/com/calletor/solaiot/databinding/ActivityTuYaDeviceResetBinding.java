/*
 * Binds the activity_tu_ya_device_reset layout: inflate builds the tree, and bind finds the
 * button, the image and the included toolbar, in that order, then passes them to the constructor.
 * A missing view ends binding with a NullPointerException naming its id, and the root must be a
 * LinearLayout.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityTuYaDeviceResetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ImageView imageElectricGuide;

  /**
   * Nested binding for the included toolbar rather than a View.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Takes the views as given with no checks; only bind guarantees they were found.
   */
  public ActivityTuYaDeviceResetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull ImageView imageElectricGuide,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imageElectricGuide = imageElectricGuide;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuYaDeviceResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuYaDeviceResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout params, and attach stays false so the inflated root
    // is returned for bind; attaching happens by hand afterwards.
    View root = inflater.inflate(R.layout.activity_tu_ya_device_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuYaDeviceResetBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    // Every failed lookup breaks out of this labeled block and skips to the exception after it.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.image_electric_guide;
      ImageView imageElectricGuide = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricGuide == null) {
        break missingId;
      }

      id = R.id.title;
      // The toolbar is found as a plain View and then bound by IncludeToolbarLayoutBinding.bind,
      // which finds its inner views.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast fails with ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityTuYaDeviceResetBinding((LinearLayout) rootView, btnNext,
          imageElectricGuide, binding_title);
    }
    // The message gives the resource name of the first view that was not found, e.g.
    // image_electric_guide if the button was found but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
