/*
 * Binds the error-state layout: an error image, a tip text and a retry text inside a
 * RelativeLayout root. Both inflate overloads build view_adapter_error and pass the result to
 * bind. bind looks up the three children in a fixed order and gives up at the first one absent,
 * naming it in a NullPointerException.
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

public final class ViewAdapterErrorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageError;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvRetry;

  public ViewAdapterErrorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageError,
      @NonNull TextView tvErrorTip, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.imageError = imageError;
    this.tvErrorTip = tvErrorTip;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdapterErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdapterErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching, when requested, happens through addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_adapter_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdapterErrorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.image_error;
      ImageView imageError = ViewBindings.findChildViewById(rootView, id);
      if (imageError == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      return new ViewAdapterErrorBinding((RelativeLayout) rootView, imageError, tvErrorTip,
          tvRetry);
    }
    // For example, with image_error and tv_error_tip present but tv_retry absent, the block breaks
    // with id set to R.id.tv_retry and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
