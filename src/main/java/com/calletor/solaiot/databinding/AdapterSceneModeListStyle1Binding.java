/*
 * Wraps the adapter_scene_mode_list_style_1 layout: a CardView root with two image views and one
 * text view. inflate builds the layout under an optional parent and calls bind. bind resolves
 * image_execute_scene, image_sync and tv_scene_name in order, then builds the binding. If any of
 * them is absent, it throws instead.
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

public final class AdapterSceneModeListStyle1Binding implements ViewBinding {
  /**
   * Root card returned by getRoot; it is typed as CardView because bind casts to it.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageExecuteScene;

  @NonNull
  public final ImageView imageSync;

  @NonNull
  public final TextView tvSceneName;

  public AdapterSceneModeListStyle1Binding(@NonNull CardView rootView,
      @NonNull ImageView imageExecuteScene, @NonNull ImageView imageSync,
      @NonNull TextView tvSceneName) {
    this.rootView = rootView;
    this.imageExecuteScene = imageExecuteScene;
    this.imageSync = imageSync;
    this.tvSceneName = tvSceneName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSceneModeListStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSceneModeListStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView below performs the attach, and it
    // requires a parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_scene_mode_list_style_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSceneModeListStyle1Binding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a lookup failed; id then still holds that lookup's id for
    // the error message.
    missingId: {
      id = R.id.image_execute_scene;
      ImageView imageExecuteScene = ViewBindings.findChildViewById(rootView, id);
      if (imageExecuteScene == null) {
        break missingId;
      }

      id = R.id.image_sync;
      ImageView imageSync = ViewBindings.findChildViewById(rootView, id);
      if (imageSync == null) {
        break missingId;
      }

      id = R.id.tv_scene_name;
      TextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName == null) {
        break missingId;
      }

      // Cast happens only after every child is found; a root of another type throws
      // ClassCastException.
      return new AdapterSceneModeListStyle1Binding((CardView) rootView, imageExecuteScene,
          imageSync, tvSceneName);
    }
    // Example: with image_sync missing, id is R.id.image_sync, and the exception text ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
