/*
 * Binds the adapter_wifi_switch_key_set layout, whose ConstraintLayout root carries an arrow
 * ImageView and a key-name TextView. The inflate overloads create the tree and pass it to bind.
 * bind finds the two children by id and throws, naming the first one missing.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterWifiSwitchKeySetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageArrowKeyName;

  /**
   * Refers to the same ConstraintLayout object as rootView, since bind fills both from the root.
   */
  @NonNull
  public final ConstraintLayout layoutKey;

  @NonNull
  public final TextView tvKeyName;

  public AdapterWifiSwitchKeySetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageArrowKeyName, @NonNull ConstraintLayout layoutKey,
      @NonNull TextView tvKeyName) {
    this.rootView = rootView;
    this.imageArrowKeyName = imageArrowKeyName;
    this.layoutKey = layoutKey;
    this.tvKeyName = tvKeyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWifiSwitchKeySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWifiSwitchKeySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root is returned. When attachToParent is true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.adapter_wifi_switch_key_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWifiSwitchKeySetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image_arrow_key_name;
      ImageView imageArrowKeyName = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowKeyName == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it needs no null check and leaves id
      // unchanged.
      ConstraintLayout layoutKey = (ConstraintLayout) rootView;

      id = R.id.tv_key_name;
      TextView tvKeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyName == null) {
        break missingId;
      }

      // Both this cast and the one above throw ClassCastException if the root is not a
      // ConstraintLayout.
      return new AdapterWifiSwitchKeySetBinding((ConstraintLayout) rootView, imageArrowKeyName,
          layoutKey, tvKeyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
