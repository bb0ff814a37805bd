/*
 * Wraps the error_view layout, a RelativeLayout root with a retry TextView and a hint TextView.
 * bind resolves error_retry_view and then status_hint_content beneath the root, and whichever is
 * absent first is reported through a NullPointerException naming that id. errorView is the root
 * cast to RelativeLayout, not a looked-up child, so it and rootView are one object.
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

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView errorRetryView;

  /**
   * Alias of rootView; bind passes the same cast root for both fields.
   */
  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final TextView statusHintContent;

  public ErrorViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView errorRetryView,
      @NonNull RelativeLayout errorView, @NonNull TextView statusHintContent) {
    this.rootView = rootView;
    this.errorRetryView = errorRetryView;
    this.errorView = errorView;
    this.statusHintContent = statusHintContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_view, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.error_retry_view;
      TextView errorRetryView = ViewBindings.findChildViewById(rootView, id);
      if (errorRetryView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException before
      // status_hint_content is checked.
      RelativeLayout errorView = (RelativeLayout) rootView;

      id = R.id.status_hint_content;
      TextView statusHintContent = ViewBindings.findChildViewById(rootView, id);
      if (statusHintContent == null) {
        break missingId;
      }

      return new ErrorViewBinding((RelativeLayout) rootView, errorRetryView, errorView,
          statusHintContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if error_retry_view is found but status_hint_content is not, id holds
    // R.id.status_hint_content here and the message ends with that resource's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
