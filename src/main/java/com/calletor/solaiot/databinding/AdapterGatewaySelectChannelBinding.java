/*
 * Wraps one channel row, a LinearLayout holding a tick image and a channel-name text, so callers
 * reach both children through final fields instead of repeated lookups. Both inflate overloads end
 * in bind, which resolves the children by ID once and builds the holder; the holder keeps no other
 * state.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterGatewaySelectChannelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageTick;

  @NonNull
  public final TextView tvChannelName;

  public AdapterGatewaySelectChannelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageTick, @NonNull TextView tvChannelName) {
    this.rootView = rootView;
    this.imageTick = imageTick;
    this.tvChannelName = tvChannelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGatewaySelectChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGatewaySelectChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the returned view the row itself rather than the
    // parent, which bind needs. Here parent only supplies layout parameters, and the attach step
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_gateway_select_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGatewaySelectChannelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when a break leaves this block, id names the
    // first missing child; for example, it names image_tick when both children are absent.
    missingId: {
      id = R.id.image_tick;
      ImageView imageTick = ViewBindings.findChildViewById(rootView, id);
      if (imageTick == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      return new AdapterGatewaySelectChannelBinding((LinearLayout) rootView, imageTick,
          tvChannelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
