/*
 * Binds the view_camera_electric_open_close layout to final fields: a CardView root, one
 * ImageView, six TextViews and a plain View, so callers can reach them without repeated lookups.
 * Both inflate overloads end in bind. bind looks up every child before it calls the constructor,
 * so any binding returned by inflate or bind has all of its fields filled. If the layout lacks any
 * of those ids, bind throws instead of returning a partial binding.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ViewCameraElectricOpenCloseBinding implements ViewBinding {
  /**
   * bind sets this by casting the given view to CardView, so a layout whose root is another type
   * fails with ClassCastException once all children have been found.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvElectricPosition;

  @NonNull
  public final TextView tvElectricStatus;

  @NonNull
  public final TextView tvElectricUse;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final View viewLine;

  /**
   * Stores the views as passed and checks nothing; going through bind is what ensures each one
   * came from the layout.
   */
  public ViewCameraElectricOpenCloseBinding(@NonNull CardView rootView,
      @NonNull ImageView imageElectricIcon, @NonNull TextView tvClose,
      @NonNull TextView tvElectricName, @NonNull TextView tvElectricPosition,
      @NonNull TextView tvElectricStatus, @NonNull TextView tvElectricUse,
      @NonNull TextView tvOpen, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageElectricIcon = imageElectricIcon;
    this.tvClose = tvClose;
    this.tvElectricName = tvElectricName;
    this.tvElectricPosition = tvElectricPosition;
    this.tvElectricStatus = tvElectricStatus;
    this.tvElectricUse = tvElectricUse;
    this.tvOpen = tvOpen;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCameraElectricOpenCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is created detached and the caller
    // decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCameraElectricOpenCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because it would then return parent instead of the
    // layout root and bind would search the wrong view. parent is still passed so the root gets
    // layout params that suit it.
    View root = inflater.inflate(R.layout.view_camera_electric_open_close, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCameraElectricOpenCloseBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, with both tv_open
      // and view_line absent, id ends as R.id.tv_open and only that name is reported.
      id = R.id.image_electric_icon;
      ImageView imageElectricIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricIcon == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      id = R.id.tv_electric_position;
      TextView tvElectricPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricPosition == null) {
        break missingId;
      }

      id = R.id.tv_electric_status;
      TextView tvElectricStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricStatus == null) {
        break missingId;
      }

      id = R.id.tv_electric_use;
      TextView tvElectricUse = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricUse == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ViewCameraElectricOpenCloseBinding((CardView) rootView, imageElectricIcon,
          tvClose, tvElectricName, tvElectricPosition, tvElectricStatus, tvElectricUse, tvOpen,
          viewLine);
    }
    // getResourceName turns the numeric id into its full package:id/entry form, so a missing
    // tv_close gives a message ending in id/tv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
