/*
 * Binds a CardView-rooted layout to a SwitchCompat and three TextViews for direct access by the
 * code that fills it. inflate creates the view tree, optionally adds it to a parent, and hands it
 * to bind. bind resolves the four children in declared order and either returns a holder with all
 * of them or throws a NullPointerException naming the first id it could not find. getRoot returns
 * the same CardView given to the constructor.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterAirCompanionRemoteTimingBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView tvLoops;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor stores the views as passed and checks nothing itself; only bind verifies that
   * each one was found.
   */
  public AdapterAirCompanionRemoteTimingBinding(@NonNull CardView root,
      @NonNull SwitchCompat switchCompat, @NonNull TextView tvLoops, @NonNull TextView tvPower,
      @NonNull TextView tvTime) {
    this.root = root;
    this.switchCompat = switchCompat;
    this.tvLoops = tvLoops;
    this.tvPower = tvPower;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static AdapterAirCompanionRemoteTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAirCompanionRemoteTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_air_companion_remote_timing, parent, false);
    // A true flag with a null parent makes this addView call fail, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAirCompanionRemoteTimingBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Four lookups happen here. A layout lacking both tv_power and tv_time fails on tv_power,
      // the third lookup, after the first two succeed.
      id = R.id.switch_compat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.tv_loops;
      TextView tvLoops = ViewBindings.findChildViewById(rootView, id);
      if (tvLoops == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new AdapterAirCompanionRemoteTimingBinding((CardView) rootView, switchCompat, tvLoops,
          tvPower, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
