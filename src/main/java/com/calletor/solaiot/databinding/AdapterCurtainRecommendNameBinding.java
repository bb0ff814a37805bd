/*
 * Inflates or wraps the adapter_curtain_recommend_name layout, whose RelativeLayout root doubles
 * as the layoutElectricName field and contains a TextView, tv_electric_name. inflate builds the
 * tree and hands it to bind. bind takes the root by cast and looks up only the text view. If that
 * view is missing, bind throws a NullPointerException with its resource name.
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

public final class AdapterCurtainRecommendNameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutElectricName;

  @NonNull
  public final TextView tvElectricName;

  public AdapterCurtainRecommendNameBinding(@NonNull RelativeLayout rootView,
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
  public static AdapterCurtainRecommendNameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCurtainRecommendNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching, if asked, happens
    // below.
    View root = inflater.inflate(R.layout.adapter_curtain_recommend_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCurtainRecommendNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the electric name layout.
      RelativeLayout layoutElectricName = (RelativeLayout) rootView;

      // findChildViewById searches below the root, so this is the only lookup; the root is taken
      // by cast rather than by ID.
      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      // rootView and layoutElectricName receive the same object, so both fields refer to one view,
      // and a non-RelativeLayout root fails at the earlier cast.
      return new AdapterCurtainRecommendNameBinding((RelativeLayout) rootView, layoutElectricName,
          tvElectricName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
