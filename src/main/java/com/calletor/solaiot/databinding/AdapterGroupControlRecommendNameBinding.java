/*
 * Wraps a recommended-name item: a FrameLayout root holding an inner FrameLayout and a name text
 * view. Both inflate overloads lead to bind, which finds the inner layout and the text once and
 * returns the holder. If a child is not found, bind throws NullPointerException with the resource
 * name of the first one missing.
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

public final class AdapterGroupControlRecommendNameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Distinct from rootView: it is a child found by R.id.layout_group_control_name under the root.
   * Both fields are FrameLayouts, yet they refer to different views.
   */
  @NonNull
  public final FrameLayout layoutGroupControlName;

  @NonNull
  public final TextView tvGroupControlName;

  public AdapterGroupControlRecommendNameBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutGroupControlName, @NonNull TextView tvGroupControlName) {
    this.rootView = rootView;
    this.layoutGroupControlName = layoutGroupControlName;
    this.tvGroupControlName = tvGroupControlName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGroupControlRecommendNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroupControlRecommendNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_group_control_recommend_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupControlRecommendNameBinding bind(@NonNull View rootView) {
    int id;
    // There are two lookups. If layout_group_control_name is missing, the block breaks before the
    // text lookup, so the message names the layout ID even when the text is also absent.
    missingId: {
      id = R.id.layout_group_control_name;
      FrameLayout layoutGroupControlName = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupControlName == null) {
        break missingId;
      }

      id = R.id.tv_group_control_name;
      TextView tvGroupControlName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupControlName == null) {
        break missingId;
      }

      // The root cast works only for a FrameLayout root; any other root type throws
      // ClassCastException here.
      return new AdapterGroupControlRecommendNameBinding((FrameLayout) rootView,
          layoutGroupControlName, tvGroupControlName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
