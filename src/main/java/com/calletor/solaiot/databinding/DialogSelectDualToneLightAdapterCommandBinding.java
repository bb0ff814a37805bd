/*
 * Gives typed access to the views of the dialog_select_dual_tone_light_adapter_command layout, so
 * callers use fields instead of repeated id lookups. An instance comes from inflate, which builds
 * the view tree and passes it to bind, or from calling bind directly on a tree inflated elsewhere.
 * bind looks up all fifteen child ids in a fixed order and constructs the object only when every
 * one is found. Each field is therefore non-null and, being final, never changes afterwards.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class DialogSelectDualToneLightAdapterCommandBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts whatever root it is given to LinearLayout, so the
   * layout's top element has to be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageBrightness;

  @NonNull
  public final ImageView imageColorTemperature;

  @NonNull
  public final ImageView imageElectricClose;

  @NonNull
  public final ImageView imageElectricOpen;

  @NonNull
  public final FrameLayout layoutBrightness;

  @NonNull
  public final FrameLayout layoutColorTemperature;

  @NonNull
  public final LinearLayout layoutElectricClose;

  @NonNull
  public final LinearLayout layoutElectricOpen;

  /**
   * No listeners are set in this class, so nothing here keeps tvBrightnessValue or
   * tvColorTemperatureValue in step with the seek bars.
   */
  @NonNull
  public final SeekBar seekBarBrightness;

  @NonNull
  public final SeekBar seekBarColorTemperature;

  @NonNull
  public final TextView tvBrightnessValue;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvColorTemperatureValue;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvSave;

  /**
   * Stores the views as given and checks nothing. The non-null guarantee comes from bind, which
   * calls this only after every lookup has succeeded. Parameters follow field order, so adding a
   * view needs a new field, a new parameter, a new lookup and a new constructor argument in bind.
   */
  public DialogSelectDualToneLightAdapterCommandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageBrightness, @NonNull ImageView imageColorTemperature,
      @NonNull ImageView imageElectricClose, @NonNull ImageView imageElectricOpen,
      @NonNull FrameLayout layoutBrightness, @NonNull FrameLayout layoutColorTemperature,
      @NonNull LinearLayout layoutElectricClose, @NonNull LinearLayout layoutElectricOpen,
      @NonNull SeekBar seekBarBrightness, @NonNull SeekBar seekBarColorTemperature,
      @NonNull TextView tvBrightnessValue, @NonNull TextView tvCancel,
      @NonNull TextView tvColorTemperatureValue, @NonNull TextView tvElectricName,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.imageBrightness = imageBrightness;
    this.imageColorTemperature = imageColorTemperature;
    this.imageElectricClose = imageElectricClose;
    this.imageElectricOpen = imageElectricOpen;
    this.layoutBrightness = layoutBrightness;
    this.layoutColorTemperature = layoutColorTemperature;
    this.layoutElectricClose = layoutElectricClose;
    this.layoutElectricOpen = layoutElectricOpen;
    this.seekBarBrightness = seekBarBrightness;
    this.seekBarColorTemperature = seekBarColorTemperature;
    this.tvBrightnessValue = tvBrightnessValue;
    this.tvCancel = tvCancel;
    this.tvColorTemperatureValue = tvColorTemperatureValue;
    this.tvElectricName = tvElectricName;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDualToneLightAdapterCommandBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDualToneLightAdapterCommandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attach set it returns parent instead of
    // the new root, and bind needs the root. Passing parent still lets it build matching layout
    // params.
    View root = inflater.inflate(R.layout.dialog_select_dual_tone_light_adapter_command, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, so parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id under rootView in the order below. The first miss breaks out before the
   * return, leaving id set to that view's id. For example, if tv_cancel and tv_save were both
   * absent, the search stops at tv_cancel and the error names only tv_cancel.
   */
  @NonNull
  public static DialogSelectDualToneLightAdapterCommandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.image_brightness;
      ImageView imageBrightness = ViewBindings.findChildViewById(rootView, id);
      if (imageBrightness == null) {
        break missingId;
      }

      id = R.id.image_color_temperature;
      ImageView imageColorTemperature = ViewBindings.findChildViewById(rootView, id);
      if (imageColorTemperature == null) {
        break missingId;
      }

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

      id = R.id.layout_brightness;
      FrameLayout layoutBrightness = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrightness == null) {
        break missingId;
      }

      id = R.id.layout_color_temperature;
      FrameLayout layoutColorTemperature = ViewBindings.findChildViewById(rootView, id);
      if (layoutColorTemperature == null) {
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

      id = R.id.seek_bar_brightness;
      SeekBar seekBarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBrightness == null) {
        break missingId;
      }

      id = R.id.seek_bar_color_temperature;
      SeekBar seekBarColorTemperature = ViewBindings.findChildViewById(rootView, id);
      if (seekBarColorTemperature == null) {
        break missingId;
      }

      id = R.id.tv_brightness_value;
      TextView tvBrightnessValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightnessValue == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_color_temperature_value;
      TextView tvColorTemperatureValue = ViewBindings.findChildViewById(rootView, id);
      if (tvColorTemperatureValue == null) {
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

      // Reached only after all fifteen lookups succeeded. If the root is not a LinearLayout, the
      // cast throws ClassCastException rather than the missing-view error.
      return new DialogSelectDualToneLightAdapterCommandBinding((LinearLayout) rootView,
          imageBrightness, imageColorTemperature, imageElectricClose, imageElectricOpen,
          layoutBrightness, layoutColorTemperature, layoutElectricClose, layoutElectricOpen,
          seekBarBrightness, seekBarColorTemperature, tvBrightnessValue, tvCancel,
          tvColorTemperatureValue, tvElectricName, tvSave);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, ending
    // in id/tv_save for the save text view, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required view fails here, at bind time, instead of leaving a null field
    // to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
