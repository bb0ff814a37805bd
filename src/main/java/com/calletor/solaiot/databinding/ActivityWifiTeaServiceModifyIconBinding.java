/*
 * Binds the activity_wifi_tea_service_modify_icon layout: four FrameLayouts, four ImageViews
 * matching them by name, and a toolbar include, all under a LinearLayout root. inflate builds the
 * view tree and hands its root to bind, and bind can also be called on an existing root. bind
 * resolves the nine required ids one after another, stops at the first that is absent and reports
 * it by resource name, and otherwise passes all views to a constructor that just stores them in
 * final fields.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityWifiTeaServiceModifyIconBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageHotWaterTea;

  @NonNull
  public final ImageView imageSendTea;

  @NonNull
  public final ImageView imageTeaCabinetLamp;

  @NonNull
  public final ImageView imageTeaServiceLamp;

  @NonNull
  public final FrameLayout layoutHotWaterTea;

  @NonNull
  public final FrameLayout layoutSendTea;

  @NonNull
  public final FrameLayout layoutTeaCabinetLamp;

  @NonNull
  public final FrameLayout layoutTeaServiceLamp;

  /**
   * Holds the nested binding made in bind from the view under R.id.title, not the toolbar view
   * itself.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Only assigns fields and checks nothing, so non-null fields are assured only for instances made
   * by bind.
   */
  public ActivityWifiTeaServiceModifyIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageHotWaterTea, @NonNull ImageView imageSendTea,
      @NonNull ImageView imageTeaCabinetLamp, @NonNull ImageView imageTeaServiceLamp,
      @NonNull FrameLayout layoutHotWaterTea, @NonNull FrameLayout layoutSendTea,
      @NonNull FrameLayout layoutTeaCabinetLamp, @NonNull FrameLayout layoutTeaServiceLamp,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.imageHotWaterTea = imageHotWaterTea;
    this.imageSendTea = imageSendTea;
    this.imageTeaCabinetLamp = imageTeaCabinetLamp;
    this.imageTeaServiceLamp = imageTeaServiceLamp;
    this.layoutHotWaterTea = layoutHotWaterTea;
    this.layoutSendTea = layoutSendTea;
    this.layoutTeaCabinetLamp = layoutTeaCabinetLamp;
    this.layoutTeaServiceLamp = layoutTeaServiceLamp;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is left detached and without layout params
   * from a parent.
   */
  @NonNull
  public static ActivityWifiTeaServiceModifyIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiTeaServiceModifyIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the return value is the inflated root that bind expects;
    // attaching, when asked, is done by addView next.
    View root = inflater.inflate(R.layout.activity_wifi_tea_service_modify_icon, parent, false);
    // attachToParent may be true only with a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiTeaServiceModifyIconBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order from image_hot_water_tea to title; a null result breaks out of this
    // block with id still set to that lookup's id, so the throw after the block names it. If only
    // image_send_tea is absent, image_hot_water_tea succeeds, id becomes R.id.image_send_tea, and
    // nothing after it is searched.
    missingId: {
      id = R.id.image_hot_water_tea;
      ImageView imageHotWaterTea = ViewBindings.findChildViewById(rootView, id);
      if (imageHotWaterTea == null) {
        break missingId;
      }

      id = R.id.image_send_tea;
      ImageView imageSendTea = ViewBindings.findChildViewById(rootView, id);
      if (imageSendTea == null) {
        break missingId;
      }

      id = R.id.image_tea_cabinet_lamp;
      ImageView imageTeaCabinetLamp = ViewBindings.findChildViewById(rootView, id);
      if (imageTeaCabinetLamp == null) {
        break missingId;
      }

      id = R.id.image_tea_service_lamp;
      ImageView imageTeaServiceLamp = ViewBindings.findChildViewById(rootView, id);
      if (imageTeaServiceLamp == null) {
        break missingId;
      }

      id = R.id.layout_hot_water_tea;
      FrameLayout layoutHotWaterTea = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotWaterTea == null) {
        break missingId;
      }

      id = R.id.layout_send_tea;
      FrameLayout layoutSendTea = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendTea == null) {
        break missingId;
      }

      id = R.id.layout_tea_cabinet_lamp;
      FrameLayout layoutTeaCabinetLamp = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeaCabinetLamp == null) {
        break missingId;
      }

      id = R.id.layout_tea_service_lamp;
      FrameLayout layoutTeaServiceLamp = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeaServiceLamp == null) {
        break missingId;
      }

      // The toolbar's own views are bound through IncludeToolbarLayoutBinding.bind only after the
      // eight lookups above succeeded.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException.
      return new ActivityWifiTeaServiceModifyIconBinding((LinearLayout) rootView,
          imageHotWaterTea, imageSendTea, imageTeaCabinetLamp, imageTeaServiceLamp,
          layoutHotWaterTea, layoutSendTea, layoutTeaCabinetLamp, layoutTeaServiceLamp,
          binding_title);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
