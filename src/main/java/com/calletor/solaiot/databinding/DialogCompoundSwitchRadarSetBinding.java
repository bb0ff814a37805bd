/*
 * Holds typed references to the root LinearLayout and the seven child views of the
 * dialog_compound_switch_radar_set layout: three ImageViews, three RelativeLayout rows and a
 * cancel TextView. Callers can inflate the layout through either inflate overload, both of which
 * end in bind, or call bind directly on a view they already have. bind looks up each child by id
 * and builds an instance only when all seven are found, so every field is non-null and fixed for
 * the life of the object.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class DialogCompoundSwitchRadarSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageRadarOff;

  @NonNull
  public final ImageView imageRadarTurnedOn;

  @NonNull
  public final ImageView imageScreenAlwaysOn;

  @NonNull
  public final RelativeLayout layoutRadarOff;

  @NonNull
  public final RelativeLayout layoutRadarTurnedOn;

  @NonNull
  public final RelativeLayout layoutScreenAlwaysOn;

  @NonNull
  public final TextView tvCancel;

  /**
   * Stores the views as given without checking them; only bind guarantees that they all come from
   * one inflated layout.
   */
  public DialogCompoundSwitchRadarSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageRadarOff, @NonNull ImageView imageRadarTurnedOn,
      @NonNull ImageView imageScreenAlwaysOn, @NonNull RelativeLayout layoutRadarOff,
      @NonNull RelativeLayout layoutRadarTurnedOn, @NonNull RelativeLayout layoutScreenAlwaysOn,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.imageRadarOff = imageRadarOff;
    this.imageRadarTurnedOn = imageRadarTurnedOn;
    this.imageScreenAlwaysOn = imageScreenAlwaysOn;
    this.layoutRadarOff = layoutRadarOff;
    this.layoutRadarTurnedOn = layoutRadarTurnedOn;
    this.layoutScreenAlwaysOn = layoutScreenAlwaysOn;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompoundSwitchRadarSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompoundSwitchRadarSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is always false here, and attaching is done by hand below. When attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_compound_switch_radar_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompoundSwitchRadarSetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the last id tried, so the message names the first missing view in this order. For example,
    // if image_radar_turned_on is absent, the image_radar_off check passes and the exception
    // reports image_radar_turned_on.
    missingId: {
      id = R.id.image_radar_off;
      ImageView imageRadarOff = ViewBindings.findChildViewById(rootView, id);
      if (imageRadarOff == null) {
        break missingId;
      }

      id = R.id.image_radar_turned_on;
      ImageView imageRadarTurnedOn = ViewBindings.findChildViewById(rootView, id);
      if (imageRadarTurnedOn == null) {
        break missingId;
      }

      id = R.id.image_screen_always_on;
      ImageView imageScreenAlwaysOn = ViewBindings.findChildViewById(rootView, id);
      if (imageScreenAlwaysOn == null) {
        break missingId;
      }

      id = R.id.layout_radar_off;
      RelativeLayout layoutRadarOff = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadarOff == null) {
        break missingId;
      }

      id = R.id.layout_radar_turned_on;
      RelativeLayout layoutRadarTurnedOn = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadarTurnedOn == null) {
        break missingId;
      }

      id = R.id.layout_screen_always_on;
      RelativeLayout layoutScreenAlwaysOn = ViewBindings.findChildViewById(rootView, id);
      if (layoutScreenAlwaysOn == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new DialogCompoundSwitchRadarSetBinding((LinearLayout) rootView, imageRadarOff,
          imageRadarTurnedOn, imageScreenAlwaysOn, layoutRadarOff, layoutRadarTurnedOn,
          layoutScreenAlwaysOn, tvCancel);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
