/*
 * Binds the loading_view layout: a RelativeLayout root with a progress bar and a hint text. The
 * inflate overloads inflate the resource and delegate to bind. bind takes the root itself as the
 * loading container, looks up the two children by id and throws on the first one absent.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusHintContent;

  public LoadingViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout loadingView,
      @NonNull ProgressBar progressBar, @NonNull TextView statusHintContent) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.statusHintContent = statusHintContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater keeps returning the layout root; a true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // loadingView is the root cast, not a looked-up child, so it and rootView end up as the same
      // object; this cast runs before any lookup, so a non-RelativeLayout root throws
      // ClassCastException before missing ids are checked.
      RelativeLayout loadingView = (RelativeLayout) rootView;

      // The progress bar is checked before the hint text, so with both absent the message names
      // progress_bar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status_hint_content;
      TextView statusHintContent = ViewBindings.findChildViewById(rootView, id);
      if (statusHintContent == null) {
        break missingId;
      }

      return new LoadingViewBinding((RelativeLayout) rootView, loadingView, progressBar,
          statusHintContent);
    }
    // E.g. "com.calletor.solaiot:id/status_hint_content" if only the hint text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
