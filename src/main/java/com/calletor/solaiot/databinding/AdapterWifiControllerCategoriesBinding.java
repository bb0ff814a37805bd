/*
 * Wraps one adapter_wifi_controller_categories row, a LinearLayout holding a category image and a
 * category-name text view. The inflate overloads create the tree and pass it to bind, which looks
 * both children up by id in order and either returns the holder or throws a NullPointerException
 * naming the first one absent.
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

public final class AdapterWifiControllerCategoriesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageCategory;

  @NonNull
  public final TextView tvCategoryName;

  /**
   * Stores the two views unchecked; holders made here skip the existence checks bind performs.
   */
  public AdapterWifiControllerCategoriesBinding(@NonNull LinearLayout rootView,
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
  public static AdapterWifiControllerCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWifiControllerCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row, not the parent, is returned because attach is false here; attachToParent true then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_wifi_controller_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWifiControllerCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.image_category;
      ImageView imageCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageCategory == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new AdapterWifiControllerCategoriesBinding((LinearLayout) rootView, imageCategory,
          tvCategoryName);
    }
    // Reached only through a break, so id is the lookup that failed, for example image_category
    // when the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
