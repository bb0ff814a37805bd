/*
 * Gives typed access to the adapter_scene_recommend_name layout: a FrameLayout root, a nested
 * FrameLayout and a text view. inflate builds the layout and hands the root to bind. bind finds
 * layout_scene_name and then tv_scene_name, and throws if either is absent.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterSceneRecommendNameBinding implements ViewBinding {
  /**
   * The FrameLayout root that getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * A second FrameLayout, distinct from the root and found under layout_scene_name.
   */
  @NonNull
  public final FrameLayout layoutSceneName;

  @NonNull
  public final TextView tvSceneName;

  public AdapterSceneRecommendNameBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutSceneName, @NonNull TextView tvSceneName) {
    this.rootView = rootView;
    this.layoutSceneName = layoutSceneName;
    this.tvSceneName = tvSceneName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSceneRecommendNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSceneRecommendNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attachment is left to addView, which needs a parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_scene_recommend_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSceneRecommendNameBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block carries the failing id in id, as when tv_scene_name is missing
    // after layout_scene_name was found.
    missingId: {
      id = R.id.layout_scene_name;
      FrameLayout layoutSceneName = ViewBindings.findChildViewById(rootView, id);
      if (layoutSceneName == null) {
        break missingId;
      }

      id = R.id.tv_scene_name;
      TextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName == null) {
        break missingId;
      }

      // The root cast runs last; a root that is not a FrameLayout throws ClassCastException.
      return new AdapterSceneRecommendNameBinding((FrameLayout) rootView, layoutSceneName,
          tvSceneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
