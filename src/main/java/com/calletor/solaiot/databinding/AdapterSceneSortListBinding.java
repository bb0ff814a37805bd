/*
 * Binds the adapter_scene_sort_list layout, whose root is a CardView with one image view and one
 * text view. inflate creates the layout and delegates to bind. bind looks up image_scene_icon and
 * tv_scene_name in that order and returns a binding only when both exist.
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

public final class AdapterSceneSortListBinding implements ViewBinding {
  /**
   * Root card exposed by getRoot; bind casts the inflated root to this type.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageSceneIcon;

  @NonNull
  public final TextView tvSceneName;

  public AdapterSceneSortListBinding(@NonNull CardView rootView,
      @NonNull ImageView imageSceneIcon, @NonNull TextView tvSceneName) {
    this.rootView = rootView;
    this.imageSceneIcon = imageSceneIcon;
    this.tvSceneName = tvSceneName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSceneSortListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSceneSortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation keeps the root unattached so the parent only sets layout params; addView attaches
    // on request and needs a parent.
    View root = inflater.inflate(R.layout.adapter_scene_sort_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSceneSortListBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the lookup that failed, since each step stores its id before
    // searching.
    missingId: {
      id = R.id.image_scene_icon;
      ImageView imageSceneIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageSceneIcon == null) {
        break missingId;
      }

      id = R.id.tv_scene_name;
      TextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName == null) {
        break missingId;
      }

      // Cast follows both lookups; a non-CardView root throws ClassCastException.
      return new AdapterSceneSortListBinding((CardView) rootView, imageSceneIcon, tvSceneName);
    }
    // Example: if only tv_scene_name is missing, id is R.id.tv_scene_name and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
