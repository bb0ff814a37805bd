/*
 * Binds include_toolbar_refresh_more_layout, a FrameLayout root holding a Toolbar, two images and
 * a title text. The inflate overloads inflate the resource, optionally add it to a parent and hand
 * the root to bind. bind resolves the four child views by id in a fixed order and keeps the last
 * id tried in one local. It either returns a full binding or throws naming that id.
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

public final class IncludeToolbarRefreshMoreLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarSubtitleMore;

  @NonNull
  public final ImageView toolbarSubtitleRefresh;

  @NonNull
  public final TextView toolbarTitle;

  public IncludeToolbarRefreshMoreLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarSubtitleMore,
      @NonNull ImageView toolbarSubtitleRefresh, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarSubtitleMore = toolbarSubtitleMore;
    this.toolbarSubtitleRefresh = toolbarSubtitleRefresh;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarRefreshMoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarRefreshMoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the inflated root instead of the parent, which bind needs;
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.include_toolbar_refresh_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarRefreshMoreLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is toolbar, more image, refresh image, title; if both images are missing, the
      // error names toolbar_subtitle_more, since its check runs first.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle_more;
      ImageView toolbarSubtitleMore = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitleMore == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle_refresh;
      ImageView toolbarSubtitleRefresh = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitleRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast only after all four views were found.
      return new IncludeToolbarRefreshMoreLayoutBinding((FrameLayout) rootView, toolbar,
          toolbarSubtitleMore, toolbarSubtitleRefresh, toolbarTitle);
    }
    // getResourceName yields the full "package:type/name" form, e.g.
    // "com.calletor.solaiot:id/toolbar_subtitle_refresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
