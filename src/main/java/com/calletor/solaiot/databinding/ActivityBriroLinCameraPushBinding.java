/*
 * Gives typed access to the views of one activity layout. Either inflate overload builds the view
 * tree from the layout resource and passes it to bind. bind looks up every required child by id,
 * wraps the included toolbar in its own binding, and hands all the references to the constructor.
 * Callers then read the public final fields and use getRoot() as the content view. After
 * construction the object only holds references and does no further lookups.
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

public final class ActivityBriroLinCameraPushBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageDownload;

  @NonNull
  public final ImageView imageEvent;

  @NonNull
  public final ImageView imageLook;

  @NonNull
  public final ImageView imageName;

  @NonNull
  public final ImageView imageTime;

  @NonNull
  public final ConstraintLayout layoutViewRealTime;

  /**
   * Holds a binding built from the included toolbar view with id title, not that view itself; the
   * toolbar's views are reached through this object.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvDownloadImages;

  @NonNull
  public final TextView tvEquipmentName;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvMessageType;

  @NonNull
  public final TextView tvSetPush;

  /**
   * Only stores the references it is given. The check that every view exists lives in bind, so
   * calling this directly skips it.
   */
  public ActivityBriroLinCameraPushBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageDownload, @NonNull ImageView imageEvent, @NonNull ImageView imageLook,
      @NonNull ImageView imageName, @NonNull ImageView imageTime,
      @NonNull ConstraintLayout layoutViewRealTime, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvDownloadImages, @NonNull TextView tvEquipmentName,
      @NonNull TextView tvEventTime, @NonNull TextView tvMessageType, @NonNull TextView tvSetPush) {
    this.rootView = rootView;
    this.image = image;
    this.imageDownload = imageDownload;
    this.imageEvent = imageEvent;
    this.imageLook = imageLook;
    this.imageName = imageName;
    this.imageTime = imageTime;
    this.layoutViewRealTime = layoutViewRealTime;
    this.title = title;
    this.tvDownloadImages = tvDownloadImages;
    this.tvEquipmentName = tvEquipmentName;
    this.tvEventTime = tvEventTime;
    this.tvMessageType = tvMessageType;
    this.tvSetPush = tvSetPush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBriroLinCameraPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBriroLinCameraPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent, when given, supply layout params for the
    // root without adding it. Attaching then happens below only on request, so when attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_tan_ge_camera_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBriroLinCameraPushBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the absent view.
    // Lookups run in a fixed order and the first miss wins. For example, if image is found but
    // image_download is not, the block exits at the second check and the exception names
    // image_download, even if later views are also missing.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_download;
      ImageView imageDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageDownload == null) {
        break missingId;
      }

      id = R.id.image_event;
      ImageView imageEvent = ViewBindings.findChildViewById(rootView, id);
      if (imageEvent == null) {
        break missingId;
      }

      id = R.id.image_look;
      ImageView imageLook = ViewBindings.findChildViewById(rootView, id);
      if (imageLook == null) {
        break missingId;
      }

      id = R.id.image_name;
      ImageView imageName = ViewBindings.findChildViewById(rootView, id);
      if (imageName == null) {
        break missingId;
      }

      id = R.id.image_time;
      ImageView imageTime = ViewBindings.findChildViewById(rootView, id);
      if (imageTime == null) {
        break missingId;
      }

      id = R.id.layout_view_real_time;
      ConstraintLayout layoutViewRealTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewRealTime == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only after the toolbar root has been found, so bind on the included layout never
      // receives null here.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_download_images;
      TextView tvDownloadImages = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadImages == null) {
        break missingId;
      }

      id = R.id.tv_equipment_name;
      TextView tvEquipmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentName == null) {
        break missingId;
      }

      id = R.id.tv_event_time;
      TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tv_message_type;
      TextView tvMessageType = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageType == null) {
        break missingId;
      }

      id = R.id.tv_set_push;
      TextView tvSetPush = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPush == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new ActivityBriroLinCameraPushBinding((LinearLayout) rootView, image, imageDownload,
          imageEvent, imageLook, imageName, imageTime, layoutViewRealTime, binding_title,
          tvDownloadImages, tvEquipmentName, tvEventTime, tvMessageType, tvSetPush);
    }
    // Turns the numeric id into its resource name so the message says which view the layout lacks.
    // The exception type is NullPointerException whichever view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
