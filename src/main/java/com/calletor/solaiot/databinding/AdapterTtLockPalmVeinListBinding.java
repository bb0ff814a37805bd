/*
 * Binds a palm-vein list row layout to typed references for an image and three text views:
 * description, invalid marker and name. inflate builds the row from its layout resource and passes
 * the root to bind. bind finds the four children in order and throws on the first absent one. On
 * success it returns an instance carrying the root and the children, and it keeps no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterTtLockPalmVeinListBinding implements ViewBinding {
  /**
   * Row root, exposed through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imagePalmVein;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvInvalid;

  @NonNull
  public final TextView tvPalmVeinName;

  public AdapterTtLockPalmVeinListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagePalmVein, @NonNull TextView tvDescribe, @NonNull TextView tvInvalid,
      @NonNull TextView tvPalmVeinName) {
    this.rootView = rootView;
    this.imagePalmVein = imagePalmVein;
    this.tvDescribe = tvDescribe;
    this.tvInvalid = tvInvalid;
    this.tvPalmVeinName = tvPalmVeinName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTtLockPalmVeinListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTtLockPalmVeinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. Attaching is left to addView below, which keeps bind working
    // on the row root.
    View root = inflater.inflate(R.layout.adapter_tt_lock_palm_vein_list, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTtLockPalmVeinListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Lookups go image, describe, invalid, name. For example, with image_palm_vein and tv_describe
    // found but tv_invalid missing, id holds R.id.tv_invalid, tv_palm_vein_name is not checked,
    // and the exception names tv_invalid.
    missingId: {
      id = R.id.image_palm_vein;
      ImageView imagePalmVein = ViewBindings.findChildViewById(rootView, id);
      if (imagePalmVein == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_invalid;
      TextView tvInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalid == null) {
        break missingId;
      }

      id = R.id.tv_palm_vein_name;
      TextView tvPalmVeinName = ViewBindings.findChildViewById(rootView, id);
      if (tvPalmVeinName == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new AdapterTtLockPalmVeinListBinding((LinearLayout) rootView, imagePalmVein, tvDescribe,
          tvInvalid, tvPalmVeinName);
    }
    // The failing id is turned into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
