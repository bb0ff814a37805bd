/*
 * Wraps the row layout adapter_electric_double_control_linkage, which has a LinearLayout root, and
 * exposes three views inside it: an arrow image and two text fields. inflate builds the tree and
 * forwards its root to bind, and bind also works directly on an existing tree. The object is
 * created only when all three ids resolve, so its fields are never null; otherwise bind throws.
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

public final class AdapterElectricDoubleControlLinkageBinding implements ViewBinding {
  /**
   * Row root; bind looks for the three child views beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageArrowRight;

  @NonNull
  public final TextView tvElectricSubName;

  @NonNull
  public final TextView tvLinkageElectricSubName;

  public AdapterElectricDoubleControlLinkageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageArrowRight, @NonNull TextView tvElectricSubName,
      @NonNull TextView tvLinkageElectricSubName) {
    this.rootView = rootView;
    this.imageArrowRight = imageArrowRight;
    this.tvElectricSubName = tvElectricSubName;
    this.tvLinkageElectricSubName = tvLinkageElectricSubName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterElectricDoubleControlLinkageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the row is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterElectricDoubleControlLinkageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so that inflate returns the row itself for bind; the optional
    // parent supplies layout params, and addView attaches it afterwards if asked.
    View root = inflater.inflate(R.layout.adapter_electric_double_control_linkage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterElectricDoubleControlLinkageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // When more than one view is missing, the first in this order is reported; for example,
      // image_arrow_right is named before tv_linkage_electric_sub_name.
      id = R.id.image_arrow_right;
      ImageView imageArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRight == null) {
        break missingId;
      }

      id = R.id.tv_electric_sub_name;
      TextView tvElectricSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricSubName == null) {
        break missingId;
      }

      id = R.id.tv_linkage_electric_sub_name;
      TextView tvLinkageElectricSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkageElectricSubName == null) {
        break missingId;
      }

      // All three views exist; the LinearLayout cast throws ClassCastException if the layout's
      // outermost element is of another type.
      return new AdapterElectricDoubleControlLinkageBinding((LinearLayout) rootView,
          imageArrowRight, tvElectricSubName, tvLinkageElectricSubName);
    }
    // Expands the id of the failed lookup into its resource name so the exception shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
