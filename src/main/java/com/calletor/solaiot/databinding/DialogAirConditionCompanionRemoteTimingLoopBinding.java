/*
 * Wraps the inflated dialog_air_condition_companion_remote_timing_loop layout in an object whose
 * final fields hold its views. These are a LinearLayout root, eight ImageView and RelativeLayout
 * pairs for Monday through Sunday plus an only-once row, and the tv_cancel and tv_save text views.
 * Both inflate overloads build the view tree and hand its root to bind. bind looks up each child
 * by id, stops at the first absent one and throws, or else passes every view to the constructor.
 * After construction, callers only read the fields; nothing in the class changes them.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * Each field is final and set once by the constructor, so one instance stays tied to the single
 * view tree it was built from; a new dialog needs a new inflate or bind call.
 */
public final class DialogAirConditionCompanionRemoteTimingLoopBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout to fill this field, so the layout's top element has to
   * be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageFriday;

  @NonNull
  public final ImageView imageMonday;

  @NonNull
  public final ImageView imageOnlyOnce;

  @NonNull
  public final ImageView imageSaturday;

  @NonNull
  public final ImageView imageSunday;

  @NonNull
  public final ImageView imageThursday;

  @NonNull
  public final ImageView imageTuesday;

  @NonNull
  public final ImageView imageWednesday;

  @NonNull
  public final RelativeLayout layoutFriday;

  @NonNull
  public final RelativeLayout layoutMonday;

  @NonNull
  public final RelativeLayout layoutOnlyOnce;

  @NonNull
  public final RelativeLayout layoutSaturday;

  @NonNull
  public final RelativeLayout layoutSunday;

  @NonNull
  public final RelativeLayout layoutThursday;

  @NonNull
  public final RelativeLayout layoutTuesday;

  @NonNull
  public final RelativeLayout layoutWednesday;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  public DialogAirConditionCompanionRemoteTimingLoopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageFriday, @NonNull ImageView imageMonday,
      @NonNull ImageView imageOnlyOnce, @NonNull ImageView imageSaturday,
      @NonNull ImageView imageSunday, @NonNull ImageView imageThursday,
      @NonNull ImageView imageTuesday, @NonNull ImageView imageWednesday,
      @NonNull RelativeLayout layoutFriday, @NonNull RelativeLayout layoutMonday,
      @NonNull RelativeLayout layoutOnlyOnce, @NonNull RelativeLayout layoutSaturday,
      @NonNull RelativeLayout layoutSunday, @NonNull RelativeLayout layoutThursday,
      @NonNull RelativeLayout layoutTuesday, @NonNull RelativeLayout layoutWednesday,
      @NonNull TextView tvCancel, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.imageFriday = imageFriday;
    this.imageMonday = imageMonday;
    this.imageOnlyOnce = imageOnlyOnce;
    this.imageSaturday = imageSaturday;
    this.imageSunday = imageSunday;
    this.imageThursday = imageThursday;
    this.imageTuesday = imageTuesday;
    this.imageWednesday = imageWednesday;
    this.layoutFriday = layoutFriday;
    this.layoutMonday = layoutMonday;
    this.layoutOnlyOnce = layoutOnlyOnce;
    this.layoutSaturday = layoutSaturday;
    this.layoutSunday = layoutSunday;
    this.layoutThursday = layoutThursday;
    this.layoutTuesday = layoutTuesday;
    this.layoutWednesday = layoutWednesday;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  /**
   * Narrows the View type declared by ViewBinding to LinearLayout, so callers get the concrete
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAirConditionCompanionRemoteTimingLoopBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAirConditionCompanionRemoteTimingLoopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-coded false so that inflate returns the layout root rather than the
    // parent; parent is still passed so the root gets LayoutParams built for that container, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_air_condition_companion_remote_timing_loop, parent, false);
    // If attachToParent is true but parent is null, addView throws a NullPointerException, so a
    // parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order: the image views, then the layouts, then tv_cancel and tv_save.
   * When several ids are absent, only the first in that order is reported. For example, with both
   * layout_monday and tv_save missing, id is R.id.layout_monday when the break fires, so the
   * message names layout_monday only.
   */
  @NonNull
  public static DialogAirConditionCompanionRemoteTimingLoopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it without
    // nesting; reaching the return inside means all eighteen children were found.
    missingId: {
      id = R.id.image_friday;
      ImageView imageFriday = ViewBindings.findChildViewById(rootView, id);
      if (imageFriday == null) {
        break missingId;
      }

      id = R.id.image_monday;
      ImageView imageMonday = ViewBindings.findChildViewById(rootView, id);
      if (imageMonday == null) {
        break missingId;
      }

      id = R.id.image_only_once;
      ImageView imageOnlyOnce = ViewBindings.findChildViewById(rootView, id);
      if (imageOnlyOnce == null) {
        break missingId;
      }

      id = R.id.image_saturday;
      ImageView imageSaturday = ViewBindings.findChildViewById(rootView, id);
      if (imageSaturday == null) {
        break missingId;
      }

      id = R.id.image_sunday;
      ImageView imageSunday = ViewBindings.findChildViewById(rootView, id);
      if (imageSunday == null) {
        break missingId;
      }

      id = R.id.image_thursday;
      ImageView imageThursday = ViewBindings.findChildViewById(rootView, id);
      if (imageThursday == null) {
        break missingId;
      }

      id = R.id.image_tuesday;
      ImageView imageTuesday = ViewBindings.findChildViewById(rootView, id);
      if (imageTuesday == null) {
        break missingId;
      }

      id = R.id.image_wednesday;
      ImageView imageWednesday = ViewBindings.findChildViewById(rootView, id);
      if (imageWednesday == null) {
        break missingId;
      }

      id = R.id.layout_friday;
      RelativeLayout layoutFriday = ViewBindings.findChildViewById(rootView, id);
      if (layoutFriday == null) {
        break missingId;
      }

      id = R.id.layout_monday;
      RelativeLayout layoutMonday = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonday == null) {
        break missingId;
      }

      id = R.id.layout_only_once;
      RelativeLayout layoutOnlyOnce = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnlyOnce == null) {
        break missingId;
      }

      id = R.id.layout_saturday;
      RelativeLayout layoutSaturday = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaturday == null) {
        break missingId;
      }

      id = R.id.layout_sunday;
      RelativeLayout layoutSunday = ViewBindings.findChildViewById(rootView, id);
      if (layoutSunday == null) {
        break missingId;
      }

      id = R.id.layout_thursday;
      RelativeLayout layoutThursday = ViewBindings.findChildViewById(rootView, id);
      if (layoutThursday == null) {
        break missingId;
      }

      id = R.id.layout_tuesday;
      RelativeLayout layoutTuesday = ViewBindings.findChildViewById(rootView, id);
      if (layoutTuesday == null) {
        break missingId;
      }

      id = R.id.layout_wednesday;
      RelativeLayout layoutWednesday = ViewBindings.findChildViewById(rootView, id);
      if (layoutWednesday == null) {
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

      // This cast succeeds only when rootView is itself a LinearLayout; any other root type throws
      // ClassCastException here even though every child lookup succeeded.
      return new DialogAirConditionCompanionRemoteTimingLoopBinding((LinearLayout) rootView,
          imageFriday, imageMonday, imageOnlyOnce, imageSaturday, imageSunday, imageThursday,
          imageTuesday, imageWednesday, layoutFriday, layoutMonday, layoutOnlyOnce, layoutSaturday,
          layoutSunday, layoutThursday, layoutTuesday, layoutWednesday, tvCancel, tvSave);
    }
    // Turns the numeric id into its full resource name, such as "com.calletor.solaiot:id/tv_save",
    // so the message matches the id written in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind, and both inflate overloads through it, either
    // return a binding with every field set or fail, never a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
