/*
 * Binds a lock-relation row layout to typed references for two text views: a name label and an
 * open control. inflate creates the row and forwards its root to bind. bind requires both children
 * to be present and otherwise throws, naming the first absent one. The instance just carries the
 * root and the two references for the caller to fill in.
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

public final class AdapterBriroLinCameraRelationLockBinding implements ViewBinding {
  /**
   * Row root, handed back by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvOpen;

  public AdapterBriroLinCameraRelationLockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvElectricName, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.tvElectricName = tvElectricName;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBriroLinCameraRelationLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBriroLinCameraRelationLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching. Attaching, if requested, is done by
    // addView below.
    View root = inflater.inflate(R.layout.adapter_tan_ge_camera_relation_lock, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBriroLinCameraRelationLockBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // A break here jumps straight to the error path, carrying the id of the failed lookup. If
    // tv_electric_name is found but tv_open is not, the exception reports tv_open.
    missingId: {
      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new AdapterBriroLinCameraRelationLockBinding((LinearLayout) rootView, tvElectricName,
          tvOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
