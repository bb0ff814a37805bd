/*
 * Holds typed references to the views of one inflated layout: nine text buttons, four icons, four
 * name labels and an included toolbar with refresh and more actions. The inflate overloads create
 * the view tree and pass it to bind. bind looks up every child by id, aborts with the resource
 * name of the first missing one, and otherwise builds the binding in one constructor call. Callers
 * use getRoot plus the public final fields, which are set only in the constructor.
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
 * An instance made through bind always has every field non-null, because a single failed lookup
 * throws before construction.
 */
public final class ActivityTeaServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnBoilWaterClose;

  @NonNull
  public final TextView btnBoilWaterOpen;

  @NonNull
  public final TextView btnLampClose;

  @NonNull
  public final TextView btnLampOpen;

  @NonNull
  public final TextView btnReturnTea;

  @NonNull
  public final TextView btnSendTea;

  @NonNull
  public final TextView btnTeaServiceDrop;

  @NonNull
  public final TextView btnTeaServiceRise;

  @NonNull
  public final TextView btnTeaServiceStop;

  @NonNull
  public final ImageView imageBoilWater;

  @NonNull
  public final ImageView imageLamp;

  @NonNull
  public final ImageView imageSendTea;

  @NonNull
  public final ImageView imageTeaService;

  /**
   * title is a nested binding for the included toolbar layout, not a view, so the toolbar's inner
   * views are reached through its own fields.
   */
  @NonNull
  public final IncludeToolbarRefreshMoreLayoutBinding title;

  @NonNull
  public final TextView tvBoilWaterName;

  @NonNull
  public final TextView tvLampName;

  @NonNull
  public final TextView tvSendTeaName;

  @NonNull
  public final TextView tvTeaServiceName;

  /**
   * The argument order must match the order of the field assignments below. bind passes
   * binding_title in the fifteenth position, between the last icon and the first name label.
   */
  public ActivityTeaServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBoilWaterClose, @NonNull TextView btnBoilWaterOpen,
      @NonNull TextView btnLampClose, @NonNull TextView btnLampOpen, @NonNull TextView btnReturnTea,
      @NonNull TextView btnSendTea, @NonNull TextView btnTeaServiceDrop,
      @NonNull TextView btnTeaServiceRise, @NonNull TextView btnTeaServiceStop,
      @NonNull ImageView imageBoilWater, @NonNull ImageView imageLamp,
      @NonNull ImageView imageSendTea, @NonNull ImageView imageTeaService,
      @NonNull IncludeToolbarRefreshMoreLayoutBinding title, @NonNull TextView tvBoilWaterName,
      @NonNull TextView tvLampName, @NonNull TextView tvSendTeaName,
      @NonNull TextView tvTeaServiceName) {
    this.rootView = rootView;
    this.btnBoilWaterClose = btnBoilWaterClose;
    this.btnBoilWaterOpen = btnBoilWaterOpen;
    this.btnLampClose = btnLampClose;
    this.btnLampOpen = btnLampOpen;
    this.btnReturnTea = btnReturnTea;
    this.btnSendTea = btnSendTea;
    this.btnTeaServiceDrop = btnTeaServiceDrop;
    this.btnTeaServiceRise = btnTeaServiceRise;
    this.btnTeaServiceStop = btnTeaServiceStop;
    this.imageBoilWater = imageBoilWater;
    this.imageLamp = imageLamp;
    this.imageSendTea = imageSendTea;
    this.imageTeaService = imageTeaService;
    this.title = title;
    this.tvBoilWaterName = tvBoilWaterName;
    this.tvLampName = tvLampName;
    this.tvSendTeaName = tvSendTeaName;
    this.tvTeaServiceName = tvTeaServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root stored at construction, the view a caller installs on screen.
    return rootView;
  }

  @NonNull
  public static ActivityTeaServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root unattached, with no container to supply
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeaServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the root is added once by the explicit addView below instead
    // of twice.
    View root = inflater.inflate(R.layout.activity_tea_service, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind comes after addView, a layout missing a view throws while its root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTeaServiceBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with its id kept for the error message.
    int id;
    // Each id is tried in turn. For example, if image_lamp and tv_lamp_name are both absent, the
    // error names image_lamp, since the icons are looked up before the name labels.
    missingId: {
      id = R.id.btn_boil_water_close;
      TextView btnBoilWaterClose = ViewBindings.findChildViewById(rootView, id);
      if (btnBoilWaterClose == null) {
        break missingId;
      }

      id = R.id.btn_boil_water_open;
      TextView btnBoilWaterOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnBoilWaterOpen == null) {
        break missingId;
      }

      id = R.id.btn_lamp_close;
      TextView btnLampClose = ViewBindings.findChildViewById(rootView, id);
      if (btnLampClose == null) {
        break missingId;
      }

      id = R.id.btn_lamp_open;
      TextView btnLampOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnLampOpen == null) {
        break missingId;
      }

      id = R.id.btn_return_tea;
      TextView btnReturnTea = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnTea == null) {
        break missingId;
      }

      id = R.id.btn_send_tea;
      TextView btnSendTea = ViewBindings.findChildViewById(rootView, id);
      if (btnSendTea == null) {
        break missingId;
      }

      id = R.id.btn_tea_service_drop;
      TextView btnTeaServiceDrop = ViewBindings.findChildViewById(rootView, id);
      if (btnTeaServiceDrop == null) {
        break missingId;
      }

      id = R.id.btn_tea_service_rise;
      TextView btnTeaServiceRise = ViewBindings.findChildViewById(rootView, id);
      if (btnTeaServiceRise == null) {
        break missingId;
      }

      id = R.id.btn_tea_service_stop;
      TextView btnTeaServiceStop = ViewBindings.findChildViewById(rootView, id);
      if (btnTeaServiceStop == null) {
        break missingId;
      }

      id = R.id.image_boil_water;
      ImageView imageBoilWater = ViewBindings.findChildViewById(rootView, id);
      if (imageBoilWater == null) {
        break missingId;
      }

      id = R.id.image_lamp;
      ImageView imageLamp = ViewBindings.findChildViewById(rootView, id);
      if (imageLamp == null) {
        break missingId;
      }

      id = R.id.image_send_tea;
      ImageView imageSendTea = ViewBindings.findChildViewById(rootView, id);
      if (imageSendTea == null) {
        break missingId;
      }

      id = R.id.image_tea_service;
      ImageView imageTeaService = ViewBindings.findChildViewById(rootView, id);
      if (imageTeaService == null) {
        break missingId;
      }

      id = R.id.title;
      // The title lookup comes before the four name labels, so a missing toolbar include is
      // reported ahead of any missing label.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included toolbar is bound as soon as it is found, before the remaining labels are
      // looked up.
      IncludeToolbarRefreshMoreLayoutBinding binding_title = IncludeToolbarRefreshMoreLayoutBinding.bind(title);

      id = R.id.tv_boil_water_name;
      TextView tvBoilWaterName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoilWaterName == null) {
        break missingId;
      }

      id = R.id.tv_lamp_name;
      TextView tvLampName = ViewBindings.findChildViewById(rootView, id);
      if (tvLampName == null) {
        break missingId;
      }

      id = R.id.tv_send_tea_name;
      TextView tvSendTeaName = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTeaName == null) {
        break missingId;
      }

      id = R.id.tv_tea_service_name;
      TextView tvTeaServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaServiceName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type ends here in a
      // ClassCastException.
      return new ActivityTeaServiceBinding((LinearLayout) rootView, btnBoilWaterClose,
          btnBoilWaterOpen, btnLampClose, btnLampOpen, btnReturnTea, btnSendTea, btnTeaServiceDrop,
          btnTeaServiceRise, btnTeaServiceStop, imageBoilWater, imageLamp, imageSendTea,
          imageTeaService, binding_title, tvBoilWaterName, tvLampName, tvSendTeaName,
          tvTeaServiceName);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName gives a
    // package:id/name string, so a missing stop button yields a message ending in
    // id/btn_tea_service_stop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
