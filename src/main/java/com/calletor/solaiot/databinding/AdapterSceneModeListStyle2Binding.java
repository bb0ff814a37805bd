/*
 * Collects the views of the adapter_scene_mode_list_style_2 layout. These are a CardView root, two
 * image views, a SwitchCompat and two text views. inflate creates the layout and passes the root
 * to bind. bind resolves the five children in a fixed order and returns a binding only when all
 * exist; otherwise it throws naming the first one missing.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterSceneModeListStyle2Binding implements ViewBinding {
  /**
   * Root card as bound by bind, returned from getRoot without a further cast.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageSceneStyle;

  @NonNull
  public final ImageView imageSync;

  /**
   * Typed as SwitchCompat: bind's generic lookup casts whatever view carries switch_compat to this
   * type, so a view of another class there throws ClassCastException in bind.
   */
  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView tvSceneDescribe;

  @NonNull
  public final TextView tvSceneName;

  public AdapterSceneModeListStyle2Binding(@NonNull CardView rootView,
      @NonNull ImageView imageSceneStyle, @NonNull ImageView imageSync,
      @NonNull SwitchCompat switchCompat, @NonNull TextView tvSceneDescribe,
      @NonNull TextView tvSceneName) {
    this.rootView = rootView;
    this.imageSceneStyle = imageSceneStyle;
    this.imageSync = imageSync;
    this.switchCompat = switchCompat;
    this.tvSceneDescribe = tvSceneDescribe;
    this.tvSceneName = tvSceneName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSceneModeListStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSceneModeListStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the parent supplies layout params but is not yet joined;
    // addView below attaches only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.adapter_scene_mode_list_style_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSceneModeListStyle2Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that a break reports exactly the child that failed;
    // lookups after it are never tried.
    missingId: {
      id = R.id.image_scene_style;
      ImageView imageSceneStyle = ViewBindings.findChildViewById(rootView, id);
      if (imageSceneStyle == null) {
        break missingId;
      }

      id = R.id.image_sync;
      ImageView imageSync = ViewBindings.findChildViewById(rootView, id);
      if (imageSync == null) {
        break missingId;
      }

      id = R.id.switch_compat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.tv_scene_describe;
      TextView tvSceneDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneDescribe == null) {
        break missingId;
      }

      id = R.id.tv_scene_name;
      TextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName == null) {
        break missingId;
      }

      // Only reachable once all five views are found; a non-CardView root throws
      // ClassCastException here.
      return new AdapterSceneModeListStyle2Binding((CardView) rootView, imageSceneStyle, imageSync,
          switchCompat, tvSceneDescribe, tvSceneName);
    }
    // Example: if image_scene_style and image_sync exist but switch_compat does not, id is
    // R.id.switch_compat and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
