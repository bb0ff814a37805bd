/*
 * Binds the screen shown when connecting a controller to the network fails, with a retry button
 * and a reason text. bind finds these two views and the included toolbar, throwing on the first
 * one missing, and every inflate call goes through bind.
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

// Generated resource binding.
@SuppressWarnings("all")
public final class ActivityAirConditionControllerConnectNetworkFailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as AppCompatButton, so the layout's view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvReason;

  public ActivityAirConditionControllerConnectNetworkFailBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAirConditionControllerConnectNetworkFailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionControllerConnectNetworkFailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only. Attaching happens below, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_air_condition_controller_connect_network_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionControllerConnectNetworkFailBinding bind(
      @NonNull View rootView) {
    int id;
    // Three lookups in order, each leaving id set to the view it wanted if it breaks out.
    missingId: {
      id = R.id.btn_retry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Binding the toolbar can throw on its own children before tv_reason is reached.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      return new ActivityAirConditionControllerConnectNetworkFailBinding((LinearLayout) rootView,
          btnRetry, binding_title, tvReason);
    }
    // If btn_retry and tv_reason are both missing, the message names btn_retry, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
