/*
 * Binds the empty-state layout, which holds an image and a tip text inside a RelativeLayout root.
 * bind checks image_empty first and tv_empty_tip second, stopping at the first one not found. It
 * also maps the root itself to the layout field.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ViewAdapterEmptyDataBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageEmpty;

  /**
   * Refers to the same RelativeLayout as rootView, because bind fills both from the root view.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tvEmptyTip;

  public ViewAdapterEmptyDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageEmpty, @NonNull RelativeLayout layout,
      @NonNull TextView tvEmptyTip) {
    this.rootView = rootView;
    this.imageEmpty = imageEmpty;
    this.layout = layout;
    this.tvEmptyTip = tvEmptyTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdapterEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdapterEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_adapter_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdapterEmptyDataBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.image_empty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      // No lookup is done for layout because the root view is reused, so this step cannot report a
      // missing id, though it throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.tv_empty_tip;
      TextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      return new ViewAdapterEmptyDataBinding((RelativeLayout) rootView, imageEmpty, layout,
          tvEmptyTip);
    }
    // If image_empty is missing, id still equals R.id.image_empty here and that name is reported;
    // tv_empty_tip is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
