/*
 * Maps the dialog_select_roller_shutter_command layout onto typed fields: three image and layout
 * pairs labelled drop, rise and stop, plus cancel, name and save text views. inflate creates the
 * tree from the layout and passes it to bind. bind finds all nine children under the LinearLayout
 * root before constructing the binding. The first lookup that fails stops the search and leads to
 * a NullPointerException naming that id, so a returned binding never has an empty field.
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

public final class DialogSelectRollerShutterCommandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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
   * Copies references only and validates nothing, so views passed here directly must already match
   * what bind would have found.
   */
  public DialogSelectRollerShutterCommandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageElectricDrop, @NonNull ImageView imageElectricRise,
      @NonNull ImageView imageElectricStop, @NonNull LinearLayout layoutElectricDrop,
      @NonNull LinearLayout layoutElectricRise, @NonNull LinearLayout layoutElectricStop,
      @NonNull TextView tvCancel, @NonNull TextView tvElectricName, @NonNull TextView tvSave) {
    this.rootView = rootView;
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
    // Hands back the constructor's LinearLayout under its own type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogSelectRollerShutterCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the detached root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRollerShutterCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, because with true LayoutInflater
    // returns the parent; parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_select_roller_shutter_command, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; bind runs after this, so a
      // throw there leaves the root already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRollerShutterCommandBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // The labeled block and breaks send any failed lookup to the throw after the block. Example:
    // if the three image views and layout_electric_drop are found but layout_electric_rise is
    // missing, id stays R.id.layout_electric_rise, and no later id is ever checked.
    missingId: {
      id = R.id.image_electric_drop;
      // findChildViewById gives null when nothing under rootView carries this id; a match of the
      // wrong class fails the cast on assignment instead.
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

      // Runs only once all nine lookups succeed; a root that is not a LinearLayout fails this cast
      // with ClassCastException.
      return new DialogSelectRollerShutterCommandBinding((LinearLayout) rootView,
          imageElectricDrop, imageElectricRise, imageElectricStop, layoutElectricDrop,
          layoutElectricRise, layoutElectricStop, tvCancel, tvElectricName, tvSave);
    }
    // The resource name, not the bare int, goes into the message, so the failure points to the id
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
