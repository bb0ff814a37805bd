/*
 * Binds the fragment_feature_introduction layout, a RelativeLayout root holding a button and an
 * image view. inflate builds the layout and passes the root to bind, which returns the binding
 * only when both children are found, and otherwise throws naming the missing id.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class FragmentFeatureIntroductionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ImageView imageGuide;

  public FragmentFeatureIntroductionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull ImageView imageGuide) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imageGuide = imageGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeatureIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeatureIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated root, not parent, is passed to bind; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_feature_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeatureIntroductionBinding bind(@NonNull View rootView) {
    int id;
    // btn_next is checked before image_guide, so if both are missing the message names btn_next.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.image_guide;
      ImageView imageGuide = ViewBindings.findChildViewById(rootView, id);
      if (imageGuide == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws even though both lookups succeeded.
      return new FragmentFeatureIntroductionBinding((RelativeLayout) rootView, btnNext, imageGuide);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
