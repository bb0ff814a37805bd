/*
 * Holds the single brand-name text view of one adapter_wifi_controller_search_brands row, whose
 * root is a LinearLayout. The inflate overloads build the row and hand it to bind, which finds
 * that view by id or throws naming it.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterWifiControllerSearchBrandsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBrandName;

  public AdapterWifiControllerSearchBrandsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBrandName) {
    this.rootView = rootView;
    this.tvBrandName = tvBrandName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWifiControllerSearchBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWifiControllerSearchBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the row itself is returned, with the parent giving layout params only;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_wifi_controller_search_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWifiControllerSearchBrandsBinding bind(@NonNull View rootView) {
    // With one required child there is nothing to skip past, so the missing case throws inline
    // instead of breaking out of a block.
    int id = R.id.tv_brand_name;
    TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
    if (tvBrandName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AdapterWifiControllerSearchBrandsBinding((LinearLayout) rootView, tvBrandName);
  }
}
