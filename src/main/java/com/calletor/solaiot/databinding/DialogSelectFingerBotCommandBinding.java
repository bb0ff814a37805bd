/*
 * Gives typed access to the dialog_select_finger_bot_command layout: image and linear-layout
 * fields named open and close, plus cancel, save and name text views. Callers get an instance from
 * inflate, which inflates the layout and passes the root to bind, or they call bind on an existing
 * tree. bind requires all seven ids to be present before constructing, so the fields are never
 * null.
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

public final class DialogSelectFingerBotCommandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageElectricClose;

  @NonNull
  public final ImageView imageElectricOpen;

  @NonNull
  public final LinearLayout layoutElectricClose;

  @NonNull
  public final LinearLayout layoutElectricOpen;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvSave;

  /**
   * Stores the root and the seven views without checks. bind supplies them only after every lookup
   * has succeeded.
   */
  public DialogSelectFingerBotCommandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageElectricClose, @NonNull ImageView imageElectricOpen,
      @NonNull LinearLayout layoutElectricClose, @NonNull LinearLayout layoutElectricOpen,
      @NonNull TextView tvCancel, @NonNull TextView tvElectricName, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.imageElectricClose = imageElectricClose;
    this.imageElectricOpen = imageElectricOpen;
    this.layoutElectricClose = layoutElectricClose;
    this.layoutElectricOpen = layoutElectricOpen;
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
  public static DialogSelectFingerBotCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectFingerBotCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root for bind. With true it would
    // return parent.
    View root = inflater.inflate(R.layout.dialog_select_finger_bot_command, parent, false);
    if (attachToParent) {
      // The root is added by hand here instead, so parent has to be non-null when attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below and stop at the first absent view. With both tv_cancel and
   * tv_electric_name missing, the error names tv_cancel.
   */
  @NonNull
  public static DialogSelectFingerBotCommandBinding bind(@NonNull View rootView) {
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

      // Reached only when all seven views exist. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new DialogSelectFingerBotCommandBinding((LinearLayout) rootView, imageElectricClose,
          imageElectricOpen, layoutElectricClose, layoutElectricOpen, tvCancel, tvElectricName,
          tvSave);
    }
    // Maps the id of the absent view to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
