/*
 * Binds the adapter_air_recommend_name layout, whose RelativeLayout root also serves as the
 * layout_electric_name field, alongside a single TextView child. The inflate overloads produce the
 * root and bind turns it into the binding, throwing if the text view is absent.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterAirRecommendNameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutElectricName;

  @NonNull
  public final TextView tvElectricName;

  public AdapterAirRecommendNameBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutElectricName, @NonNull TextView tvElectricName) {
    this.rootView = rootView;
    this.layoutElectricName = layoutElectricName;
    this.tvElectricName = tvElectricName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAirRecommendNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAirRecommendNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the result is the inflated RelativeLayout, not the parent. Attachment,
    // when wanted, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_air_recommend_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both the layoutElectricName cast and the root cast require the root to be a RelativeLayout,
   * and fail with ClassCastException otherwise.
   */
  @NonNull
  public static AdapterAirRecommendNameBinding bind(@NonNull View rootView) {
    // The root view itself is the layout_electric_name view.
    RelativeLayout layoutElectricName = (RelativeLayout) rootView;

    int id;
    // Only one child is searched, so the only error this block can report is a missing
    // tv_electric_name.
    missingId: {
      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      // The root and layoutElectricName fields refer to the same RelativeLayout object, so changes
      // made through either one affect the same view.
      return new AdapterAirRecommendNameBinding((RelativeLayout) rootView, layoutElectricName,
          tvElectricName);
    }
    // The resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
