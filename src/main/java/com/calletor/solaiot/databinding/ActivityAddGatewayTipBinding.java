/*
 * Gives typed access to the activity_add_gateway_tip layout, which is a LinearLayout root holding
 * a next button and the included toolbar. inflate creates the tree and delegates to bind, while
 * bind can also attach to a tree that already exists. Either way, one instance keeps every
 * reference for the life of the view.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityAddGatewayTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityAddGatewayTipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGatewayTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGatewayTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachment happens only through the addView
    // call below. That call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_gateway_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGatewayTipBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID searched for. A null result breaks out of the block with that ID
    // still set, so the exception names exactly the missing view.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Throws ClassCastException here if the given root is not a LinearLayout.
      return new ActivityAddGatewayTipBinding((LinearLayout) rootView, btnNext, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing ID, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
