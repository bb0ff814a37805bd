/*
 * Wraps the activity_roller_shutter layout in an object holding typed references to its six image
 * views, its three card views and a nested toolbar binding. Both inflate overloads build the view
 * tree and pass its root to bind, which looks up each required child by ID in a fixed order and
 * calls the constructor only after all of them are found. getRoot then returns the LinearLayout
 * root for placing on screen. If the layout lacks any of these IDs, bind throws instead of
 * returning, so an existing instance has every field set.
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

public final class ActivityRollerShutterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bgRollerShutter;

  @NonNull
  public final ImageView fgRollerShutter;

  @NonNull
  public final ImageView imageDrop;

  @NonNull
  public final ImageView imageIntelligentLinkage;

  @NonNull
  public final ImageView imageRise;

  @NonNull
  public final ImageView imageSuspend;

  @NonNull
  public final CardView layoutCurtainBottom;

  @NonNull
  public final CardView layoutCurtainTop;

  @NonNull
  public final CardView layoutIntelligentLinkage;

  /**
   * Holds a binding built from the view with ID title, so its toolbar children are reached through
   * IncludeToolbarMoreLayoutBinding rather than through a bare View.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  /**
   * Only stores the views it is given and does no lookups or checks of its own; bind is where each
   * argument is found and checked for null.
   */
  public ActivityRollerShutterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bgRollerShutter, @NonNull ImageView fgRollerShutter,
      @NonNull ImageView imageDrop, @NonNull ImageView imageIntelligentLinkage,
      @NonNull ImageView imageRise, @NonNull ImageView imageSuspend,
      @NonNull CardView layoutCurtainBottom, @NonNull CardView layoutCurtainTop,
      @NonNull CardView layoutIntelligentLinkage,
      @NonNull IncludeToolbarMoreLayoutBinding title) {
    this.rootView = rootView;
    this.bgRollerShutter = bgRollerShutter;
    this.fgRollerShutter = fgRollerShutter;
    this.imageDrop = imageDrop;
    this.imageIntelligentLinkage = imageIntelligentLinkage;
    this.imageRise = imageRise;
    this.imageSuspend = imageSuspend;
    this.layoutCurtainBottom = layoutCurtainBottom;
    this.layoutCurtainTop = layoutCurtainTop;
    this.layoutIntelligentLinkage = layoutIntelligentLinkage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRollerShutterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRollerShutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false, and attaching happens afterward with addView, so parent
    // only supplies layout params and root is the layout's own top view rather than parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_roller_shutter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRollerShutterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Lookup order follows the field order: if both image_drop and title are absent, the message
    // names image_drop, because the search stops before it reaches title.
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

      id = R.id.image_intelligent_linkage;
      ImageView imageIntelligentLinkage = ViewBindings.findChildViewById(rootView, id);
      if (imageIntelligentLinkage == null) {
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
      // Wraps the found title view in its own binding type, which is what the title field stores.
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      // The cast assumes the root is a LinearLayout; a root of another type that contains every ID
      // passes all the lookups and then fails here with ClassCastException.
      return new ActivityRollerShutterBinding((LinearLayout) rootView, bgRollerShutter,
          fgRollerShutter, imageDrop, imageIntelligentLinkage, imageRise, imageSuspend,
          layoutCurtainBottom, layoutCurtainTop, layoutIntelligentLinkage, binding_title);
    }
    // getResourceName gives the full name for the message, such as "com.calletor.solaiot:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    // concat builds the message from the resolved name, so bind either returns a complete binding
    // or throws and never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
