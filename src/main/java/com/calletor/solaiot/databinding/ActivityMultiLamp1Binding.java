/*
 * Wraps the activity_multi_lamp_1 layout, which holds one lamp's background, image, spot image and
 * name text, a linkage card and an included toolbar. inflate creates the tree and hands the root
 * LinearLayout to bind. bind looks up the seven required children one by one, wraps the toolbar in
 * its own binding, and throws naming the first child it cannot find. Callers then reach each view
 * through the public final fields and show the tree through getRoot.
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

public final class ActivityMultiLamp1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bgLamp;

  @NonNull
  public final ImageView imageIntelligentLinkage;

  @NonNull
  public final ImageView imageLamp;

  @NonNull
  public final ImageView imageLampSpot;

  @NonNull
  public final CardView layoutIntelligentLinkage;

  /**
   * Binding for the toolbar include, built in bind from the view whose id is title.
   */
  @NonNull
  public final IncludeToolbarRefreshMoreLayoutBinding title;

  @NonNull
  public final TextView tvLampName;

  /**
   * Stores the references as given, with no lookups or null checks; bind is the path that verifies
   * every view exists before calling this.
   */
  public ActivityMultiLamp1Binding(@NonNull LinearLayout rootView, @NonNull ImageView bgLamp,
      @NonNull ImageView imageIntelligentLinkage, @NonNull ImageView imageLamp,
      @NonNull ImageView imageLampSpot, @NonNull CardView layoutIntelligentLinkage,
      @NonNull IncludeToolbarRefreshMoreLayoutBinding title, @NonNull TextView tvLampName) {
    this.rootView = rootView;
    this.bgLamp = bgLamp;
    this.imageIntelligentLinkage = imageIntelligentLinkage;
    this.imageLamp = imageLamp;
    this.imageLampSpot = imageLampSpot;
    this.layoutIntelligentLinkage = layoutIntelligentLinkage;
    this.title = title;
    this.tvLampName = tvLampName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiLamp1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached; the
    // caller must attach it, for example as activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiLamp1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_multi_lamp_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiLamp1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.bg_lamp;
      ImageView bgLamp = ViewBindings.findChildViewById(rootView, id);
      if (bgLamp == null) {
        break missingId;
      }

      id = R.id.image_intelligent_linkage;
      ImageView imageIntelligentLinkage = ViewBindings.findChildViewById(rootView, id);
      if (imageIntelligentLinkage == null) {
        break missingId;
      }

      id = R.id.image_lamp;
      ImageView imageLamp = ViewBindings.findChildViewById(rootView, id);
      if (imageLamp == null) {
        break missingId;
      }

      id = R.id.image_lamp_spot;
      ImageView imageLampSpot = ViewBindings.findChildViewById(rootView, id);
      if (imageLampSpot == null) {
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
      // The toolbar binding is built as soon as its view is found and before tv_lamp_name is
      // looked up, so anything this call throws surfaces ahead of a missing name view.
      IncludeToolbarRefreshMoreLayoutBinding binding_title = IncludeToolbarRefreshMoreLayoutBinding.bind(title);

      id = R.id.tv_lamp_name;
      TextView tvLampName = ViewBindings.findChildViewById(rootView, id);
      if (tvLampName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ActivityMultiLamp1Binding((LinearLayout) rootView, bgLamp, imageIntelligentLinkage,
          imageLamp, imageLampSpot, layoutIntelligentLinkage, binding_title, tvLampName);
    }
    // id holds whichever lookup broke out of the block; if only image_lamp_spot were missing, the
    // message would name that resource and no later view would be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
