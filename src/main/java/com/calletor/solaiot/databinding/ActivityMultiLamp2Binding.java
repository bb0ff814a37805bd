/*
 * Wraps the activity_multi_lamp_2 layout, a two-lamp screen with a left and a right set of views,
 * full-open and full-close containers, a linkage card and an included toolbar. inflate builds the
 * tree and passes the root LinearLayout to bind, which looks up the thirteen required children in
 * a fixed order, wraps the toolbar in its own binding and throws naming the first child not found.
 * A successful bind yields an object whose public final fields give callers direct access to each
 * view, with getRoot returning the top LinearLayout.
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

public final class ActivityMultiLamp2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Left and right views come in matching sets, each side having a background, an image, a spot
   * image and a name text, so code that handles one side has a twin field for the other.
   */
  @NonNull
  public final ImageView bgLeftLamp;

  @NonNull
  public final ImageView bgRightLamp;

  @NonNull
  public final ImageView imageIntelligentLinkage;

  @NonNull
  public final ImageView imageLeftLamp;

  @NonNull
  public final ImageView imageLeftLampSpot;

  @NonNull
  public final ImageView imageRightLamp;

  @NonNull
  public final ImageView imageRightLampSpot;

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
  public final TextView tvRightLampName;

  /**
   * Stores the references as given with no checks; only bind verifies that each view exists before
   * calling this.
   */
  public ActivityMultiLamp2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView bgLeftLamp, @NonNull ImageView bgRightLamp,
      @NonNull ImageView imageIntelligentLinkage, @NonNull ImageView imageLeftLamp,
      @NonNull ImageView imageLeftLampSpot, @NonNull ImageView imageRightLamp,
      @NonNull ImageView imageRightLampSpot, @NonNull LinearLayout layoutFullClose,
      @NonNull LinearLayout layoutFullOpen, @NonNull CardView layoutIntelligentLinkage,
      @NonNull IncludeToolbarRefreshMoreLayoutBinding title, @NonNull TextView tvLeftLampName,
      @NonNull TextView tvRightLampName) {
    this.rootView = rootView;
    this.bgLeftLamp = bgLeftLamp;
    this.bgRightLamp = bgRightLamp;
    this.imageIntelligentLinkage = imageIntelligentLinkage;
    this.imageLeftLamp = imageLeftLamp;
    this.imageLeftLampSpot = imageLeftLampSpot;
    this.imageRightLamp = imageRightLamp;
    this.imageRightLampSpot = imageRightLampSpot;
    this.layoutFullClose = layoutFullClose;
    this.layoutFullOpen = layoutFullOpen;
    this.layoutIntelligentLinkage = layoutIntelligentLinkage;
    this.title = title;
    this.tvLeftLampName = tvLeftLampName;
    this.tvRightLampName = tvRightLampName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiLamp2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiLamp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below on request, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_multi_lamp_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiLamp2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // Checks run in field-name order, not layout order: if both bg_right_lamp and
    // tv_left_lamp_name were absent, the thrown message would name bg_right_lamp because its check
    // comes first.
    missingId: {
      id = R.id.bg_left_lamp;
      ImageView bgLeftLamp = ViewBindings.findChildViewById(rootView, id);
      if (bgLeftLamp == null) {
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
      // The toolbar binding is built before the two name texts are looked up, so anything this
      // call throws surfaces ahead of a missing name view.
      IncludeToolbarRefreshMoreLayoutBinding binding_title = IncludeToolbarRefreshMoreLayoutBinding.bind(title);

      id = R.id.tv_left_lamp_name;
      TextView tvLeftLampName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLampName == null) {
        break missingId;
      }

      id = R.id.tv_right_lamp_name;
      TextView tvRightLampName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLampName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivityMultiLamp2Binding((LinearLayout) rootView, bgLeftLamp, bgRightLamp,
          imageIntelligentLinkage, imageLeftLamp, imageLeftLampSpot, imageRightLamp,
          imageRightLampSpot, layoutFullClose, layoutFullOpen, layoutIntelligentLinkage, binding_title,
          tvLeftLampName, tvRightLampName);
    }
    // id still holds the value set just before the failing lookup, so the message carries that
    // child's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
