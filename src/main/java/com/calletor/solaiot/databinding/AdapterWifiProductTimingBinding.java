/*
 * Binds the adapter_wifi_product_timing layout, a LinearLayout row holding a SwitchCompat, three
 * TextViews and a plain View, to typed fields. Both inflate overloads create the tree from that
 * layout and pass it to bind. bind resolves the five children in a fixed order and throws on the
 * first one that is missing.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterWifiProductTimingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView tvHm;

  @NonNull
  public final TextView tvInterfaceSwitch;

  @NonNull
  public final TextView tvPeriod;

  /**
   * Typed only as View, so a widget of any class with the view_line id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  public AdapterWifiProductTimingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat switchCompat, @NonNull TextView tvHm,
      @NonNull TextView tvInterfaceSwitch, @NonNull TextView tvPeriod, @NonNull View viewLine) {
    this.rootView = rootView;
    this.switchCompat = switchCompat;
    this.tvHm = tvHm;
    this.tvInterfaceSwitch = tvInterfaceSwitch;
    this.tvPeriod = tvPeriod;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWifiProductTimingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWifiProductTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself is returned. Attaching happens by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_wifi_product_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWifiProductTimingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported by its resource name.
    int id;
    missingId: {
      // Lookups run switch_compat, tv_hm, tv_interfaceSwitch, tv_period, view_line. If several are
      // absent, only the first in this order is reported, because id is overwritten just before
      // each search.
      id = R.id.switch_compat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.tv_hm;
      TextView tvHm = ViewBindings.findChildViewById(rootView, id);
      if (tvHm == null) {
        break missingId;
      }

      id = R.id.tv_interfaceSwitch;
      TextView tvInterfaceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvInterfaceSwitch == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless the layout's root is a LinearLayout.
      return new AdapterWifiProductTimingBinding((LinearLayout) rootView, switchCompat, tvHm,
          tvInterfaceSwitch, tvPeriod, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
