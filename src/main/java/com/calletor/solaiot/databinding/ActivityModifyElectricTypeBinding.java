/*
 * Wraps the electric-type selection layout, a LinearLayout root with an included toolbar and three
 * parallel sets of views. Each set holds a row container, an image, a tick image and a text label.
 * The inflate overloads both end in bind, which finds all thirteen child views by id in a fixed
 * order and passes them to the constructor only once every one exists. The resulting fields are
 * final and set once, so the binding reflects the view tree at bind time. A layout lacking any of
 * these ids cannot produce an instance; bind throws an exception naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityModifyElectricTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageDualColorLightStrip;

  @NonNull
  public final ImageView imageDualColorSpotlights;

  @NonNull
  public final ImageView imageDualColorTubeLight;

  @NonNull
  public final LinearLayout layoutDualColorLightStrip;

  @NonNull
  public final LinearLayout layoutDualColorSpotlights;

  @NonNull
  public final LinearLayout layoutDualColorTubeLight;

  @NonNull
  public final ImageView tickDualColorLightStrip;

  @NonNull
  public final ImageView tickDualColorSpotlights;

  @NonNull
  public final ImageView tickDualColorTubeLight;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvDualColorLightStrip;

  @NonNull
  public final TextView tvDualColorTubeLight;

  @NonNull
  public final TextView tvDualSpotlight;

  public ActivityModifyElectricTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDualColorLightStrip, @NonNull ImageView imageDualColorSpotlights,
      @NonNull ImageView imageDualColorTubeLight, @NonNull LinearLayout layoutDualColorLightStrip,
      @NonNull LinearLayout layoutDualColorSpotlights,
      @NonNull LinearLayout layoutDualColorTubeLight, @NonNull ImageView tickDualColorLightStrip,
      @NonNull ImageView tickDualColorSpotlights, @NonNull ImageView tickDualColorTubeLight,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvDualColorLightStrip,
      @NonNull TextView tvDualColorTubeLight, @NonNull TextView tvDualSpotlight) {
    this.rootView = rootView;
    this.imageDualColorLightStrip = imageDualColorLightStrip;
    this.imageDualColorSpotlights = imageDualColorSpotlights;
    this.imageDualColorTubeLight = imageDualColorTubeLight;
    this.layoutDualColorLightStrip = layoutDualColorLightStrip;
    this.layoutDualColorSpotlights = layoutDualColorSpotlights;
    this.layoutDualColorTubeLight = layoutDualColorTubeLight;
    this.tickDualColorLightStrip = tickDualColorLightStrip;
    this.tickDualColorSpotlights = tickDualColorSpotlights;
    this.tickDualColorTubeLight = tickDualColorTubeLight;
    this.title = title;
    this.tvDualColorLightStrip = tvDualColorLightStrip;
    this.tvDualColorTubeLight = tvDualColorTubeLight;
    this.tvDualSpotlight = tvDualSpotlight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyElectricTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and no attaching, so the returned root stands
    // alone and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyElectricTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so inflate returns the layout root rather than the parent; with
    // attachToParent true the root is added to parent afterwards, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_modify_electric_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyElectricTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups go image views, row containers, tick images, toolbar, then labels, matching field
    // order; whichever id is first found missing is the only one reported.
    missingId: {
      id = R.id.image_dual_color_light_strip;
      ImageView imageDualColorLightStrip = ViewBindings.findChildViewById(rootView, id);
      if (imageDualColorLightStrip == null) {
        break missingId;
      }

      id = R.id.image_dual_color_spotlights;
      ImageView imageDualColorSpotlights = ViewBindings.findChildViewById(rootView, id);
      if (imageDualColorSpotlights == null) {
        break missingId;
      }

      id = R.id.image_dual_color_tube_light;
      ImageView imageDualColorTubeLight = ViewBindings.findChildViewById(rootView, id);
      if (imageDualColorTubeLight == null) {
        break missingId;
      }

      id = R.id.layout_dual_color_light_strip;
      LinearLayout layoutDualColorLightStrip = ViewBindings.findChildViewById(rootView, id);
      if (layoutDualColorLightStrip == null) {
        break missingId;
      }

      id = R.id.layout_dual_color_spotlights;
      LinearLayout layoutDualColorSpotlights = ViewBindings.findChildViewById(rootView, id);
      if (layoutDualColorSpotlights == null) {
        break missingId;
      }

      id = R.id.layout_dual_color_tube_light;
      LinearLayout layoutDualColorTubeLight = ViewBindings.findChildViewById(rootView, id);
      if (layoutDualColorTubeLight == null) {
        break missingId;
      }

      id = R.id.tick_dual_color_light_strip;
      ImageView tickDualColorLightStrip = ViewBindings.findChildViewById(rootView, id);
      if (tickDualColorLightStrip == null) {
        break missingId;
      }

      id = R.id.tick_dual_color_spotlights;
      ImageView tickDualColorSpotlights = ViewBindings.findChildViewById(rootView, id);
      if (tickDualColorSpotlights == null) {
        break missingId;
      }

      id = R.id.tick_dual_color_tube_light;
      ImageView tickDualColorTubeLight = ViewBindings.findChildViewById(rootView, id);
      if (tickDualColorTubeLight == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding right away, so that work is discarded if
      // any of the three label lookups after it fails.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_dual_color_light_strip;
      TextView tvDualColorLightStrip = ViewBindings.findChildViewById(rootView, id);
      if (tvDualColorLightStrip == null) {
        break missingId;
      }

      id = R.id.tv_dual_color_tube_light;
      TextView tvDualColorTubeLight = ViewBindings.findChildViewById(rootView, id);
      if (tvDualColorTubeLight == null) {
        break missingId;
      }

      id = R.id.tv_dual_spotlight;
      TextView tvDualSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (tvDualSpotlight == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root element in the layout; a different root class makes
      // this throw ClassCastException after all lookups have succeeded.
      return new ActivityModifyElectricTypeBinding((LinearLayout) rootView,
          imageDualColorLightStrip, imageDualColorSpotlights, imageDualColorTubeLight,
          layoutDualColorLightStrip, layoutDualColorSpotlights, layoutDualColorTubeLight,
          tickDualColorLightStrip, tickDualColorSpotlights, tickDualColorTubeLight, binding_title,
          tvDualColorLightStrip, tvDualColorTubeLight, tvDualSpotlight);
    }
    // getResourceName turns the int id into its name, so the message reads, for example, Missing
    // required view with ID: followed by the package, id type and entry tick_dual_color_spotlights
    // when that tick image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
