/*
 * Binds the views of the activity_scene_repeat_time_select layout. There are eight ImageViews and
 * eight RelativeLayouts, paired by name as execute-once plus one for each of the seven weekdays,
 * along with the binding of an included toolbar. inflate creates the tree and passes it to bind.
 * bind checks every image first, then every layout, then the toolbar include. The first id that
 * cannot be found ends bind with a NullPointerException naming it, so a returned object has all
 * seventeen fields filled.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivitySceneRepeatTimeSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The eight image fields follow a fixed naming rule: image_ plus execute_once or a lowercase
   * weekday.
   */
  @NonNull
  public final ImageView imageExecuteOnce;

  @NonNull
  public final ImageView imageFriday;

  @NonNull
  public final ImageView imageMonday;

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

  /**
   * Each layout field shares its suffix with one image field. For example, layoutFriday and
   * imageFriday both use friday.
   */
  @NonNull
  public final RelativeLayout layoutExecuteOnce;

  @NonNull
  public final RelativeLayout layoutFriday;

  @NonNull
  public final RelativeLayout layoutMonday;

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

  /**
   * This is a nested binding for the included toolbar, not a view.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * The constructor takes the root, then the eight images, then the eight layouts, then the
   * toolbar binding, eighteen arguments in all. Within each group the days run alphabetically
   * after execute-once, so the order must match bind's call exactly when a field is added. No
   * argument is checked.
   */
  public ActivitySceneRepeatTimeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageExecuteOnce, @NonNull ImageView imageFriday,
      @NonNull ImageView imageMonday, @NonNull ImageView imageSaturday,
      @NonNull ImageView imageSunday, @NonNull ImageView imageThursday,
      @NonNull ImageView imageTuesday, @NonNull ImageView imageWednesday,
      @NonNull RelativeLayout layoutExecuteOnce, @NonNull RelativeLayout layoutFriday,
      @NonNull RelativeLayout layoutMonday, @NonNull RelativeLayout layoutSaturday,
      @NonNull RelativeLayout layoutSunday, @NonNull RelativeLayout layoutThursday,
      @NonNull RelativeLayout layoutTuesday, @NonNull RelativeLayout layoutWednesday,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.imageExecuteOnce = imageExecuteOnce;
    this.imageFriday = imageFriday;
    this.imageMonday = imageMonday;
    this.imageSaturday = imageSaturday;
    this.imageSunday = imageSunday;
    this.imageThursday = imageThursday;
    this.imageTuesday = imageTuesday;
    this.imageWednesday = imageWednesday;
    this.layoutExecuteOnce = layoutExecuteOnce;
    this.layoutFriday = layoutFriday;
    this.layoutMonday = layoutMonday;
    this.layoutSaturday = layoutSaturday;
    this.layoutSunday = layoutSunday;
    this.layoutThursday = layoutThursday;
    this.layoutTuesday = layoutTuesday;
    this.layoutWednesday = layoutWednesday;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneRepeatTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater discards the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneRepeatTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only when asked, so the return value is
    // always the layout root. That path requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_scene_repeat_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneRepeatTimeSelectBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that was not found.
    int id;
    missingId: {
      // The lookups go alphabetically within the image group and then within the layout group, not
      // in weekday order, and the report follows that order. If image_monday and layout_sunday are
      // both absent, every image is checked before any layout, so id stops at R.id.image_monday
      // and only that view is named.
      id = R.id.image_execute_once;
      ImageView imageExecuteOnce = ViewBindings.findChildViewById(rootView, id);
      if (imageExecuteOnce == null) {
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

      id = R.id.layout_execute_once;
      // The layouts are checked only after all eight images are found. A missing layout is
      // therefore never reported while an image is also missing.
      RelativeLayout layoutExecuteOnce = ViewBindings.findChildViewById(rootView, id);
      if (layoutExecuteOnce == null) {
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

      id = R.id.title;
      // The toolbar include comes last in the search, so it is reported only when all sixteen day
      // and execute-once views are present.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates straight out of this method, bypassing the
      // missing-id message below.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast to LinearLayout happens only after every lookup succeeds. A different root type
      // fails here with ClassCastException.
      return new ActivitySceneRepeatTimeSelectBinding((LinearLayout) rootView, imageExecuteOnce,
          imageFriday, imageMonday, imageSaturday, imageSunday, imageThursday, imageTuesday,
          imageWednesday, layoutExecuteOnce, layoutFriday, layoutMonday, layoutSaturday,
          layoutSunday, layoutThursday, layoutTuesday, layoutWednesday, binding_title);
    }
    // This is reached only by a break. The id left by the failed lookup becomes a package:id/entry
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
