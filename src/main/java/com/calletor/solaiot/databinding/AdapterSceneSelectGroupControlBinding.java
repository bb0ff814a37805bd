/*
 * Wraps the adapter_scene_select_group_control layout: a CardView root holding one image view and
 * one text view. inflate builds the layout and passes it to bind. bind resolves
 * image_group_control and then tv_group_control_name, and constructs the binding only if both are
 * found.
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

public final class AdapterSceneSelectGroupControlBinding implements ViewBinding {
  /**
   * Card root, cast in bind and returned by getRoot.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageGroupControl;

  @NonNull
  public final TextView tvGroupControlName;

  public AdapterSceneSelectGroupControlBinding(@NonNull CardView rootView,
      @NonNull ImageView imageGroupControl, @NonNull TextView tvGroupControlName) {
    this.rootView = rootView;
    this.imageGroupControl = imageGroupControl;
    this.tvGroupControlName = tvGroupControlName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSceneSelectGroupControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSceneSelectGroupControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only provides layout params, and addView joins the root
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_scene_select_group_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSceneSelectGroupControlBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the current lookup so the error message can name it after a break.
    missingId: {
      id = R.id.image_group_control;
      ImageView imageGroupControl = ViewBindings.findChildViewById(rootView, id);
      if (imageGroupControl == null) {
        break missingId;
      }

      id = R.id.tv_group_control_name;
      TextView tvGroupControlName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupControlName == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after both children were
      // found.
      return new AdapterSceneSelectGroupControlBinding((CardView) rootView, imageGroupControl,
          tvGroupControlName);
    }
    // Example: with image_group_control missing, the first lookup breaks at once, and the message
    // names image_group_control's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
