/*
 * Gives typed access to the smart breaker screen. Its views form three switch layouts for one, two
 * and three lamp positions; each position has a background image, a spot image and a name label.
 * There are also an intelligent linkage card and icon, and a "more" toolbar. inflate builds
 * R.layout.activity_smart_breaker and delegates to bind, which resolves 24 ids beneath the root in
 * a fixed order and stops at the first that is absent. Views for all three switch groups are
 * required together, so the layout must contain every one of them.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivitySmartBreakerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * bgLamp, imageLampSpot and tvLampName form the single-lamp position. The Two fields repeat that
   * trio for left and right, and the Three fields for left, mid and right, giving 18 views in
   * total.
   */
  @NonNull
  public final ImageView bgLamp;

  @NonNull
  public final ImageView bgThreeLeftLamp;

  @NonNull
  public final ImageView bgThreeMidLamp;

  @NonNull
  public final ImageView bgThreeRightLamp;

  @NonNull
  public final ImageView bgTwoLeftLamp;

  @NonNull
  public final ImageView bgTwoRightLamp;

  @NonNull
  public final ImageView imageIntelligentLinkage;

  @NonNull
  public final ImageView imageLampSpot;

  @NonNull
  public final ImageView imageThreeLeftLampSpot;

  @NonNull
  public final ImageView imageThreeMidLampSpot;

  @NonNull
  public final ImageView imageThreeRightLampSpot;

  @NonNull
  public final ImageView imageTwoLeftLampSpot;

  @NonNull
  public final ImageView imageTwoRightLampSpot;

  /**
   * Declared as CardView, while the three switch containers below are RelativeLayouts, so the view
   * with id layout_intelligent_linkage must be a CardView.
   */
  @NonNull
  public final CardView layoutIntelligentLinkage;

  /**
   * Fields are sorted by name, so layoutThreeSwitch comes before layoutTwoSwitch here, in the
   * constructor and in bind.
   */
  @NonNull
  public final RelativeLayout layoutOneSwitch;

  @NonNull
  public final RelativeLayout layoutThreeSwitch;

  @NonNull
  public final RelativeLayout layoutTwoSwitch;

  /**
   * Sits between the layouts and the labels because of name order; bind builds this wrapper
   * part-way through its lookups rather than at the end.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  @NonNull
  public final TextView tvLampName;

  @NonNull
  public final TextView tvThreeLeftLampName;

  @NonNull
  public final TextView tvThreeMidLampName;

  @NonNull
  public final TextView tvThreeRightLampName;

  @NonNull
  public final TextView tvTwoLeftLampName;

  @NonNull
  public final TextView tvTwoRightLampName;

  /**
   * Takes 25 positional arguments, including 13 ImageViews in a row and 6 TextViews in a row, so a
   * reordering mistake still compiles. Arguments are stored unchecked; bind is what ensures they
   * are non-null.
   */
  public ActivitySmartBreakerBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgLamp,
      @NonNull ImageView bgThreeLeftLamp, @NonNull ImageView bgThreeMidLamp,
      @NonNull ImageView bgThreeRightLamp, @NonNull ImageView bgTwoLeftLamp,
      @NonNull ImageView bgTwoRightLamp, @NonNull ImageView imageIntelligentLinkage,
      @NonNull ImageView imageLampSpot, @NonNull ImageView imageThreeLeftLampSpot,
      @NonNull ImageView imageThreeMidLampSpot, @NonNull ImageView imageThreeRightLampSpot,
      @NonNull ImageView imageTwoLeftLampSpot, @NonNull ImageView imageTwoRightLampSpot,
      @NonNull CardView layoutIntelligentLinkage, @NonNull RelativeLayout layoutOneSwitch,
      @NonNull RelativeLayout layoutThreeSwitch, @NonNull RelativeLayout layoutTwoSwitch,
      @NonNull IncludeToolbarMoreLayoutBinding title, @NonNull TextView tvLampName,
      @NonNull TextView tvThreeLeftLampName, @NonNull TextView tvThreeMidLampName,
      @NonNull TextView tvThreeRightLampName, @NonNull TextView tvTwoLeftLampName,
      @NonNull TextView tvTwoRightLampName) {
    this.rootView = rootView;
    this.bgLamp = bgLamp;
    this.bgThreeLeftLamp = bgThreeLeftLamp;
    this.bgThreeMidLamp = bgThreeMidLamp;
    this.bgThreeRightLamp = bgThreeRightLamp;
    this.bgTwoLeftLamp = bgTwoLeftLamp;
    this.bgTwoRightLamp = bgTwoRightLamp;
    this.imageIntelligentLinkage = imageIntelligentLinkage;
    this.imageLampSpot = imageLampSpot;
    this.imageThreeLeftLampSpot = imageThreeLeftLampSpot;
    this.imageThreeMidLampSpot = imageThreeMidLampSpot;
    this.imageThreeRightLampSpot = imageThreeRightLampSpot;
    this.imageTwoLeftLampSpot = imageTwoLeftLampSpot;
    this.imageTwoRightLampSpot = imageTwoRightLampSpot;
    this.layoutIntelligentLinkage = layoutIntelligentLinkage;
    this.layoutOneSwitch = layoutOneSwitch;
    this.layoutThreeSwitch = layoutThreeSwitch;
    this.layoutTwoSwitch = layoutTwoSwitch;
    this.title = title;
    this.tvLampName = tvLampName;
    this.tvThreeLeftLampName = tvThreeLeftLampName;
    this.tvThreeMidLampName = tvThreeMidLampName;
    this.tvThreeRightLampName = tvThreeRightLampName;
    this.tvTwoLeftLampName = tvTwoLeftLampName;
    this.tvTwoRightLampName = tvTwoRightLampName;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, the same object that bind cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartBreakerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartBreakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root at the layout's own top view, which bind needs. Attaching
    // happens by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_smart_breaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartBreakerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each of the 24 steps sets id before its lookup, so a break leaves id naming exactly the view
    // that step wanted. Checks run from bg_lamp through tv_two_right_lamp_name, in field order.
    missingId: {
      id = R.id.bg_lamp;
      ImageView bgLamp = ViewBindings.findChildViewById(rootView, id);
      if (bgLamp == null) {
        break missingId;
      }

      id = R.id.bg_three_left_lamp;
      ImageView bgThreeLeftLamp = ViewBindings.findChildViewById(rootView, id);
      if (bgThreeLeftLamp == null) {
        break missingId;
      }

      id = R.id.bg_three_mid_lamp;
      ImageView bgThreeMidLamp = ViewBindings.findChildViewById(rootView, id);
      if (bgThreeMidLamp == null) {
        break missingId;
      }

      id = R.id.bg_three_right_lamp;
      ImageView bgThreeRightLamp = ViewBindings.findChildViewById(rootView, id);
      if (bgThreeRightLamp == null) {
        break missingId;
      }

      id = R.id.bg_two_left_lamp;
      ImageView bgTwoLeftLamp = ViewBindings.findChildViewById(rootView, id);
      if (bgTwoLeftLamp == null) {
        break missingId;
      }

      id = R.id.bg_two_right_lamp;
      ImageView bgTwoRightLamp = ViewBindings.findChildViewById(rootView, id);
      if (bgTwoRightLamp == null) {
        break missingId;
      }

      id = R.id.image_intelligent_linkage;
      ImageView imageIntelligentLinkage = ViewBindings.findChildViewById(rootView, id);
      if (imageIntelligentLinkage == null) {
        break missingId;
      }

      id = R.id.image_lamp_spot;
      ImageView imageLampSpot = ViewBindings.findChildViewById(rootView, id);
      if (imageLampSpot == null) {
        break missingId;
      }

      id = R.id.image_three_left_lamp_spot;
      ImageView imageThreeLeftLampSpot = ViewBindings.findChildViewById(rootView, id);
      if (imageThreeLeftLampSpot == null) {
        break missingId;
      }

      id = R.id.image_three_mid_lamp_spot;
      ImageView imageThreeMidLampSpot = ViewBindings.findChildViewById(rootView, id);
      if (imageThreeMidLampSpot == null) {
        break missingId;
      }

      id = R.id.image_three_right_lamp_spot;
      ImageView imageThreeRightLampSpot = ViewBindings.findChildViewById(rootView, id);
      if (imageThreeRightLampSpot == null) {
        break missingId;
      }

      id = R.id.image_two_left_lamp_spot;
      ImageView imageTwoLeftLampSpot = ViewBindings.findChildViewById(rootView, id);
      if (imageTwoLeftLampSpot == null) {
        break missingId;
      }

      id = R.id.image_two_right_lamp_spot;
      ImageView imageTwoRightLampSpot = ViewBindings.findChildViewById(rootView, id);
      if (imageTwoRightLampSpot == null) {
        break missingId;
      }

      id = R.id.layout_intelligent_linkage;
      // The cast to CardView happens on assignment, so a view of another type under this id throws
      // ClassCastException instead of the missing-view error.
      CardView layoutIntelligentLinkage = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntelligentLinkage == null) {
        break missingId;
      }

      id = R.id.layout_one_switch;
      RelativeLayout layoutOneSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutOneSwitch == null) {
        break missingId;
      }

      id = R.id.layout_three_switch;
      RelativeLayout layoutThreeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreeSwitch == null) {
        break missingId;
      }

      id = R.id.layout_two_switch;
      RelativeLayout layoutTwoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwoSwitch == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar wrapper is built before the six label lookups. If one of those lookups then
      // fails, this wrapper and the views found so far are dropped, because only the return lets
      // anything leave the block.
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      id = R.id.tv_lamp_name;
      TextView tvLampName = ViewBindings.findChildViewById(rootView, id);
      if (tvLampName == null) {
        break missingId;
      }

      id = R.id.tv_three_left_lamp_name;
      TextView tvThreeLeftLampName = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeLeftLampName == null) {
        break missingId;
      }

      id = R.id.tv_three_mid_lamp_name;
      TextView tvThreeMidLampName = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeMidLampName == null) {
        break missingId;
      }

      id = R.id.tv_three_right_lamp_name;
      TextView tvThreeRightLampName = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeRightLampName == null) {
        break missingId;
      }

      id = R.id.tv_two_left_lamp_name;
      TextView tvTwoLeftLampName = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoLeftLampName == null) {
        break missingId;
      }

      id = R.id.tv_two_right_lamp_name;
      TextView tvTwoRightLampName = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoRightLampName == null) {
        break missingId;
      }

      // Argument order must mirror the constructor's parameter list, with binding_title in the
      // title slot between layoutTwoSwitch and tvLampName, and the root cast requiring a
      // LinearLayout at the top of the layout.
      return new ActivitySmartBreakerBinding((LinearLayout) rootView, bgLamp, bgThreeLeftLamp,
          bgThreeMidLamp, bgThreeRightLamp, bgTwoLeftLamp, bgTwoRightLamp, imageIntelligentLinkage,
          imageLampSpot, imageThreeLeftLampSpot, imageThreeMidLampSpot, imageThreeRightLampSpot,
          imageTwoLeftLampSpot, imageTwoRightLampSpot, layoutIntelligentLinkage, layoutOneSwitch,
          layoutThreeSwitch, layoutTwoSwitch, binding_title, tvLampName, tvThreeLeftLampName,
          tvThreeMidLampName, tvThreeRightLampName, tvTwoLeftLampName, tvTwoRightLampName);
    }
    // With layout_two_switch missing, for example, 16 lookups have succeeded, id equals
    // R.id.layout_two_switch, and the message ends with id/layout_two_switch; the title and label
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
