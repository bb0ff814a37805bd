/*
 * Wraps one adapter_voice_panel_relation_electric_list row, a LinearLayout holding a delete image,
 * an icon and three text views for action, name and status. The inflate overloads create the tree
 * and always finish in bind, which checks the five children by id in a fixed order and builds the
 * holder only when all are present. A missing child ends the check at once with a
 * NullPointerException naming it, so later children are never looked up.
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

public final class AdapterVoicePanelRelationElectricListBinding implements ViewBinding {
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
   * Assigns the references without checks; only bind guarantees each is a real child of rootView.
   */
  public AdapterVoicePanelRelationElectricListBinding(@NonNull LinearLayout rootView,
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
  public static AdapterVoicePanelRelationElectricListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVoicePanelRelationElectricListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the row itself; a non-null parent still supplies
    // layout params, and attachToParent true needs that parent non-null for addView.
    View root = inflater.inflate(R.layout.adapter_voice_panel_relation_electric_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVoicePanelRelationElectricListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Example: if image_delete exists but tv_electric_action does not, the third check breaks
      // out with id set to tv_electric_action, and name and status are never searched.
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

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new AdapterVoicePanelRelationElectricListBinding((LinearLayout) rootView, imageDelete,
          imageElectricIcon, tvElectricAction, tvElectricName, tvElectricStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
