/*
 * Binds adapter_electric_recommend_name, whose RelativeLayout root is exposed twice: as rootView
 * and as layoutElectricName, which are the same object. bind needs only one lookup, for
 * tv_electric_name. If that view is absent, bind throws a NullPointerException naming it.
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

// View binding for the adapter_electric_recommend_name layout.
public final class AdapterElectricRecommendNameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This view is not found by id. bind assigns the root itself here, so a change made through this
   * field also shows through rootView.
   */
  @NonNull
  public final RelativeLayout layoutElectricName;

  @NonNull
  public final TextView tvElectricName;

  public AdapterElectricRecommendNameBinding(@NonNull RelativeLayout rootView,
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
  public static AdapterElectricRecommendNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterElectricRecommendNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_electric_recommend_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterElectricRecommendNameBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that could not be found.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException before tv_electric_name is searched for.
      RelativeLayout layoutElectricName = (RelativeLayout) rootView;

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      // The same root is passed twice, once for each field.
      return new AdapterElectricRecommendNameBinding((RelativeLayout) rootView, layoutElectricName,
          tvElectricName);
    }
    // Reached only when tv_electric_name is absent, because that is the only lookup that can break
    // out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
