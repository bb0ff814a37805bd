/*
 * Holds typed references to the views of the activity_wifi_switch layout, so callers can reach
 * them without repeated ID lookups. Either inflate method inflates that layout and hands the root
 * to bind. Bind looks up every required child by resource ID in a fixed order. It builds the
 * instance only if all of them are present, and otherwise throws, naming the first ID it could not
 * find. Once built, the fields never change, and getRoot returns the same LinearLayout that bind
 * received.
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
 * Every field is final and set once in the constructor. All fields are marked non-null because
 * bind refuses to construct the object when any looked-up view is absent.
 */
public final class ActivityWifiSwitchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * There are six lamp positions: one-way; two-way left and right; three-way left, mid and right.
   * Each gets a background ImageView, a spot ImageView and a name TextView field. The binding only
   * stores these and links none of them to the others.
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
  public final ImageView imageOneWayLampSpot;

  @NonNull
  public final ImageView imageThreeWayLeftLampSpot;

  @NonNull
  public final ImageView imageThreeWayMidLampSpot;

  @NonNull
  public final ImageView imageThreeWayRightLampSpot;

  @NonNull
  public final ImageView imageTwoWayLeftLampSpot;

  @NonNull
  public final ImageView imageTwoWayRightLampSpot;

  /**
   * These three are LinearLayout fields, while the three lamp containers below are
   * ConstraintLayout fields. Each declared type must match the class of the view with that ID in
   * the layout.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutFullClose;

  @NonNull
  public final LinearLayout layoutFullOpen;

  @NonNull
  public final ConstraintLayout layoutOneWayLamp;

  @NonNull
  public final ConstraintLayout layoutThreeWayLamp;

  @NonNull
  public final ConstraintLayout layoutTwoWayLamp;

  /**
   * This is not a View. The included toolbar is exposed through its own binding, so its children
   * are reached through this field and its root view through title.getRoot().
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

  /**
   * Stores each argument unchanged and checks nothing itself. The non-null guarantee comes from
   * bind, which reaches this constructor only after every lookup has succeeded.
   */
  public ActivityWifiSwitchBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgOneWayLamp,
      @NonNull ImageView bgThreeWayLeftLamp, @NonNull ImageView bgThreeWayMidLamp,
      @NonNull ImageView bgThreeWayRightLamp, @NonNull ImageView bgTwoWayLeftLamp,
      @NonNull ImageView bgTwoWayRightLamp, @NonNull ImageView imageOneWayLampSpot,
      @NonNull ImageView imageThreeWayLeftLampSpot, @NonNull ImageView imageThreeWayMidLampSpot,
      @NonNull ImageView imageThreeWayRightLampSpot, @NonNull ImageView imageTwoWayLeftLampSpot,
      @NonNull ImageView imageTwoWayRightLampSpot, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutFullClose, @NonNull LinearLayout layoutFullOpen,
      @NonNull ConstraintLayout layoutOneWayLamp, @NonNull ConstraintLayout layoutThreeWayLamp,
      @NonNull ConstraintLayout layoutTwoWayLamp,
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
    this.imageOneWayLampSpot = imageOneWayLampSpot;
    this.imageThreeWayLeftLampSpot = imageThreeWayLeftLampSpot;
    this.imageThreeWayMidLampSpot = imageThreeWayMidLampSpot;
    this.imageThreeWayRightLampSpot = imageThreeWayRightLampSpot;
    this.imageTwoWayLeftLampSpot = imageTwoWayLeftLampSpot;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view that bind was given, so it is the inflated root or the view the caller
    // passed in.
    return rootView;
  }

  @NonNull
  public static ActivityWifiSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML have no container to turn them into
    // LayoutParams, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true. The parent only supplies the root's
    // LayoutParams here; attaching is done below by addView, so the inflater returns the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_wifi_switch, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    // Bind runs after attaching, so a missing child throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWifiSwitchBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break, it still holds the first ID not
    // found, and the code after the block turns it into the message.
    int id;
    // This labeled block is an early exit: any null lookup breaks out to the throw, and only the
    // final return leaves the block normally. Lookups run in the order below, so if both
    // bg_one_way_lamp and tv_two_way_right_lamp are absent, the exception names bg_one_way_lamp.
    missingId: {
      id = R.id.bg_one_way_lamp;
      // findChildViewById searches the views under rootView and returns null when none has the ID.
      // The assignment casts the result to ImageView, so a view of another class under this ID
      // throws ClassCastException rather than reaching the null check.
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

      id = R.id.image_one_way_lamp_spot;
      ImageView imageOneWayLampSpot = ViewBindings.findChildViewById(rootView, id);
      if (imageOneWayLampSpot == null) {
        break missingId;
      }

      id = R.id.image_three_way_left_lamp_spot;
      ImageView imageThreeWayLeftLampSpot = ViewBindings.findChildViewById(rootView, id);
      if (imageThreeWayLeftLampSpot == null) {
        break missingId;
      }

      id = R.id.image_three_way_mid_lamp_spot;
      ImageView imageThreeWayMidLampSpot = ViewBindings.findChildViewById(rootView, id);
      if (imageThreeWayMidLampSpot == null) {
        break missingId;
      }

      id = R.id.image_three_way_right_lamp_spot;
      ImageView imageThreeWayRightLampSpot = ViewBindings.findChildViewById(rootView, id);
      if (imageThreeWayRightLampSpot == null) {
        break missingId;
      }

      id = R.id.image_two_way_left_lamp_spot;
      ImageView imageTwoWayLeftLampSpot = ViewBindings.findChildViewById(rootView, id);
      if (imageTwoWayLeftLampSpot == null) {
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

      id = R.id.title;
      // Looked up as a plain View because its concrete type is left to the include binding. Only
      // its presence is checked here.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The include binding is built before the remaining lookups, so any failure inside its bind
      // surfaces before the tv_ IDs are checked.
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

      // Reached only when all 25 lookups have succeeded. The cast requires rootView itself to be a
      // LinearLayout; otherwise it throws ClassCastException.
      return new ActivityWifiSwitchBinding((LinearLayout) rootView, bgOneWayLamp,
          bgThreeWayLeftLamp, bgThreeWayMidLamp, bgThreeWayRightLamp, bgTwoWayLeftLamp,
          bgTwoWayRightLamp, imageOneWayLampSpot, imageThreeWayLeftLampSpot,
          imageThreeWayMidLampSpot, imageThreeWayRightLampSpot, imageTwoWayLeftLampSpot,
          imageTwoWayRightLampSpot, layoutContent, layoutFullClose, layoutFullOpen,
          layoutOneWayLamp, layoutThreeWayLamp, layoutTwoWayLamp, binding_title, tvOneWayLampName,
          tvThreeWayLeftLampName, tvThreeWayMidLampName, tvThreeWayRightLampName, tvTwoWayLeftLampName,
          tvTwoWayRightLampName);
    }
    // getResourceName gives the package:type/entry form of the ID, such as a string ending in
    // id/title for R.id.title, so the message names the view by its XML ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
