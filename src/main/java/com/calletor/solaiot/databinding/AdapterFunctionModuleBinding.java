/*
 * Builds a holder for the adapter_function_module layout: its RelativeLayout root, the
 * switch_compat SwitchCompat and the tv_function_module_name TextView. Both inflate overloads
 * inflate the layout and hand the root to bind, which resolves the two ids in turn and throws,
 * naming the first missing one, instead of returning a partial holder.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterFunctionModuleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView tvFunctionModuleName;

  public AdapterFunctionModuleBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat switchCompat, @NonNull TextView tvFunctionModuleName) {
    this.rootView = rootView;
    this.switchCompat = switchCompat;
    this.tvFunctionModuleName = tvFunctionModuleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFunctionModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFunctionModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_function_module, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFunctionModuleBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.switch_compat;
      // findChildViewById is generic, so if the view with this id is not a SwitchCompat the
      // assignment throws ClassCastException rather than taking the missing-view path.
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.tv_function_module_name;
      TextView tvFunctionModuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionModuleName == null) {
        break missingId;
      }

      // Both children exist and are typed; the root must be a RelativeLayout for this cast to
      // succeed.
      return new AdapterFunctionModuleBinding((RelativeLayout) rootView, switchCompat,
          tvFunctionModuleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
