/*
 * Gives typed access to the dialog_select_curtain_panel_command layout. It has open and close
 * controls, each an image paired with a LinearLayout, plus name, cancel and save texts. Callers
 * get an instance from inflate, which creates the layout, or from bind, which wraps a view tree
 * that is already inflated. Both paths end in the constructor with seven views found by id. The
 * fields are final, so a changed tree needs a new call to bind.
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

public final class DialogSelectCurtainPanelCommandBinding implements ViewBinding {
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
   * Stores the seven children and the root unchanged. The order of the LinearLayout and TextView
   * parameters must match the call in bind, because same-typed arguments can be swapped without a
   * compile error.
   */
  public DialogSelectCurtainPanelCommandBinding(@NonNull LinearLayout rootView,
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
  public static DialogSelectCurtainPanelCommandBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCurtainPanelCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the root gets LayoutParams for that parent but is not yet added. The
    // branch below adds it only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_curtain_panel_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCurtainPanelCommandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The seven lookups run in declaration order. The first null breaks out with id set, so
    // exactly one missing view is reported per call.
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

      // The close and open containers are looked up after both images. So a layout missing both
      // image_electric_open and layout_electric_close reports the image.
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

      // The root is cast, not looked up, so the view passed to bind must itself be the
      // LinearLayout root.
      return new DialogSelectCurtainPanelCommandBinding((LinearLayout) rootView,
          imageElectricClose, imageElectricOpen, layoutElectricClose, layoutElectricOpen, tvCancel,
          tvElectricName, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
