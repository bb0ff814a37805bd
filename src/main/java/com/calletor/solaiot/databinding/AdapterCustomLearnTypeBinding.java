/*
 * Binds the adapter_custom_learn_type layout, exposing its LinearLayout root, an image_category
 * image and a tv_category_name text. Callers inflate, optionally attaching to a parent, and bind
 * looks up each child in a fixed order. The returned binding is kept, so the views are found only
 * once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterCustomLearnTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageCategory;

  @NonNull
  public final TextView tvCategoryName;

  public AdapterCustomLearnTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCategory, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.imageCategory = imageCategory;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCustomLearnTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCustomLearnTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent as a source of layout params while not adding the view; addView
    // below runs only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_custom_learn_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCustomLearnTypeBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was last looked up.
    int id;
    missingId: {
      id = R.id.image_category;
      ImageView imageCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageCategory == null) {
        break missingId;
      }

      // Lookups stop at the first absent view; if image_category exists but tv_category_name does
      // not, id still holds R.id.tv_category_name at the break, so that name is the one reported.
      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new AdapterCustomLearnTypeBinding((LinearLayout) rootView, imageCategory,
          tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
