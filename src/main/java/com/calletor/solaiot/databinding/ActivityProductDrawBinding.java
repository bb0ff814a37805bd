/*
 * Binds the views of the activity_product_draw layout to typed final fields: eight ImageViews,
 * four RelativeLayouts and the included toolbar, all under a LinearLayout root. Both inflate
 * methods end in bind, and bind can also be called on a root inflated elsewhere. bind looks up
 * each id in a fixed order and calls the constructor only once every view is found, so a binding
 * it returns never holds a null field. getRoot hands back the same root object that bind received.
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

public final class ActivityProductDrawBinding implements ViewBinding {
  /**
   * The object bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageCabinet;

  @NonNull
  public final ImageView imageIntelligentCabinet;

  @NonNull
  public final ImageView imageIntelligentMassageChair;

  @NonNull
  public final ImageView imageIntelligentTeaCabinet;

  @NonNull
  public final ImageView imageMassageChair;

  @NonNull
  public final ImageView imageSmartTvCabinet;

  @NonNull
  public final ImageView imageTeaCabinet;

  @NonNull
  public final ImageView imageTvCabinet;

  @NonNull
  public final RelativeLayout layoutCabinet;

  @NonNull
  public final RelativeLayout layoutMassageChair;

  @NonNull
  public final RelativeLayout layoutTeaCabinet;

  @NonNull
  public final RelativeLayout layoutTvCabinet;

  /**
   * Not the raw view with id title but the binding produced by passing that view to
   * IncludeToolbarLayoutBinding.bind.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityProductDrawBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCabinet,
      @NonNull ImageView imageIntelligentCabinet, @NonNull ImageView imageIntelligentMassageChair,
      @NonNull ImageView imageIntelligentTeaCabinet, @NonNull ImageView imageMassageChair,
      @NonNull ImageView imageSmartTvCabinet, @NonNull ImageView imageTeaCabinet,
      @NonNull ImageView imageTvCabinet, @NonNull RelativeLayout layoutCabinet,
      @NonNull RelativeLayout layoutMassageChair, @NonNull RelativeLayout layoutTeaCabinet,
      @NonNull RelativeLayout layoutTvCabinet, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.imageCabinet = imageCabinet;
    this.imageIntelligentCabinet = imageIntelligentCabinet;
    this.imageIntelligentMassageChair = imageIntelligentMassageChair;
    this.imageIntelligentTeaCabinet = imageIntelligentTeaCabinet;
    this.imageMassageChair = imageMassageChair;
    this.imageSmartTvCabinet = imageSmartTvCabinet;
    this.imageTeaCabinet = imageTeaCabinet;
    this.imageTvCabinet = imageTvCabinet;
    this.layoutCabinet = layoutCabinet;
    this.layoutMassageChair = layoutMassageChair;
    this.layoutTeaCabinet = layoutTeaCabinet;
    this.layoutTvCabinet = layoutTvCabinet;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root;
    // attachToRoot is always false, so the call returns the layout's own root, which is then added
    // by hand if asked.
    View root = inflater.inflate(R.layout.activity_product_draw, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding every id below; the cast happens only after all
   * thirteen lookups succeed, so a wrong root type shows up as ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static ActivityProductDrawBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.image_cabinet;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id; a view of another type under this id throws ClassCastException at this typed
      // assignment.
      ImageView imageCabinet = ViewBindings.findChildViewById(rootView, id);
      if (imageCabinet == null) {
        break missingId;
      }

      id = R.id.image_intelligent_cabinet;
      ImageView imageIntelligentCabinet = ViewBindings.findChildViewById(rootView, id);
      if (imageIntelligentCabinet == null) {
        break missingId;
      }

      id = R.id.image_intelligent_massage_chair;
      ImageView imageIntelligentMassageChair = ViewBindings.findChildViewById(rootView, id);
      if (imageIntelligentMassageChair == null) {
        break missingId;
      }

      id = R.id.image_intelligent_tea_cabinet;
      ImageView imageIntelligentTeaCabinet = ViewBindings.findChildViewById(rootView, id);
      if (imageIntelligentTeaCabinet == null) {
        break missingId;
      }

      id = R.id.image_massage_chair;
      ImageView imageMassageChair = ViewBindings.findChildViewById(rootView, id);
      if (imageMassageChair == null) {
        break missingId;
      }

      id = R.id.image_smart_tv_cabinet;
      ImageView imageSmartTvCabinet = ViewBindings.findChildViewById(rootView, id);
      if (imageSmartTvCabinet == null) {
        break missingId;
      }

      id = R.id.image_tea_cabinet;
      ImageView imageTeaCabinet = ViewBindings.findChildViewById(rootView, id);
      if (imageTeaCabinet == null) {
        break missingId;
      }

      id = R.id.image_tv_cabinet;
      ImageView imageTvCabinet = ViewBindings.findChildViewById(rootView, id);
      if (imageTvCabinet == null) {
        break missingId;
      }

      // The order of lookups only decides which id is reported when more than one is missing.
      id = R.id.layout_cabinet;
      RelativeLayout layoutCabinet = ViewBindings.findChildViewById(rootView, id);
      if (layoutCabinet == null) {
        break missingId;
      }

      id = R.id.layout_massage_chair;
      RelativeLayout layoutMassageChair = ViewBindings.findChildViewById(rootView, id);
      if (layoutMassageChair == null) {
        break missingId;
      }

      id = R.id.layout_tea_cabinet;
      RelativeLayout layoutTeaCabinet = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeaCabinet == null) {
        break missingId;
      }

      id = R.id.layout_tv_cabinet;
      RelativeLayout layoutTvCabinet = ViewBindings.findChildViewById(rootView, id);
      if (layoutTvCabinet == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because only IncludeToolbarLayoutBinding.bind uses it; nothing
      // that call throws is caught here.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityProductDrawBinding((LinearLayout) rootView, imageCabinet,
          imageIntelligentCabinet, imageIntelligentMassageChair, imageIntelligentTeaCabinet,
          imageMassageChair, imageSmartTvCabinet, imageTeaCabinet, imageTvCabinet, layoutCabinet,
          layoutMassageChair, layoutTeaCabinet, layoutTvCabinet, binding_title);
    }
    // Example: if image_tea_cabinet and layout_tv_cabinet are both absent, the block breaks at
    // image_tea_cabinet, id still holds R.id.image_tea_cabinet, and the message ends with its name
    // in package:id/image_tea_cabinet form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
