/*
 * Holds the views of the dialog_finger_bot_mode layout: a LinearLayout root, two ImageViews, two
 * RelativeLayouts and a TextView. Each inflate overload creates the view tree and passes it to
 * bind. bind resolves the five children by ID and stops at the first one absent, so callers get
 * either a fully populated holder or an exception.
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

public final class DialogFingerBotModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageClick;

  @NonNull
  public final ImageView imageSwitch;

  @NonNull
  public final RelativeLayout layoutClick;

  @NonNull
  public final RelativeLayout layoutSwitch;

  @NonNull
  public final TextView tvCancel;

  /**
   * Plain assignment with no validation; only bind ensures the five child references are non-null.
   */
  public DialogFingerBotModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageClick,
      @NonNull ImageView imageSwitch, @NonNull RelativeLayout layoutClick,
      @NonNull RelativeLayout layoutSwitch, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.imageClick = imageClick;
    this.imageSwitch = imageSwitch;
    this.layoutClick = layoutClick;
    this.layoutSwitch = layoutSwitch;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerBotModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller places getRoot() wherever it
    // needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerBotModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added only after inflation completes, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_finger_bot_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerBotModeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The order of checks fixes which ID is reported: with layout_click and tv_cancel both absent,
    // the break at layout_click leaves id equal to R.id.layout_click.
    missingId: {
      id = R.id.image_click;
      ImageView imageClick = ViewBindings.findChildViewById(rootView, id);
      if (imageClick == null) {
        break missingId;
      }

      id = R.id.image_switch;
      ImageView imageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitch == null) {
        break missingId;
      }

      id = R.id.layout_click;
      RelativeLayout layoutClick = ViewBindings.findChildViewById(rootView, id);
      if (layoutClick == null) {
        break missingId;
      }

      id = R.id.layout_switch;
      RelativeLayout layoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitch == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new DialogFingerBotModeBinding((LinearLayout) rootView, imageClick, imageSwitch,
          layoutClick, layoutSwitch, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
