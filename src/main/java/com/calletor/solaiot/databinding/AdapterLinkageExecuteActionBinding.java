/*
 * Binds a linkage action row to typed fields: a LinearLayout root with a delete image, an icon
 * image and three text views under the action, name and status ids. Inflation goes through the
 * inflate overloads into bind. bind resolves five children in a fixed order and throws with the
 * first missing id, so it never returns a binding with a null field.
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

public final class AdapterLinkageExecuteActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final TextView tvElectricAction;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvElectricStatus;

  /**
   * Stores the six views in field order; passing them here directly bypasses the lookups in bind.
   */
  public AdapterLinkageExecuteActionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDelete, @NonNull ImageView imageElectricIcon,
      @NonNull TextView tvElectricAction, @NonNull TextView tvElectricName,
      @NonNull TextView tvElectricStatus) {
    this.rootView = rootView;
    this.imageDelete = imageDelete;
    this.imageElectricIcon = imageElectricIcon;
    this.tvElectricAction = tvElectricAction;
    this.tvElectricName = tvElectricName;
    this.tvElectricStatus = tvElectricStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLinkageExecuteActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, giving a detached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLinkageExecuteActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout parameters; the addView
    // below attaches when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_linkage_execute_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLinkageExecuteActionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    // Children are checked in the order delete, icon, action, name, status; for example, with the
    // icon and status both missing, the break comes at image_electric_icon and the message names
    // that id.
    missingId: {
      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.image_electric_icon;
      ImageView imageElectricIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricIcon == null) {
        break missingId;
      }

      id = R.id.tv_electric_action;
      TextView tvElectricAction = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricAction == null) {
        break missingId;
      }

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      id = R.id.tv_electric_status;
      TextView tvElectricStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricStatus == null) {
        break missingId;
      }

      // Runs only when all five lookups found their view; throws ClassCastException if the root is
      // not a LinearLayout.
      return new AdapterLinkageExecuteActionBinding((LinearLayout) rootView, imageDelete,
          imageElectricIcon, tvElectricAction, tvElectricName, tvElectricStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
