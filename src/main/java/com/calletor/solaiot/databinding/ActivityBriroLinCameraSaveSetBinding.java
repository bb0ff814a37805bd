/*
 * Binds one activity layout to typed fields. inflate builds the tree from the layout resource and
 * passes it to bind. bind finds a content container, a RelativeLayout row, the included toolbar
 * and two text views by id, then calls the constructor. A missing view stops bind with a
 * NullPointerException naming that view's resource, so a layout edit that drops or renames one of
 * these ids fails as soon as the screen is bound.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityBriroLinCameraSaveSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutFormatSdCard;

  /**
   * Holds the binding built from the included toolbar view found under R.id.title, not the raw
   * view.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvSdCardStorageCapacityRemaining;

  @NonNull
  public final TextView tvSdCardStorageCapacityTotal;

  public ActivityBriroLinCameraSaveSetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull RelativeLayout layoutFormatSdCard,
      @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvSdCardStorageCapacityRemaining,
      @NonNull TextView tvSdCardStorageCapacityTotal) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutFormatSdCard = layoutFormatSdCard;
    this.title = title;
    this.tvSdCardStorageCapacityRemaining = tvSdCardStorageCapacityRemaining;
    this.tvSdCardStorageCapacityTotal = tvSdCardStorageCapacityTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBriroLinCameraSaveSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBriroLinCameraSaveSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView below does that only when asked, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tan_ge_camera_save_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBriroLinCameraSaveSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in this order and stop at the first absent view. For example, a layout with
    // layout_content but without layout_format_sd_card breaks out at the second check, and id
    // still holds layout_format_sd_card's id for the message.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_format_sd_card;
      RelativeLayout layoutFormatSdCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormatSdCard == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar binding is made before the two text views are checked, so a miss among those
      // text views discards it.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_sd_card_storage_capacity_remaining;
      TextView tvSdCardStorageCapacityRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvSdCardStorageCapacityRemaining == null) {
        break missingId;
      }

      id = R.id.tv_sd_card_storage_capacity_total;
      TextView tvSdCardStorageCapacityTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSdCardStorageCapacityTotal == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ActivityBriroLinCameraSaveSetBinding((LinearLayout) rootView, layoutContent,
          layoutFormatSdCard, binding_title, tvSdCardStorageCapacityRemaining,
          tvSdCardStorageCapacityTotal);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
