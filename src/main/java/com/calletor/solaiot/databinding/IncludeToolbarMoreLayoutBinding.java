/*
 * Inflates the include_toolbar_more_layout resource, or wraps an inflated copy, and exposes its
 * Toolbar, image and title text as final fields. Both inflate overloads end in bind. bind finds
 * each required view by id under the root and throws rather than return a partial binding, so
 * every field of a returned instance is set.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class IncludeToolbarMoreLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  public IncludeToolbarMoreLayoutBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarSubtitle, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the new view detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout's own root, not the parent, so bind gets the view
    // it expects; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.include_toolbar_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarMoreLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Views are checked in the order toolbar, subtitle, title; if both subtitle and title are
      // missing, the error names toolbar_subtitle.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle;
      ImageView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; any other root type throws ClassCastException here,
      // after all lookups have passed.
      return new IncludeToolbarMoreLayoutBinding((FrameLayout) rootView, toolbar, toolbarSubtitle,
          toolbarTitle);
    }
    // For example "com.calletor.solaiot:id/toolbar_title" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
