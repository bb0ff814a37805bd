/*
 * Turns the activity_web_view layout into one object holding typed, final references to its root
 * and five required children. Both inflate overloads inflate the layout and pass its root to bind.
 * bind resolves each child id in a fixed order, then either builds the binding or throws, naming
 * the first id it could not find.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.WebViewProgressBar;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebView commonWebView;

  @NonNull
  public final RelativeLayout layoutPageNotFound;

  @NonNull
  public final WebViewProgressBar progressbar;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvNotFound;

  public ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull WebView commonWebView,
      @NonNull RelativeLayout layoutPageNotFound, @NonNull WebViewProgressBar progressbar,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvNotFound) {
    this.rootView = rootView;
    this.commonWebView = commonWebView;
    this.layoutPageNotFound = layoutPageNotFound;
    this.progressbar = progressbar;
    this.title = title;
    this.tvNotFound = tvNotFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root, which bind
    // needs. A non-null parent still supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters for the message: if both progressbar and tv_not_found are absent, the id
      // reported is progressbar.
      id = R.id.common_web_view;
      WebView commonWebView = ViewBindings.findChildViewById(rootView, id);
      if (commonWebView == null) {
        break missingId;
      }

      id = R.id.layout_page_not_found;
      RelativeLayout layoutPageNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageNotFound == null) {
        break missingId;
      }

      id = R.id.progressbar;
      WebViewProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and wrapped by its own binding before the last lookup
      // runs.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_not_found;
      TextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityWebViewBinding((LinearLayout) rootView, commonWebView, layoutPageNotFound,
          progressbar, binding_title, tvNotFound);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
