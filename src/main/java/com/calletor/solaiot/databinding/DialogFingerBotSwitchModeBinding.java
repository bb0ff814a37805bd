/*
 * Maps the dialog_finger_bot_switch_mode layout onto a holder with a LinearLayout root, two
 * ImageViews, two RelativeLayouts and a TextView. Inflating and binding an existing view share one
 * path through bind. bind checks each child ID in turn and constructs the holder only after all
 * five lookups succeed; the holder keeps no state beyond these final references.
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

public final class DialogFingerBotSwitchModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageOpen;

  @NonNull
  public final RelativeLayout layoutClose;

  @NonNull
  public final RelativeLayout layoutOpen;

  @NonNull
  public final TextView tvCancel;

  /**
   * Assigns the six views directly; any check that they come from one layout is left to bind.
   */
  public DialogFingerBotSwitchModeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageClose, @NonNull ImageView imageOpen,
      @NonNull RelativeLayout layoutClose, @NonNull RelativeLayout layoutOpen,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageOpen = imageOpen;
    this.layoutClose = layoutClose;
    this.layoutOpen = layoutOpen;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerBotSwitchModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerBotSwitchModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means that a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_finger_bot_switch_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerBotSwitchModeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If image_open is the first absent view, image_close is found, the second check breaks with
    // id set to R.id.image_open, and neither RelativeLayout nor tv_cancel is looked up.
    missingId: {
      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_open;
      ImageView imageOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageOpen == null) {
        break missingId;
      }

      id = R.id.layout_close;
      RelativeLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_open;
      RelativeLayout layoutOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpen == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogFingerBotSwitchModeBinding((LinearLayout) rootView, imageClose, imageOpen,
          layoutClose, layoutOpen, tvCancel);
    }
    // Converts the integer ID into its resource name before throwing, so the message identifies
    // which view entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
