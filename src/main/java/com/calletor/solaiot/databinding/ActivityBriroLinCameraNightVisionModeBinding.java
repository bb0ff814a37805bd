/*
 * Maps the activity_tan_ge_camera_night_vision_mode layout onto fields: three ConstraintLayout
 * rows, three matching ImageViews, six TextViews, the content LinearLayout and the toolbar
 * include. inflate builds the tree from the layout resource, optionally adds it to a parent and
 * then calls bind. bind searches the tree for each of fourteen IDs in a set order and returns a
 * fully populated binding only if every one is present. If any is absent it throws, naming the
 * first missing one. getRoot returns the top LinearLayout, which an activity can pass to
 * setContentView.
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

public final class ActivityBriroLinCameraNightVisionModeBinding implements ViewBinding {
  /**
   * The inflated top view itself; bind casts rather than searches for it, because it is the view
   * passed in.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imageAuto;

  @NonNull
  public final ImageView imageNightVisionClose;

  @NonNull
  public final ImageView imageNightVisionOpen;

  @NonNull
  public final ConstraintLayout layoutAuto;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutNightVisionClose;

  @NonNull
  public final ConstraintLayout layoutNightVisionOpen;

  /**
   * Typed wrapper around the included toolbar layout, created by IncludeToolbarLayoutBinding.bind
   * on the view with ID title.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvAutoTip;

  @NonNull
  public final TextView tvNightVisionClose;

  @NonNull
  public final TextView tvNightVisionCloseTip;

  @NonNull
  public final TextView tvNightVisionOpen;

  @NonNull
  public final TextView tvNightVisionOpenTip;

  /**
   * Takes every view already resolved; the fields are final, so a binding never switches to a
   * different view tree after construction.
   */
  public ActivityBriroLinCameraNightVisionModeBinding(@NonNull LinearLayout root,
      @NonNull ImageView imageAuto, @NonNull ImageView imageNightVisionClose,
      @NonNull ImageView imageNightVisionOpen, @NonNull ConstraintLayout layoutAuto,
      @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutNightVisionClose,
      @NonNull ConstraintLayout layoutNightVisionOpen, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvAuto, @NonNull TextView tvAutoTip, @NonNull TextView tvNightVisionClose,
      @NonNull TextView tvNightVisionCloseTip, @NonNull TextView tvNightVisionOpen,
      @NonNull TextView tvNightVisionOpenTip) {
    this.root = root;
    this.imageAuto = imageAuto;
    this.imageNightVisionClose = imageNightVisionClose;
    this.imageNightVisionOpen = imageNightVisionOpen;
    this.layoutAuto = layoutAuto;
    this.layoutContent = layoutContent;
    this.layoutNightVisionClose = layoutNightVisionClose;
    this.layoutNightVisionOpen = layoutNightVisionOpen;
    this.title = title;
    this.tvAuto = tvAuto;
    this.tvAutoTip = tvAutoTip;
    this.tvNightVisionClose = tvNightVisionClose;
    this.tvNightVisionCloseTip = tvNightVisionCloseTip;
    this.tvNightVisionOpen = tvNightVisionOpen;
    this.tvNightVisionOpenTip = tvNightVisionOpenTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBriroLinCameraNightVisionModeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller must add
    // getRoot to a container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBriroLinCameraNightVisionModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's own root rather than
    // parent, which bind needs as its argument.
    View root = inflater.inflate(R.layout.activity_tan_ge_camera_night_vision_mode, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this line throws before any view
      // lookup takes place.
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so a layout missing a required view
    // fails here after the optional addView.
    return bind(root);
  }

  @NonNull
  public static ActivityBriroLinCameraNightVisionModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup and read only after a break, so the error always refers
    // to the most recent failed search. For example, if every view through tv_auto_tip exists but
    // tv_night_vision_close does not, the message names tv_night_vision_close and the last three
    // IDs are never checked.
    missingId: {
      id = R.id.image_auto;
      ImageView imageAuto = ViewBindings.findChildViewById(rootView, id);
      if (imageAuto == null) {
        break missingId;
      }

      id = R.id.image_night_vision_close;
      ImageView imageNightVisionClose = ViewBindings.findChildViewById(rootView, id);
      if (imageNightVisionClose == null) {
        break missingId;
      }

      id = R.id.image_night_vision_open;
      ImageView imageNightVisionOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageNightVisionOpen == null) {
        break missingId;
      }

      id = R.id.layout_auto;
      ConstraintLayout layoutAuto = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuto == null) {
        break missingId;
      }

      // layout_content is searched by ID like the other children; it is a separate view from the
      // root stored in the root field.
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_night_vision_close;
      ConstraintLayout layoutNightVisionClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutNightVisionClose == null) {
        break missingId;
      }

      id = R.id.layout_night_vision_open;
      ConstraintLayout layoutNightVisionOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutNightVisionOpen == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested toolbar binding is built as soon as its root is found, before the remaining six
      // TextViews are searched.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_auto;
      TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_auto_tip;
      TextView tvAutoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoTip == null) {
        break missingId;
      }

      id = R.id.tv_night_vision_close;
      TextView tvNightVisionClose = ViewBindings.findChildViewById(rootView, id);
      if (tvNightVisionClose == null) {
        break missingId;
      }

      id = R.id.tv_night_vision_close_tip;
      TextView tvNightVisionCloseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNightVisionCloseTip == null) {
        break missingId;
      }

      id = R.id.tv_night_vision_open;
      TextView tvNightVisionOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvNightVisionOpen == null) {
        break missingId;
      }

      id = R.id.tv_night_vision_open_tip;
      TextView tvNightVisionOpenTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNightVisionOpenTip == null) {
        break missingId;
      }

      // Only reached after all fourteen lookups succeed; the constructor receives them in
      // declaration order, and the cast of rootView assumes a LinearLayout top view.
      return new ActivityBriroLinCameraNightVisionModeBinding((LinearLayout) rootView, imageAuto,
          imageNightVisionClose, imageNightVisionOpen, layoutAuto, layoutContent,
          layoutNightVisionClose, layoutNightVisionOpen, binding_title, tvAuto, tvAutoTip,
          tvNightVisionClose, tvNightVisionCloseTip, tvNightVisionOpen, tvNightVisionOpenTip);
    }
    // The resource name comes from rootView's Resources, turning the numeric ID into a readable
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that the layout lacks a required view, so callers get either
    // a complete binding or an exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
