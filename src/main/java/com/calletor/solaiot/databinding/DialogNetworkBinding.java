/*
 * Binds the dialog_network layout: a CardView root holding an ImageView and a RelativeLayout named
 * for a no-network state. Both inflate overloads inflate the layout and pass the root to bind,
 * which checks the image first, then the layout. bind throws on the first view it does not find,
 * so returned bindings always hold both views.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class DialogNetworkBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageNoNetwork;

  @NonNull
  public final RelativeLayout layoutNoNetwork;

  public DialogNetworkBinding(@NonNull CardView rootView, @NonNull ImageView imageNoNetwork,
      @NonNull RelativeLayout layoutNoNetwork) {
    this.rootView = rootView;
    this.imageNoNetwork = imageNoNetwork;
    this.layoutNoNetwork = layoutNoNetwork;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; the addView below adds it once when
    // attachToParent is true. A null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that the labeled break leaves it naming the missing view; if
    // both views are absent, only the image is reported.
    missingId: {
      id = R.id.image_no_network;
      ImageView imageNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (imageNoNetwork == null) {
        break missingId;
      }

      id = R.id.layout_no_network;
      RelativeLayout layoutNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNetwork == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CardView and throws ClassCastException
      // otherwise.
      return new DialogNetworkBinding((CardView) rootView, imageNoNetwork, layoutNoNetwork);
    }
    // getResourceName maps the failing numeric ID to its full name, such as one ending in
    // id/layout_no_network, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
