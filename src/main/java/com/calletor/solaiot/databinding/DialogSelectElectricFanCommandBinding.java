/*
 * Gives typed access to the views of the dialog_select_electric_fan_command layout: image and
 * linear-layout fields named open, close and stop, plus cancel, save and name text views. inflate
 * builds the tree and hands it to bind. bind checks all nine ids in a fixed order before
 * constructing, so every field is non-null once an instance exists.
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

public final class DialogSelectElectricFanCommandBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageElectricClose;

  @NonNull
  public final ImageView imageElectricOpen;

  @NonNull
  public final ImageView imageElectricStop;

  @NonNull
  public final LinearLayout layoutElectricClose;

  @NonNull
  public final LinearLayout layoutElectricOpen;

  @NonNull
  public final LinearLayout layoutElectricStop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvSave;

  /**
   * Assigns the views without checks. Only bind's complete lookup guarantees they are all present.
   */
  public DialogSelectElectricFanCommandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageElectricClose, @NonNull ImageView imageElectricOpen,
      @NonNull ImageView imageElectricStop, @NonNull LinearLayout layoutElectricClose,
      @NonNull LinearLayout layoutElectricOpen, @NonNull LinearLayout layoutElectricStop,
      @NonNull TextView tvCancel, @NonNull TextView tvElectricName, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.imageElectricClose = imageElectricClose;
    this.imageElectricOpen = imageElectricOpen;
    this.imageElectricStop = imageElectricStop;
    this.layoutElectricClose = layoutElectricClose;
    this.layoutElectricOpen = layoutElectricOpen;
    this.layoutElectricStop = layoutElectricStop;
    this.tvCancel = tvCancel;
    this.tvElectricName = tvElectricName;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectElectricFanCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectElectricFanCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root for bind rather than parent.
    // parent is passed only so layout params can be built from it.
    View root = inflater.inflate(R.layout.dialog_select_electric_fan_command, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The nine lookups run in the order below and stop at the first absent view. If both
   * image_electric_stop and tv_save are missing, the block is left at image_electric_stop, so the
   * error names only that id.
   */
  @NonNull
  public static DialogSelectElectricFanCommandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.image_electric_close;
      ImageView imageElectricClose = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricClose == null) {
        break missingId;
      }

      id = R.id.image_electric_open;
      ImageView imageElectricOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricOpen == null) {
        break missingId;
      }

      id = R.id.image_electric_stop;
      ImageView imageElectricStop = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricStop == null) {
        break missingId;
      }

      id = R.id.layout_electric_close;
      LinearLayout layoutElectricClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricClose == null) {
        break missingId;
      }

      id = R.id.layout_electric_open;
      LinearLayout layoutElectricOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricOpen == null) {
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

      // Reached only when all nine views were found. A root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new DialogSelectElectricFanCommandBinding((LinearLayout) rootView, imageElectricClose,
          imageElectricOpen, imageElectricStop, layoutElectricClose, layoutElectricOpen,
          layoutElectricStop, tvCancel, tvElectricName, tvSave);
    }
    // Converts the remembered id into its full resource name so the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
