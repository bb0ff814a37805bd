/*
 * Holds typed references to the views of the activity_wifi_roller_shutter layout: six ImageViews,
 * three CardViews, a nested LinearLayout and an included toolbar. inflate builds the tree from the
 * layout and passes it to bind, which resolves these eleven views in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The only state is the set of final view
 * fields, fixed once the constructor runs.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityWifiRollerShutterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bgRollerShutter;

  @NonNull
  public final ImageView fgRollerShutter;

  @NonNull
  public final ImageView imageDrop;

  @NonNull
  public final ImageView imageRise;

  @NonNull
  public final ImageView imageSuspend;

  @NonNull
  public final ImageView imageTiming;

  /**
   * A LinearLayout inside the root, distinct from rootView even though both have the same type.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final CardView layoutCurtainBottom;

  @NonNull
  public final CardView layoutCurtainTop;

  @NonNull
  public final CardView layoutTiming;

  /**
   * Bound through IncludeToolbarMoreLayoutBinding, not the plain IncludeToolbarLayoutBinding used
   * by the other bindings here.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  /**
   * Performs no lookups or checks of its own, so code calling it directly must pass the same
   * non-null views that bind would resolve.
   */
  public ActivityWifiRollerShutterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bgRollerShutter, @NonNull ImageView fgRollerShutter,
      @NonNull ImageView imageDrop, @NonNull ImageView imageRise, @NonNull ImageView imageSuspend,
      @NonNull ImageView imageTiming, @NonNull LinearLayout layoutContent,
      @NonNull CardView layoutCurtainBottom, @NonNull CardView layoutCurtainTop,
      @NonNull CardView layoutTiming, @NonNull IncludeToolbarMoreLayoutBinding title) {
    this.rootView = rootView;
    this.bgRollerShutter = bgRollerShutter;
    this.fgRollerShutter = fgRollerShutter;
    this.imageDrop = imageDrop;
    this.imageRise = imageRise;
    this.imageSuspend = imageSuspend;
    this.imageTiming = imageTiming;
    this.layoutContent = layoutContent;
    this.layoutCurtainBottom = layoutCurtainBottom;
    this.layoutCurtainTop = layoutCurtainTop;
    this.layoutTiming = layoutTiming;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiRollerShutterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place getRoot() in a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiRollerShutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so a true value with a null parent throws
    // a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_wifi_roller_shutter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiRollerShutterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so when a break leaves this block the id still names the
    // view that was absent; bg_roller_shutter is checked first and title last.
    missingId: {
      id = R.id.bg_roller_shutter;
      ImageView bgRollerShutter = ViewBindings.findChildViewById(rootView, id);
      if (bgRollerShutter == null) {
        break missingId;
      }

      id = R.id.fg_roller_shutter;
      ImageView fgRollerShutter = ViewBindings.findChildViewById(rootView, id);
      if (fgRollerShutter == null) {
        break missingId;
      }

      id = R.id.image_drop;
      ImageView imageDrop = ViewBindings.findChildViewById(rootView, id);
      if (imageDrop == null) {
        break missingId;
      }

      id = R.id.image_rise;
      ImageView imageRise = ViewBindings.findChildViewById(rootView, id);
      if (imageRise == null) {
        break missingId;
      }

      id = R.id.image_suspend;
      ImageView imageSuspend = ViewBindings.findChildViewById(rootView, id);
      if (imageSuspend == null) {
        break missingId;
      }

      id = R.id.image_timing;
      ImageView imageTiming = ViewBindings.findChildViewById(rootView, id);
      if (imageTiming == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_curtain_bottom;
      CardView layoutCurtainBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurtainBottom == null) {
        break missingId;
      }

      id = R.id.layout_curtain_top;
      CardView layoutCurtainTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurtainTop == null) {
        break missingId;
      }

      id = R.id.layout_timing;
      CardView layoutTiming = ViewBindings.findChildViewById(rootView, id);
      if (layoutTiming == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind resolves the toolbar's own children and can throw before this binding is
      // built.
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      // Reached only when all eleven views were found; the cast requires a LinearLayout root.
      return new ActivityWifiRollerShutterBinding((LinearLayout) rootView, bgRollerShutter,
          fgRollerShutter, imageDrop, imageRise, imageSuspend, imageTiming, layoutContent,
          layoutCurtainBottom, layoutCurtainTop, layoutTiming, binding_title);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
