/*
 * Binds the views of the activity_wifi_smart_switch layout to typed, non-null fields, so callers
 * can reach them without doing their own id lookups. A caller either inflates the layout through
 * one of the inflate overloads, which both end in bind, or passes an already-inflated root
 * straight to bind. bind looks up each required child by resource id in a fixed order. Only when
 * every child is found does it hand them all to the constructor; the first absent child stops the
 * lookups and raises a NullPointerException naming that id. Each instance only holds final
 * references, and there is no static state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * Every field is final and set once in the constructor, so a binding always points at the view
 * tree it was built from; a freshly inflated tree needs a new binding.
 */
public final class ActivityWifiSmartSwitchBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout. Every other view field was
   * found among its descendants, and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The bg*, image*, image*Spot and tv*Name groups each have six members, one per lamp slot in the
   * names: one one-way, two two-way (left, right) and three three-way (left, mid, right).
   */
  @NonNull
  public final ImageView bgOneWayLamp;

  @NonNull
  public final ImageView bgThreeWayLeftLamp;

  @NonNull
  public final ImageView bgThreeWayMidLamp;

  @NonNull
  public final ImageView bgThreeWayRightLamp;

  @NonNull
  public final ImageView bgTwoWayLeftLamp;

  @NonNull
  public final ImageView bgTwoWayRightLamp;

  @NonNull
  public final ImageView imageOneWayLamp;

  @NonNull
  public final ImageView imageOneWayLampSpot;

  @NonNull
  public final ImageView imageThreeWayLeftLamp;

  @NonNull
  public final ImageView imageThreeWayLeftLampSpot;

  @NonNull
  public final ImageView imageThreeWayMidLamp;

  @NonNull
  public final ImageView imageThreeWayMidLampSpot;

  @NonNull
  public final ImageView imageThreeWayRightLamp;

  @NonNull
  public final ImageView imageThreeWayRightLampSpot;

  @NonNull
  public final ImageView imageTwoWayLeftLamp;

  @NonNull
  public final ImageView imageTwoWayLeftLampSpot;

  @NonNull
  public final ImageView imageTwoWayRightLamp;

  @NonNull
  public final ImageView imageTwoWayRightLampSpot;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutFullClose;

  @NonNull
  public final LinearLayout layoutFullOpen;

  /**
   * bind only requires each id to exist somewhere under the root. It never checks which container
   * a slot's views sit inside, so moving a view between these three layouts in the XML goes
   * unnoticed here.
   */
  @NonNull
  public final ConstraintLayout layoutOneWayLamp;

  @NonNull
  public final ConstraintLayout layoutThreeWayLamp;

  @NonNull
  public final ConstraintLayout layoutTwoWayLamp;

  /**
   * This is not a View but the nested binding of the included toolbar layout, built in bind from
   * the child with id title.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  @NonNull
  public final TextView tvOneWayLampName;

  @NonNull
  public final TextView tvThreeWayLeftLampName;

  @NonNull
  public final TextView tvThreeWayMidLampName;

  @NonNull
  public final TextView tvThreeWayRightLampName;

  @NonNull
  public final TextView tvTwoWayLeftLampName;

  @NonNull
  public final TextView tvTwoWayRightLampName;

  public ActivityWifiSmartSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bgOneWayLamp, @NonNull ImageView bgThreeWayLeftLamp,
      @NonNull ImageView bgThreeWayMidLamp, @NonNull ImageView bgThreeWayRightLamp,
      @NonNull ImageView bgTwoWayLeftLamp, @NonNull ImageView bgTwoWayRightLamp,
      @NonNull ImageView imageOneWayLamp, @NonNull ImageView imageOneWayLampSpot,
      @NonNull ImageView imageThreeWayLeftLamp, @NonNull ImageView imageThreeWayLeftLampSpot,
      @NonNull ImageView imageThreeWayMidLamp, @NonNull ImageView imageThreeWayMidLampSpot,
      @NonNull ImageView imageThreeWayRightLamp, @NonNull ImageView imageThreeWayRightLampSpot,
      @NonNull ImageView imageTwoWayLeftLamp, @NonNull ImageView imageTwoWayLeftLampSpot,
      @NonNull ImageView imageTwoWayRightLamp, @NonNull ImageView imageTwoWayRightLampSpot,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutFullClose,
      @NonNull LinearLayout layoutFullOpen, @NonNull ConstraintLayout layoutOneWayLamp,
      @NonNull ConstraintLayout layoutThreeWayLamp, @NonNull ConstraintLayout layoutTwoWayLamp,
      @NonNull IncludeToolbarMoreLayoutBinding title, @NonNull TextView tvOneWayLampName,
      @NonNull TextView tvThreeWayLeftLampName, @NonNull TextView tvThreeWayMidLampName,
      @NonNull TextView tvThreeWayRightLampName, @NonNull TextView tvTwoWayLeftLampName,
      @NonNull TextView tvTwoWayRightLampName) {
    this.rootView = rootView;
    this.bgOneWayLamp = bgOneWayLamp;
    this.bgThreeWayLeftLamp = bgThreeWayLeftLamp;
    this.bgThreeWayMidLamp = bgThreeWayMidLamp;
    this.bgThreeWayRightLamp = bgThreeWayRightLamp;
    this.bgTwoWayLeftLamp = bgTwoWayLeftLamp;
    this.bgTwoWayRightLamp = bgTwoWayRightLamp;
    this.imageOneWayLamp = imageOneWayLamp;
    this.imageOneWayLampSpot = imageOneWayLampSpot;
    this.imageThreeWayLeftLamp = imageThreeWayLeftLamp;
    this.imageThreeWayLeftLampSpot = imageThreeWayLeftLampSpot;
    this.imageThreeWayMidLamp = imageThreeWayMidLamp;
    this.imageThreeWayMidLampSpot = imageThreeWayMidLampSpot;
    this.imageThreeWayRightLamp = imageThreeWayRightLamp;
    this.imageThreeWayRightLampSpot = imageThreeWayRightLampSpot;
    this.imageTwoWayLeftLamp = imageTwoWayLeftLamp;
    this.imageTwoWayLeftLampSpot = imageTwoWayLeftLampSpot;
    this.imageTwoWayRightLamp = imageTwoWayRightLamp;
    this.imageTwoWayRightLampSpot = imageTwoWayRightLampSpot;
    this.layoutContent = layoutContent;
    this.layoutFullClose = layoutFullClose;
    this.layoutFullOpen = layoutFullOpen;
    this.layoutOneWayLamp = layoutOneWayLamp;
    this.layoutThreeWayLamp = layoutThreeWayLamp;
    this.layoutTwoWayLamp = layoutTwoWayLamp;
    this.title = title;
    this.tvOneWayLampName = tvOneWayLampName;
    this.tvThreeWayLeftLampName = tvThreeWayLeftLampName;
    this.tvThreeWayMidLampName = tvThreeWayMidLampName;
    this.tvThreeWayRightLampName = tvThreeWayRightLampName;
    this.tvTwoWayLeftLampName = tvTwoWayLeftLampName;
    this.tvTwoWayRightLampName = tvTwoWayRightLampName;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiSmartSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root, so the layout_
    // attributes on the root element are ignored by this inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiSmartSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with true would return the parent rather
    // than the new root, and bind needs the root. The parent is still passed so the root gets
    // layout params of the matching type.
    View root = inflater.inflate(R.layout.activity_wifi_smart_switch, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs no inflation and works on any view whose tree holds all the required ids. The cast of
   * rootView to LinearLayout happens only after every lookup succeeds, so a complete tree under a
   * root of another type fails with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public static ActivityWifiSmartSwitchBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path, while full success
    // returns from inside it, so the code after the block runs only when a view is missing.
    missingId: {
      // Lookups run in field order, so when several ids are absent, only the earliest is reported.
      // For example, if both bg_three_way_mid_lamp and tv_two_way_right_lamp_name are missing, the
      // break fires while id still holds bg_three_way_mid_lamp, and that is the name thrown.
      id = R.id.bg_one_way_lamp;
      ImageView bgOneWayLamp = ViewBindings.findChildViewById(rootView, id);
      if (bgOneWayLamp == null) {
        break missingId;
      }

      id = R.id.bg_three_way_left_lamp;
      ImageView bgThreeWayLeftLamp = ViewBindings.findChildViewById(rootView, id);
      if (bgThreeWayLeftLamp == null) {
        break missingId;
      }

      id = R.id.bg_three_way_mid_lamp;
      ImageView bgThreeWayMidLamp = ViewBindings.findChildViewById(rootView, id);
      if (bgThreeWayMidLamp == null) {
        break missingId;
      }

      id = R.id.bg_three_way_right_lamp;
      ImageView bgThreeWayRightLamp = ViewBindings.findChildViewById(rootView, id);
      if (bgThreeWayRightLamp == null) {
        break missingId;
      }

      id = R.id.bg_two_way_left_lamp;
      ImageView bgTwoWayLeftLamp = ViewBindings.findChildViewById(rootView, id);
      if (bgTwoWayLeftLamp == null) {
        break missingId;
      }

      id = R.id.bg_two_way_right_lamp;
      ImageView bgTwoWayRightLamp = ViewBindings.findChildViewById(rootView, id);
      if (bgTwoWayRightLamp == null) {
        break missingId;
      }

      id = R.id.image_one_way_lamp;
      ImageView imageOneWayLamp = ViewBindings.findChildViewById(rootView, id);
      if (imageOneWayLamp == null) {
        break missingId;
      }

      id = R.id.image_one_way_lamp_spot;
      ImageView imageOneWayLampSpot = ViewBindings.findChildViewById(rootView, id);
      if (imageOneWayLampSpot == null) {
        break missingId;
      }

      id = R.id.image_three_way_left_lamp;
      ImageView imageThreeWayLeftLamp = ViewBindings.findChildViewById(rootView, id);
      if (imageThreeWayLeftLamp == null) {
        break missingId;
      }

      id = R.id.image_three_way_left_lamp_spot;
      ImageView imageThreeWayLeftLampSpot = ViewBindings.findChildViewById(rootView, id);
      if (imageThreeWayLeftLampSpot == null) {
        break missingId;
      }

      id = R.id.image_three_way_mid_lamp;
      ImageView imageThreeWayMidLamp = ViewBindings.findChildViewById(rootView, id);
      if (imageThreeWayMidLamp == null) {
        break missingId;
      }

      id = R.id.image_three_way_mid_lamp_spot;
      ImageView imageThreeWayMidLampSpot = ViewBindings.findChildViewById(rootView, id);
      if (imageThreeWayMidLampSpot == null) {
        break missingId;
      }

      id = R.id.image_three_way_right_lamp;
      ImageView imageThreeWayRightLamp = ViewBindings.findChildViewById(rootView, id);
      if (imageThreeWayRightLamp == null) {
        break missingId;
      }

      id = R.id.image_three_way_right_lamp_spot;
      ImageView imageThreeWayRightLampSpot = ViewBindings.findChildViewById(rootView, id);
      if (imageThreeWayRightLampSpot == null) {
        break missingId;
      }

      id = R.id.image_two_way_left_lamp;
      ImageView imageTwoWayLeftLamp = ViewBindings.findChildViewById(rootView, id);
      if (imageTwoWayLeftLamp == null) {
        break missingId;
      }

      id = R.id.image_two_way_left_lamp_spot;
      ImageView imageTwoWayLeftLampSpot = ViewBindings.findChildViewById(rootView, id);
      if (imageTwoWayLeftLampSpot == null) {
        break missingId;
      }

      id = R.id.image_two_way_right_lamp;
      ImageView imageTwoWayRightLamp = ViewBindings.findChildViewById(rootView, id);
      if (imageTwoWayRightLamp == null) {
        break missingId;
      }

      id = R.id.image_two_way_right_lamp_spot;
      ImageView imageTwoWayRightLampSpot = ViewBindings.findChildViewById(rootView, id);
      if (imageTwoWayRightLampSpot == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_full_close;
      LinearLayout layoutFullClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullClose == null) {
        break missingId;
      }

      id = R.id.layout_full_open;
      LinearLayout layoutFullOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullOpen == null) {
        break missingId;
      }

      id = R.id.layout_one_way_lamp;
      ConstraintLayout layoutOneWayLamp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOneWayLamp == null) {
        break missingId;
      }

      id = R.id.layout_three_way_lamp;
      ConstraintLayout layoutThreeWayLamp = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreeWayLamp == null) {
        break missingId;
      }

      id = R.id.layout_two_way_lamp;
      ConstraintLayout layoutTwoWayLamp = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwoWayLamp == null) {
        break missingId;
      }

      // The include's root is fetched as a plain View; here only its presence is checked, and the
      // nested bind deals with its contents.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it is created even if a later
      // id turns out to be missing and the whole call then throws.
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      id = R.id.tv_one_way_lamp_name;
      TextView tvOneWayLampName = ViewBindings.findChildViewById(rootView, id);
      if (tvOneWayLampName == null) {
        break missingId;
      }

      id = R.id.tv_three_way_left_lamp_name;
      TextView tvThreeWayLeftLampName = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeWayLeftLampName == null) {
        break missingId;
      }

      id = R.id.tv_three_way_mid_lamp_name;
      TextView tvThreeWayMidLampName = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeWayMidLampName == null) {
        break missingId;
      }

      id = R.id.tv_three_way_right_lamp_name;
      TextView tvThreeWayRightLampName = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeWayRightLampName == null) {
        break missingId;
      }

      id = R.id.tv_two_way_left_lamp_name;
      TextView tvTwoWayLeftLampName = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoWayLeftLampName == null) {
        break missingId;
      }

      id = R.id.tv_two_way_right_lamp_name;
      TextView tvTwoWayRightLampName = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoWayRightLampName == null) {
        break missingId;
      }

      // Reached only when all 31 lookups found a view. The argument order must match the
      // constructor's parameter list, because swapping two views of the same type, such as two
      // ImageViews, would still compile yet wire the wrong view to a field.
      return new ActivityWifiSmartSwitchBinding((LinearLayout) rootView, bgOneWayLamp,
          bgThreeWayLeftLamp, bgThreeWayMidLamp, bgThreeWayRightLamp, bgTwoWayLeftLamp,
          bgTwoWayRightLamp, imageOneWayLamp, imageOneWayLampSpot, imageThreeWayLeftLamp,
          imageThreeWayLeftLampSpot, imageThreeWayMidLamp, imageThreeWayMidLampSpot,
          imageThreeWayRightLamp, imageThreeWayRightLampSpot, imageTwoWayLeftLamp,
          imageTwoWayLeftLampSpot, imageTwoWayRightLamp, imageTwoWayRightLampSpot, layoutContent,
          layoutFullClose, layoutFullOpen, layoutOneWayLamp, layoutThreeWayLamp, layoutTwoWayLamp,
          binding_title, tvOneWayLampName, tvThreeWayLeftLampName, tvThreeWayMidLampName,
          tvThreeWayRightLampName, tvTwoWayLeftLampName, tvTwoWayRightLampName);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message shows a
    // readable id name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
