/*
 * Binds an empty-state layout that has no children to look up, so the binding is only its
 * RelativeLayout root. inflate builds view_adapter_empty_data_room_electric and passes it straight
 * to bind.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calletor.solaiot.R;

public final class ViewAdapterEmptyDataRoomElectricBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ViewAdapterEmptyDataRoomElectricBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdapterEmptyDataRoomElectricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdapterEmptyDataRoomElectricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_adapter_empty_data_room_electric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdapterEmptyDataRoomElectricBinding bind(@NonNull View rootView) {
    // Unlike the other bindings there are no child ids to report, so a null root is rejected by
    // name here instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RelativeLayout throws ClassCastException at this cast.
    return new ViewAdapterEmptyDataRoomElectricBinding((RelativeLayout) rootView);
  }
}
