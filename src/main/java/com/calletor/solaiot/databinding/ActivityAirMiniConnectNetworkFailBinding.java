/*
 * Binds the retry button, the included toolbar and the reason text of the
 * activity_air_mini_connect_network_fail layout to typed fields. Both inflate overloads end in
 * bind, which checks the three children in a fixed order and wraps the toolbar view in its own
 * binding before building the object. If a child is missing, bind throws a NullPointerException
 * naming the first missing ID.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityAirMiniConnectNetworkFailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRetry;

  /**
   * Binding of the included toolbar rather than a view; the toolbar's children are reached through
   * it.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvReason;

  public ActivityAirMiniConnectNetworkFailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRetry, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.title = title;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirMiniConnectNetworkFailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirMiniConnectNetworkFailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below, so root stays the
    // layout's top view, which bind requires.
    View root = inflater.inflate(R.layout.activity_air_mini_connect_network_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirMiniConnectNetworkFailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_retry;
      // Checked first: if btn_retry is absent, the toolbar and reason views are never looked up.
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new ActivityAirMiniConnectNetworkFailBinding((LinearLayout) rootView, btnRetry,
          binding_title, tvReason);
    }
    // id still holds the ID whose lookup returned null. For example, when only the reason text
    // view is absent it is R.id.tv_reason, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
