/*
 * Wraps the activity_multi_lamp_3 layout, a three-lamp screen with left, middle and right sets of
 * views, full-open and full-close containers, a linkage card and an included toolbar. inflate
 * creates the tree and passes the root LinearLayout to bind. bind looks up the seventeen required
 * children in a fixed order, wraps the toolbar in its own binding and throws naming the first
 * child that is missing. On success the public final fields expose every view and getRoot returns
 * the top LinearLayout for the caller to display.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityMultiLamp3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each of the three positions, left, mid and right, has a matching background, image, spot image
   * and name text, so code for one lamp has parallel fields for the other two.
   */
  @NonNull
  public final ImageView bgLeftLamp;

  @NonNull
  public final ImageView bgMidLamp;

  @NonNull
  public final ImageView bgRightLamp;

  @NonNull
  public final ImageView imageIntelligentLinkage;

  @NonNull
  public final ImageView imageLeftLamp;

  @NonNull
  public final ImageView imageLeftLampSpot;

  @NonNull
  public final ImageView imageMidLamp;

  @NonNull
  public final ImageView imageMidLampSpot;

  @NonNull
  public final ImageView imageRightLamp;

  @NonNull
  public final ImageView imageRightLampSpot;

  /**
   * The full-open and full-close containers are single views, not one per lamp, unlike the
   * positional sets above.
   */
  @NonNull
  public final LinearLayout layoutFullClose;

  @NonNull
  public final LinearLayout layoutFullOpen;

  @NonNull
  public final CardView layoutIntelligentLinkage;

  /**
   * Binding for the toolbar include, built in bind from the view whose id is title.
   */
  @NonNull
  public final IncludeToolbarRefreshMoreLayoutBinding title;

  @NonNull
  public final TextView tvLeftLampName;

  @NonNull
  public final TextView tvMidLampName;

  @NonNull
  public final TextView tvRightLampName;

  /**
   * Stores the references as given with no lookups or null checks; bind is the path that verifies
   * all seventeen views exist before calling this.
   */
  public ActivityMultiLamp3Binding(@NonNull LinearLayout rootView, @NonNull ImageView bgLeftLamp,
      @NonNull ImageView bgMidLamp, @NonNull ImageView bgRightLamp,
      @NonNull ImageView imageIntelligentLinkage, @NonNull ImageView imageLeftLamp,
      @NonNull ImageView imageLeftLampSpot, @NonNull ImageView imageMidLamp,
      @NonNull ImageView imageMidLampSpot, @NonNull ImageView imageRightLamp,
      @NonNull ImageView imageRightLampSpot, @NonNull LinearLayout layoutFullClose,
      @NonNull LinearLayout layoutFullOpen, @NonNull CardView layoutIntelligentLinkage,
      @NonNull IncludeToolbarRefreshMoreLayoutBinding title, @NonNull TextView tvLeftLampName,
      @NonNull TextView tvMidLampName, @NonNull TextView tvRightLampName) {
    this.rootView = rootView;
    this.bgLeftLamp = bgLeftLamp;
    this.bgMidLamp = bgMidLamp;
    this.bgRightLamp = bgRightLamp;
    this.imageIntelligentLinkage = imageIntelligentLinkage;
    this.imageLeftLamp = imageLeftLamp;
    this.imageLeftLampSpot = imageLeftLampSpot;
    this.imageMidLamp = imageMidLamp;
    this.imageMidLampSpot = imageMidLampSpot;
    this.imageRightLamp = imageRightLamp;
    this.imageRightLampSpot = imageRightLampSpot;
    this.layoutFullClose = layoutFullClose;
    this.layoutFullOpen = layoutFullOpen;
    this.layoutIntelligentLinkage = layoutIntelligentLinkage;
    this.title = title;
    this.tvLeftLampName = tvLeftLampName;
    this.tvMidLampName = tvMidLampName;
    this.tvRightLampName = tvRightLampName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiLamp3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiLamp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below on request, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_multi_lamp_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiLamp3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // Lookups follow field-name order, so if bg_mid_lamp and image_left_lamp were both absent, the
    // message would name bg_mid_lamp because its check comes third and image_left_lamp's fifth.
    missingId: {
      id = R.id.bg_left_lamp;
      ImageView bgLeftLamp = ViewBindings.findChildViewById(rootView, id);
      if (bgLeftLamp == null) {
        break missingId;
      }

      id = R.id.bg_mid_lamp;
      ImageView bgMidLamp = ViewBindings.findChildViewById(rootView, id);
      if (bgMidLamp == null) {
        break missingId;
      }

      id = R.id.bg_right_lamp;
      ImageView bgRightLamp = ViewBindings.findChildViewById(rootView, id);
      if (bgRightLamp == null) {
        break missingId;
      }

      id = R.id.image_intelligent_linkage;
      ImageView imageIntelligentLinkage = ViewBindings.findChildViewById(rootView, id);
      if (imageIntelligentLinkage == null) {
        break missingId;
      }

      id = R.id.image_left_lamp;
      ImageView imageLeftLamp = ViewBindings.findChildViewById(rootView, id);
      if (imageLeftLamp == null) {
        break missingId;
      }

      id = R.id.image_left_lamp_spot;
      ImageView imageLeftLampSpot = ViewBindings.findChildViewById(rootView, id);
      if (imageLeftLampSpot == null) {
        break missingId;
      }

      id = R.id.image_mid_lamp;
      ImageView imageMidLamp = ViewBindings.findChildViewById(rootView, id);
      if (imageMidLamp == null) {
        break missingId;
      }

      id = R.id.image_mid_lamp_spot;
      ImageView imageMidLampSpot = ViewBindings.findChildViewById(rootView, id);
      if (imageMidLampSpot == null) {
        break missingId;
      }

      id = R.id.image_right_lamp;
      ImageView imageRightLamp = ViewBindings.findChildViewById(rootView, id);
      if (imageRightLamp == null) {
        break missingId;
      }

      id = R.id.image_right_lamp_spot;
      ImageView imageRightLampSpot = ViewBindings.findChildViewById(rootView, id);
      if (imageRightLampSpot == null) {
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

      id = R.id.layout_intelligent_linkage;
      CardView layoutIntelligentLinkage = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntelligentLinkage == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar binding is built before the three name texts are looked up, so anything this
      // call throws surfaces ahead of a missing name view.
      IncludeToolbarRefreshMoreLayoutBinding binding_title = IncludeToolbarRefreshMoreLayoutBinding.bind(title);

      id = R.id.tv_left_lamp_name;
      TextView tvLeftLampName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLampName == null) {
        break missingId;
      }

      id = R.id.tv_mid_lamp_name;
      TextView tvMidLampName = ViewBindings.findChildViewById(rootView, id);
      if (tvMidLampName == null) {
        break missingId;
      }

      id = R.id.tv_right_lamp_name;
      TextView tvRightLampName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLampName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view error below.
      return new ActivityMultiLamp3Binding((LinearLayout) rootView, bgLeftLamp, bgMidLamp,
          bgRightLamp, imageIntelligentLinkage, imageLeftLamp, imageLeftLampSpot, imageMidLamp,
          imageMidLampSpot, imageRightLamp, imageRightLampSpot, layoutFullClose, layoutFullOpen,
          layoutIntelligentLinkage, binding_title, tvLeftLampName, tvMidLampName, tvRightLampName);
    }
    // id still holds the value assigned just before the failing lookup, so the message names
    // exactly one child, the first absent one in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
