/*
 * Holds typed references to the views of the activity_tan_ge_camera_lights_mode layout, so callers
 * can reach them without repeated findViewById calls. An instance comes either from inflate, which
 * builds the layout and then delegates to bind, or from bind on a view tree that is already
 * inflated. bind resolves every required child by ID and then either builds the object or throws,
 * naming the first ID it could not find. The toolbar include is exposed as its own nested binding
 * rather than as a plain view.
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

public final class ActivityBriroLinCameraLightsModeBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts its argument and stores it here, so this is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imageAlwaysClose;

  @NonNull
  public final ImageView imageAlwaysOpen;

  @NonNull
  public final ImageView imageAutomatic;

  @NonNull
  public final ConstraintLayout layoutAlwaysClose;

  @NonNull
  public final ConstraintLayout layoutAlwaysOpen;

  @NonNull
  public final ConstraintLayout layoutAutomatic;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Nested binding for the included toolbar; its inner views are reached through this object, not
   * through a raw View.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvAutoTip;

  /**
   * Stores each reference as given; bind, the caller in this class, passes only views it has
   * already checked to be non-null.
   */
  public ActivityBriroLinCameraLightsModeBinding(@NonNull LinearLayout root,
      @NonNull ImageView imageAlwaysClose, @NonNull ImageView imageAlwaysOpen,
      @NonNull ImageView imageAutomatic, @NonNull ConstraintLayout layoutAlwaysClose,
      @NonNull ConstraintLayout layoutAlwaysOpen, @NonNull ConstraintLayout layoutAutomatic,
      @NonNull LinearLayout layoutContent, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvAuto, @NonNull TextView tvAutoTip) {
    this.root = root;
    this.imageAlwaysClose = imageAlwaysClose;
    this.imageAlwaysOpen = imageAlwaysOpen;
    this.imageAutomatic = imageAutomatic;
    this.layoutAlwaysClose = layoutAlwaysClose;
    this.layoutAlwaysOpen = layoutAlwaysOpen;
    this.layoutAutomatic = layoutAutomatic;
    this.layoutContent = layoutContent;
    this.title = title;
    this.tvAuto = tvAuto;
    this.tvAutoTip = tvAutoTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBriroLinCameraLightsModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's XML layout params are not applied and the view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBriroLinCameraLightsModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while the false flag
    // defers attaching; when attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_tan_ge_camera_lights_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after attaching, so a missing child still makes bind throw even though the
    // view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBriroLinCameraLightsModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block works as an early exit: each failed lookup breaks out while id still holds
    // the ID just searched, and the code after the block reports exactly that view. For example,
    // if image_always_close is found but image_always_open is not, the message names
    // image_always_open and no later view is looked up.
    missingId: {
      id = R.id.image_always_close;
      ImageView imageAlwaysClose = ViewBindings.findChildViewById(rootView, id);
      if (imageAlwaysClose == null) {
        break missingId;
      }

      id = R.id.image_always_open;
      ImageView imageAlwaysOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageAlwaysOpen == null) {
        break missingId;
      }

      id = R.id.image_automatic;
      ImageView imageAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (imageAutomatic == null) {
        break missingId;
      }

      id = R.id.layout_always_close;
      ConstraintLayout layoutAlwaysClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlwaysClose == null) {
        break missingId;
      }

      id = R.id.layout_always_open;
      ConstraintLayout layoutAlwaysOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlwaysOpen == null) {
        break missingId;
      }

      id = R.id.layout_automatic;
      ConstraintLayout layoutAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutomatic == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The include's top view is found as a plain View and handed to
      // IncludeToolbarLayoutBinding.bind, so the field exposes the include through that binding.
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

      // Reached only when all ten lookups succeed; the cast requires the layout's top view to be a
      // LinearLayout, or it throws ClassCastException here.
      return new ActivityBriroLinCameraLightsModeBinding((LinearLayout) rootView, imageAlwaysClose,
          imageAlwaysOpen, imageAutomatic, layoutAlwaysClose, layoutAlwaysOpen, layoutAutomatic,
          layoutContent, binding_title, tvAuto, tvAutoTip);
    }
    // getResourceName returns the full package:type/entry name of the failing ID, and the
    // exception message appends it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
