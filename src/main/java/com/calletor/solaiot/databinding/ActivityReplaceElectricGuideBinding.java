/*
 * Binds the activity_replace_electric_guide layout, a LinearLayout with a next button, a guide
 * image and the included toolbar, to typed fields. Both inflate methods inflate the layout and end
 * in bind, which checks btn_next, image_electric_guide and title in that order and creates the
 * binding only when all three are present.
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

public final class ActivityReplaceElectricGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ImageView imageElectricGuide;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityReplaceElectricGuideBinding(@NonNull LinearLayout rootView,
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
  public static ActivityReplaceElectricGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplaceElectricGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens manually below and fails with
    // a NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_replace_electric_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplaceElectricGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.image_electric_guide;
      // Example: if image_electric_guide is missing, btn_next was already found, id stays at
      // R.id.image_electric_guide and title is never searched.
      ImageView imageElectricGuide = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricGuide == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The view found under title is handed to IncludeToolbarLayoutBinding.bind, and that
      // binding, not the view, is stored.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast requires rootView to be a LinearLayout and runs only after every lookup has
      // succeeded.
      return new ActivityReplaceElectricGuideBinding((LinearLayout) rootView, btnNext,
          imageElectricGuide, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
