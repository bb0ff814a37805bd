/*
 * Wraps the empty_view layout, whose RelativeLayout root holds a retry TextView and a hint
 * TextView. inflate builds the tree and defers to bind, which looks up each child by id in field
 * order and throws on the first one it cannot find. emptyView is not a separate child: bind sets
 * it to the root itself, so emptyView and rootView refer to the same object.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView emptyRetryView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final TextView statusHintContent;

  public EmptyViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyRetryView,
      @NonNull RelativeLayout emptyView, @NonNull TextView statusHintContent) {
    this.rootView = rootView;
    this.emptyRetryView = emptyRetryView;
    this.emptyView = emptyView;
    this.statusHintContent = statusHintContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters; the manual addView below
    // does any attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_retry_view;
      TextView emptyRetryView = ViewBindings.findChildViewById(rootView, id);
      if (emptyRetryView == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, so this step cannot break out of the block,
      // though a non-RelativeLayout root throws ClassCastException.
      RelativeLayout emptyView = (RelativeLayout) rootView;

      // Reassigning id means that if this lookup fails, the thrown message names
      // status_hint_content rather than empty_retry_view.
      id = R.id.status_hint_content;
      TextView statusHintContent = ViewBindings.findChildViewById(rootView, id);
      if (statusHintContent == null) {
        break missingId;
      }

      return new EmptyViewBinding((RelativeLayout) rootView, emptyRetryView, emptyView,
          statusHintContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
