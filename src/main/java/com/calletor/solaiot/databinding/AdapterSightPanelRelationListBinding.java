/*
 * Binds an adapter_sight_panel_relation_list row, rooted at a LinearLayout, to its arrow and
 * delete images and its please-bind, scene name and sub name texts. Either inflate overload leads
 * into bind, which checks the five children in a fixed order. bind throws with the id of the first
 * one absent, so the constructor is reached only when every lookup returned a view. The fields are
 * final, so each binding stays attached to one row's views for its whole life.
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

public final class AdapterSightPanelRelationListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final TextView tvPleaseBind;

  @NonNull
  public final TextView tvSceneName;

  @NonNull
  public final TextView tvSightSubName;

  public AdapterSightPanelRelationListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageArrow, @NonNull ImageView imageDelete,
      @NonNull TextView tvPleaseBind, @NonNull TextView tvSceneName,
      @NonNull TextView tvSightSubName) {
    this.rootView = rootView;
    this.imageArrow = imageArrow;
    this.imageDelete = imageDelete;
    this.tvPleaseBind = tvPleaseBind;
    this.tvSceneName = tvSceneName;
    this.tvSightSubName = tvSightSubName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSightPanelRelationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSightPanelRelationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens separately through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_sight_panel_relation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSightPanelRelationListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The lookup order is arrow, delete, please-bind text, scene name, sub name, and only the
    // first missing view is reported.
    missingId: {
      id = R.id.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.tv_please_bind;
      TextView tvPleaseBind = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseBind == null) {
        break missingId;
      }

      // Reaching this lookup means the arrow, delete and please-bind views were all found, so a
      // failure here is reported as tv_scene_name.
      id = R.id.tv_scene_name;
      TextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName == null) {
        break missingId;
      }

      id = R.id.tv_sight_sub_name;
      TextView tvSightSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSightSubName == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root and throws ClassCastException otherwise, even after
      // all five lookups have succeeded.
      return new AdapterSightPanelRelationListBinding((LinearLayout) rootView, imageArrow,
          imageDelete, tvPleaseBind, tvSceneName, tvSightSubName);
    }
    // Example: with tv_sight_sub_name absent, id is still R.id.tv_sight_sub_name, so the message
    // carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
