/*
 * Provides typed access to the views of a dialog layout that offers two choices and a cancel text.
 * Each choice has an image, a RelativeLayout row and a text view, all under a LinearLayout root.
 * Both inflate overloads end in bind, which finds all seven children by id and hands them to the
 * constructor. If a lookup fails, bind throws instead, so the caller gets either a complete
 * binding or an exception.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class DialogSmartBreakerKeyHideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageDisplay;

  @NonNull
  public final ImageView imageHide;

  @NonNull
  public final RelativeLayout layoutDisplay;

  @NonNull
  public final RelativeLayout layoutHide;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDisplay;

  @NonNull
  public final TextView tvHide;

  public DialogSmartBreakerKeyHideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDisplay, @NonNull ImageView imageHide,
      @NonNull RelativeLayout layoutDisplay, @NonNull RelativeLayout layoutHide,
      @NonNull TextView tvCancel, @NonNull TextView tvDisplay, @NonNull TextView tvHide) {
    this.rootView = rootView;
    this.imageDisplay = imageDisplay;
    this.imageHide = imageHide;
    this.layoutDisplay = layoutDisplay;
    this.layoutHide = layoutHide;
    this.tvCancel = tvCancel;
    this.tvDisplay = tvDisplay;
    this.tvHide = tvHide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmartBreakerKeyHideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmartBreakerKeyHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can build layout parameters, with attach set to false.
    // addView on the next line does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_smart_breaker_key_hide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmartBreakerKeyHideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The lookups check the images first, then the rows, then the texts. When several ids are
    // absent, the first one in this order is named in the exception, so image_hide is reported
    // before tv_cancel.
    missingId: {
      id = R.id.image_display;
      ImageView imageDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imageDisplay == null) {
        break missingId;
      }

      id = R.id.image_hide;
      ImageView imageHide = ViewBindings.findChildViewById(rootView, id);
      if (imageHide == null) {
        break missingId;
      }

      id = R.id.layout_display;
      RelativeLayout layoutDisplay = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisplay == null) {
        break missingId;
      }

      id = R.id.layout_hide;
      RelativeLayout layoutHide = ViewBindings.findChildViewById(rootView, id);
      if (layoutHide == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_display;
      TextView tvDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplay == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      // The LinearLayout cast requires a LinearLayout root; a root of another type throws
      // ClassCastException here, even though all seven lookups succeeded.
      return new DialogSmartBreakerKeyHideBinding((LinearLayout) rootView, imageDisplay, imageHide,
          layoutDisplay, layoutHide, tvCancel, tvDisplay, tvHide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
