/*
 * Binds adapter_electric_recommend_name_head: a LinearLayout root with one TextView,
 * tv_electric_name_head. inflate builds the tree and hands it to bind. bind either returns a
 * binding holding both views or throws a NullPointerException naming the missing id.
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

// View binding for the adapter_electric_recommend_name_head layout.
public final class AdapterElectricRecommendNameHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvElectricNameHead;

  public AdapterElectricRecommendNameHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvElectricNameHead) {
    this.rootView = rootView;
    this.tvElectricNameHead = tvElectricNameHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterElectricRecommendNameHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterElectricRecommendNameHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but addView below attaches the root only on request. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_electric_recommend_name_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterElectricRecommendNameHeadBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that could not be found.
    int id;
    // There is only one lookup, so breaking out here means tv_electric_name_head was not found.
    missingId: {
      id = R.id.tv_electric_name_head;
      TextView tvElectricNameHead = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricNameHead == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new AdapterElectricRecommendNameHeadBinding((LinearLayout) rootView,
          tvElectricNameHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name that getResourceName returns
    // for id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
