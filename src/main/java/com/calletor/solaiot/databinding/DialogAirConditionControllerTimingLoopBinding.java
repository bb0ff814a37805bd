/*
 * Wraps the dialog_air_condition_controller_timing_loop layout in an object whose final fields
 * hold its views. These are a LinearLayout root, ImageView and RelativeLayout pairs for an
 * every-day row, an only-once row and each weekday, and the tv_cancel and tv_save text views. Both
 * inflate overloads create the view tree and pass its root to bind. bind finds each of the twenty
 * children by id, stops at the first missing one with an exception, or else hands them all to the
 * constructor.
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
 * All fields are final and assigned once, so an instance always describes the one tree passed to
 * bind; reinflate to get views for another dialog.
 */
public final class DialogAirConditionControllerTimingLoopBinding implements ViewBinding {
  /**
   * Filled by casting bind's argument, which means the layout's outermost element must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Unlike the companion-remote timing dialog, this layout has an every-day row, so bind also
   * requires image_every_day and layout_every_day to be present.
   */
  @NonNull
  public final ImageView imageEveryDay;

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
  public final RelativeLayout layoutEveryDay;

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

  public DialogAirConditionControllerTimingLoopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageEveryDay, @NonNull ImageView imageFriday,
      @NonNull ImageView imageMonday, @NonNull ImageView imageOnlyOnce,
      @NonNull ImageView imageSaturday, @NonNull ImageView imageSunday,
      @NonNull ImageView imageThursday, @NonNull ImageView imageTuesday,
      @NonNull ImageView imageWednesday, @NonNull RelativeLayout layoutEveryDay,
      @NonNull RelativeLayout layoutFriday, @NonNull RelativeLayout layoutMonday,
      @NonNull RelativeLayout layoutOnlyOnce, @NonNull RelativeLayout layoutSaturday,
      @NonNull RelativeLayout layoutSunday, @NonNull RelativeLayout layoutThursday,
      @NonNull RelativeLayout layoutTuesday, @NonNull RelativeLayout layoutWednesday,
      @NonNull TextView tvCancel, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.imageEveryDay = imageEveryDay;
    this.imageFriday = imageFriday;
    this.imageMonday = imageMonday;
    this.imageOnlyOnce = imageOnlyOnce;
    this.imageSaturday = imageSaturday;
    this.imageSunday = imageSunday;
    this.imageThursday = imageThursday;
    this.imageTuesday = imageTuesday;
    this.imageWednesday = imageWednesday;
    this.layoutEveryDay = layoutEveryDay;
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
   * Returns the stored root typed as LinearLayout rather than the plain View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAirConditionControllerTimingLoopBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's XML layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAirConditionControllerTimingLoopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false on purpose: with true, LayoutInflater would return the parent
    // instead of the layout root, and bind would then look for children in the wrong tree.
    View root = inflater.inflate(R.layout.dialog_air_condition_controller_timing_loop, parent, false);
    // Requesting attachment with a null parent makes the addView call below throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks is every-day image, the remaining images, every-day layout, the remaining
   * layouts, then tv_cancel and tv_save. Only the first absent id is reported. For example, if
   * image_every_day is missing, the first lookup breaks out at once and no later id is checked,
   * even when others are also missing.
   */
  @NonNull
  public static DialogAirConditionControllerTimingLoopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Any null lookup leaves this block early with id still set to the failing resource; only when
    // all twenty children are found does control reach the return inside.
    missingId: {
      id = R.id.image_every_day;
      ImageView imageEveryDay = ViewBindings.findChildViewById(rootView, id);
      if (imageEveryDay == null) {
        break missingId;
      }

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

      id = R.id.layout_every_day;
      RelativeLayout layoutEveryDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutEveryDay == null) {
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

      // The children were found, but this cast still throws ClassCastException if rootView is not
      // a LinearLayout.
      return new DialogAirConditionControllerTimingLoopBinding((LinearLayout) rootView,
          imageEveryDay, imageFriday, imageMonday, imageOnlyOnce, imageSaturday, imageSunday,
          imageThursday, imageTuesday, imageWednesday, layoutEveryDay, layoutFriday, layoutMonday,
          layoutOnlyOnce, layoutSaturday, layoutSunday, layoutThursday, layoutTuesday,
          layoutWednesday, tvCancel, tvSave);
    }
    // getResourceName gives the full name, such as "com.calletor.solaiot:id/tv_save", which matches
    // the id declared in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception ensures a returned binding never holds a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
