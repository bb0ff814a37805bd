/*
 * Binds the no_network_view layout: a RelativeLayout root holding a retry text view and a hint
 * text. inflate produces the root and passes it to bind. bind resolves the retry view, reuses the
 * root as noNetworkView and then resolves the hint, throwing with the first missing id.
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

public final class NoNetworkViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView noNetworkRetryView;

  @NonNull
  public final RelativeLayout noNetworkView;

  @NonNull
  public final TextView statusHintContent;

  public NoNetworkViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noNetworkRetryView, @NonNull RelativeLayout noNetworkView,
      @NonNull TextView statusHintContent) {
    this.rootView = rootView;
    this.noNetworkRetryView = noNetworkRetryView;
    this.noNetworkView = noNetworkView;
    this.statusHintContent = statusHintContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoNetworkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view; the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoNetworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root, not the parent; attachToParent true with a
    // null parent throws in addView.
    View root = inflater.inflate(R.layout.no_network_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoNetworkViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.no_network_retry_view;
      TextView noNetworkRetryView = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkRetryView == null) {
        break missingId;
      }

      // The root itself serves as noNetworkView, so that field and rootView are one object;
      // because this cast comes after the retry lookup, a missing retry view is reported before a
      // wrong root type.
      RelativeLayout noNetworkView = (RelativeLayout) rootView;

      // Reached only after the retry view was found, so a missing hint is reported only when the
      // retry view exists.
      id = R.id.status_hint_content;
      TextView statusHintContent = ViewBindings.findChildViewById(rootView, id);
      if (statusHintContent == null) {
        break missingId;
      }

      return new NoNetworkViewBinding((RelativeLayout) rootView, noNetworkRetryView, noNetworkView,
          statusHintContent);
    }
    // E.g. "com.calletor.solaiot:id/no_network_retry_view" when the retry view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
