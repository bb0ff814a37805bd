/*
 * Holds typed references to the views of the dialog_select_wifi_roller_shutter_command layout: a
 * LinearLayout root plus nine children, covering drop, rise and stop rows with their icons, a name
 * label, and cancel and save text views. inflate creates the tree and hands it to bind. bind looks
 * up each child by ID in a fixed order and throws on the first one that is absent, so a returned
 * binding has every field set.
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

/**
 * {@link ViewBinding} 用于 layout {@code dialog_select_wifi_roller_shutter_command.xml}.
 */
public final class DialogSelectWifiRollerShutterCommandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imageElectricDrop;

  @NonNull
  public final ImageView imageElectricRise;

  @NonNull
  public final ImageView imageElectricStop;

  @NonNull
  public final LinearLayout layoutElectricDrop;

  @NonNull
  public final LinearLayout layoutElectricRise;

  @NonNull
  public final LinearLayout layoutElectricStop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvSave;

  /**
   * Stores the arguments without null checks or any lookup; bind is the path that confirms each
   * view exists.
   */
  public DialogSelectWifiRollerShutterCommandBinding(@NonNull LinearLayout root,
      @NonNull ImageView imageElectricDrop, @NonNull ImageView imageElectricRise,
      @NonNull ImageView imageElectricStop, @NonNull LinearLayout layoutElectricDrop,
      @NonNull LinearLayout layoutElectricRise, @NonNull LinearLayout layoutElectricStop,
      @NonNull TextView tvCancel, @NonNull TextView tvElectricName, @NonNull TextView tvSave) {
    this.root = root;
    this.imageElectricDrop = imageElectricDrop;
    this.imageElectricRise = imageElectricRise;
    this.imageElectricStop = imageElectricStop;
    this.layoutElectricDrop = layoutElectricDrop;
    this.layoutElectricRise = layoutElectricRise;
    this.layoutElectricStop = layoutElectricStop;
    this.tvCancel = tvCancel;
    this.tvElectricName = tvElectricName;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is created with no parent and is not
   * attached.
   */
  @NonNull
  public static DialogSelectWifiRollerShutterCommandBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectWifiRollerShutterCommandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned View is the layout root, which bind casts; passing true would
    // return parent instead. parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_select_wifi_roller_shutter_command, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a LinearLayout, and the nine IDs are searched for beneath it.
   */
  @NonNull
  public static DialogSelectWifiRollerShutterCommandBinding bind(@NonNull View rootView) {
    // Tracks the current lookup, so the throw below reports the ID that broke out of the block.
    int id;
    // Any null result jumps straight to the throw. If layout_electric_rise is missing, the three
    // image lookups and layout_electric_drop succeed, id stays R.id.layout_electric_rise, and that
    // name is reported.
    missingId: {
      id = R.id.image_electric_drop;
      ImageView imageElectricDrop = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricDrop == null) {
        break missingId;
      }

      id = R.id.image_electric_rise;
      ImageView imageElectricRise = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricRise == null) {
        break missingId;
      }

      id = R.id.image_electric_stop;
      ImageView imageElectricStop = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricStop == null) {
        break missingId;
      }

      id = R.id.layout_electric_drop;
      LinearLayout layoutElectricDrop = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricDrop == null) {
        break missingId;
      }

      id = R.id.layout_electric_rise;
      LinearLayout layoutElectricRise = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricRise == null) {
        break missingId;
      }

      id = R.id.layout_electric_stop;
      LinearLayout layoutElectricStop = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricStop == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new DialogSelectWifiRollerShutterCommandBinding((LinearLayout) rootView,
          imageElectricDrop, imageElectricRise, imageElectricStop, layoutElectricDrop,
          layoutElectricRise, layoutElectricStop, tvCancel, tvElectricName, tvSave);
    }
    // Reported by resource name, such as com.calletor.solaiot:id/tv_save, rather than by integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
