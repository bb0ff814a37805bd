/*
 * Binds the tea-service command dialog's twenty required views, inflated from
 * R.layout.dialog_select_tea_service_command, to final fields. Both inflate overloads end in bind,
 * which looks up nine ImageViews, nine LinearLayouts and two TextViews by ID and then calls the
 * constructor, so a returned binding holds every view. Unlike the switch-socket, television and
 * lock bindings, this one has no tv_electric_name view. Its tv_cancel and tv_save are the same
 * app-wide IDs those bindings use.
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

public final class DialogSelectTeaServiceCommandBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each image_* field here has a layout_* field with the same suffix: boil water open and close,
   * lamp open and close, return and send tea, and tea service drop, rise and stop.
   */
  @NonNull
  public final ImageView imageBoilWaterClose;

  @NonNull
  public final ImageView imageBoilWaterOpen;

  @NonNull
  public final ImageView imageLampClose;

  @NonNull
  public final ImageView imageLampOpen;

  @NonNull
  public final ImageView imageReturnTea;

  @NonNull
  public final ImageView imageSendTea;

  @NonNull
  public final ImageView imageTeaServiceDrop;

  @NonNull
  public final ImageView imageTeaServiceRise;

  @NonNull
  public final ImageView imageTeaServiceStop;

  @NonNull
  public final LinearLayout layoutBoilWaterClose;

  @NonNull
  public final LinearLayout layoutBoilWaterOpen;

  @NonNull
  public final LinearLayout layoutLampClose;

  @NonNull
  public final LinearLayout layoutLampOpen;

  @NonNull
  public final LinearLayout layoutReturnTea;

  @NonNull
  public final LinearLayout layoutSendTea;

  @NonNull
  public final LinearLayout layoutTeaServiceDrop;

  @NonNull
  public final LinearLayout layoutTeaServiceRise;

  @NonNull
  public final LinearLayout layoutTeaServiceStop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  public DialogSelectTeaServiceCommandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageBoilWaterClose, @NonNull ImageView imageBoilWaterOpen,
      @NonNull ImageView imageLampClose, @NonNull ImageView imageLampOpen,
      @NonNull ImageView imageReturnTea, @NonNull ImageView imageSendTea,
      @NonNull ImageView imageTeaServiceDrop, @NonNull ImageView imageTeaServiceRise,
      @NonNull ImageView imageTeaServiceStop, @NonNull LinearLayout layoutBoilWaterClose,
      @NonNull LinearLayout layoutBoilWaterOpen, @NonNull LinearLayout layoutLampClose,
      @NonNull LinearLayout layoutLampOpen, @NonNull LinearLayout layoutReturnTea,
      @NonNull LinearLayout layoutSendTea, @NonNull LinearLayout layoutTeaServiceDrop,
      @NonNull LinearLayout layoutTeaServiceRise, @NonNull LinearLayout layoutTeaServiceStop,
      @NonNull TextView tvCancel, @NonNull TextView tvSave) {
    // Parameters are positional and many share a type. Swapping two ImageViews, say imageLampClose
    // and imageLampOpen, in the call from bind would compile and silently cross the fields.
    this.rootView = rootView;
    this.imageBoilWaterClose = imageBoilWaterClose;
    this.imageBoilWaterOpen = imageBoilWaterOpen;
    this.imageLampClose = imageLampClose;
    this.imageLampOpen = imageLampOpen;
    this.imageReturnTea = imageReturnTea;
    this.imageSendTea = imageSendTea;
    this.imageTeaServiceDrop = imageTeaServiceDrop;
    this.imageTeaServiceRise = imageTeaServiceRise;
    this.imageTeaServiceStop = imageTeaServiceStop;
    this.layoutBoilWaterClose = layoutBoilWaterClose;
    this.layoutBoilWaterOpen = layoutBoilWaterOpen;
    this.layoutLampClose = layoutLampClose;
    this.layoutLampOpen = layoutLampOpen;
    this.layoutReturnTea = layoutReturnTea;
    this.layoutSendTea = layoutSendTea;
    this.layoutTeaServiceDrop = layoutTeaServiceDrop;
    this.layoutTeaServiceRise = layoutTeaServiceRise;
    this.layoutTeaServiceStop = layoutTeaServiceStop;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  /**
   * Declared to return LinearLayout rather than View, so callers get the root's concrete type
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTeaServiceCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: without a parent, no layout params are generated from the root tag; the
    // three-argument form with a parent gets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTeaServiceCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root instead of parent, which bind needs.
    // parent only supplies layout params here, and attaching is a separate step.
    View root = inflater.inflate(R.layout.dialog_select_tea_service_command, parent, false);
    // attachToParent true with a null parent fails at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTeaServiceCommandBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: images first, then layouts, then the two text views. id is
    // assigned before each one, so the first failed lookup breaks out with id naming that view. If
    // both lamp images were absent, only image_lamp_close would be reported, as it is checked
    // first.
    missingId: {
      id = R.id.image_boil_water_close;
      ImageView imageBoilWaterClose = ViewBindings.findChildViewById(rootView, id);
      if (imageBoilWaterClose == null) {
        break missingId;
      }

      id = R.id.image_boil_water_open;
      ImageView imageBoilWaterOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageBoilWaterOpen == null) {
        break missingId;
      }

      id = R.id.image_lamp_close;
      ImageView imageLampClose = ViewBindings.findChildViewById(rootView, id);
      if (imageLampClose == null) {
        break missingId;
      }

      id = R.id.image_lamp_open;
      ImageView imageLampOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageLampOpen == null) {
        break missingId;
      }

      id = R.id.image_return_tea;
      ImageView imageReturnTea = ViewBindings.findChildViewById(rootView, id);
      if (imageReturnTea == null) {
        break missingId;
      }

      id = R.id.image_send_tea;
      ImageView imageSendTea = ViewBindings.findChildViewById(rootView, id);
      if (imageSendTea == null) {
        break missingId;
      }

      id = R.id.image_tea_service_drop;
      ImageView imageTeaServiceDrop = ViewBindings.findChildViewById(rootView, id);
      if (imageTeaServiceDrop == null) {
        break missingId;
      }

      id = R.id.image_tea_service_rise;
      ImageView imageTeaServiceRise = ViewBindings.findChildViewById(rootView, id);
      if (imageTeaServiceRise == null) {
        break missingId;
      }

      id = R.id.image_tea_service_stop;
      ImageView imageTeaServiceStop = ViewBindings.findChildViewById(rootView, id);
      if (imageTeaServiceStop == null) {
        break missingId;
      }

      id = R.id.layout_boil_water_close;
      LinearLayout layoutBoilWaterClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoilWaterClose == null) {
        break missingId;
      }

      id = R.id.layout_boil_water_open;
      LinearLayout layoutBoilWaterOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoilWaterOpen == null) {
        break missingId;
      }

      id = R.id.layout_lamp_close;
      LinearLayout layoutLampClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutLampClose == null) {
        break missingId;
      }

      id = R.id.layout_lamp_open;
      LinearLayout layoutLampOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutLampOpen == null) {
        break missingId;
      }

      id = R.id.layout_return_tea;
      LinearLayout layoutReturnTea = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnTea == null) {
        break missingId;
      }

      id = R.id.layout_send_tea;
      LinearLayout layoutSendTea = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendTea == null) {
        break missingId;
      }

      id = R.id.layout_tea_service_drop;
      LinearLayout layoutTeaServiceDrop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeaServiceDrop == null) {
        break missingId;
      }

      id = R.id.layout_tea_service_rise;
      LinearLayout layoutTeaServiceRise = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeaServiceRise == null) {
        break missingId;
      }

      id = R.id.layout_tea_service_stop;
      LinearLayout layoutTeaServiceStop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeaServiceStop == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The cast to LinearLayout throws
      // ClassCastException if bind is handed a root of another type.
      return new DialogSelectTeaServiceCommandBinding((LinearLayout) rootView,
          imageBoilWaterClose, imageBoilWaterOpen, imageLampClose, imageLampOpen, imageReturnTea,
          imageSendTea, imageTeaServiceDrop, imageTeaServiceRise, imageTeaServiceStop,
          layoutBoilWaterClose, layoutBoilWaterOpen, layoutLampClose, layoutLampOpen,
          layoutReturnTea, layoutSendTea, layoutTeaServiceDrop, layoutTeaServiceRise,
          layoutTeaServiceStop, tvCancel, tvSave);
    }
    // getResourceName maps the failing int ID back to a package:id/name string, so the message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
