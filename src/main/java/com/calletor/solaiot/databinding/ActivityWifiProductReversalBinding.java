/*
 * Gives typed access to the activity_wifi_product_reversal layout, which holds one button and an
 * included toolbar. inflate builds the tree and passes it to bind, which finds btn_reversal and
 * then title under the root and wraps the toolbar in its own binding.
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

public final class ActivityWifiProductReversalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The element with id btn_reversal must be an AppCompatButton; another view type fails with
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final AppCompatButton btnReversal;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityWifiProductReversalBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnReversal, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnReversal = btnReversal;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiProductReversalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiProductReversalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wifi_product_reversal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiProductReversalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_reversal first, then title, so when both are absent the exception names
    // btn_reversal.
    missingId: {
      id = R.id.btn_reversal;
      AppCompatButton btnReversal = ViewBindings.findChildViewById(rootView, id);
      if (btnReversal == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind checks the toolbar's own children and throws from there if one is missing.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityWifiProductReversalBinding((LinearLayout) rootView, btnReversal,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException carrying the full resource name from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
