/*
 * Binds the activity_xiao_du_guide layout: two ImageViews, a CardView and a toolbar include under
 * a LinearLayout root. inflate produces the root and calls bind, which looks up the four ids in
 * order. It returns a binding holding them in final fields, or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityXiaoDuGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageGuide;

  /**
   * Typed as CardView, so the element with id layout_guide must be a CardView or subclass.
   */
  @NonNull
  public final CardView layoutGuide;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityXiaoDuGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageArrow, @NonNull ImageView imageGuide, @NonNull CardView layoutGuide,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.imageArrow = imageArrow;
    this.imageGuide = imageGuide;
    this.layoutGuide = layoutGuide;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXiaoDuGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXiaoDuGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back for bind; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_xiao_du_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXiaoDuGuideBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go image_arrow, image_guide, layout_guide, title. If image_guide is absent, id is
    // R.id.image_guide when the break reaches the throw, and layout_guide is never searched.
    missingId: {
      id = R.id.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.image_guide;
      ImageView imageGuide = ViewBindings.findChildViewById(rootView, id);
      if (imageGuide == null) {
        break missingId;
      }

      id = R.id.layout_guide;
      CardView layoutGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuide == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar view is bound through IncludeToolbarLayoutBinding.bind before the binding is
      // built.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityXiaoDuGuideBinding((LinearLayout) rootView, imageArrow, imageGuide,
          layoutGuide, binding_title);
    }
    // Names the missing id by its full resource name; no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
