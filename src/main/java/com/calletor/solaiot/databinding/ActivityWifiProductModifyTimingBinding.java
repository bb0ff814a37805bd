/*
 * Keeps typed references to the views of the activity_wifi_product_modify_timing layout so callers
 * reach them without repeated lookups. An instance comes either from inflate, which builds the
 * view tree from that layout and hands it to bind, or from bind on a tree that already exists.
 * bind resolves the seven required views in a fixed order and stops at the first one that is
 * absent, while getRoot returns the outer LinearLayout for the caller to show.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityWifiProductModifyTimingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutHm;

  @NonNull
  public final ConstraintLayout layoutPeriod;

  /**
   * Wraps the included toolbar in its own binding instead of a bare view, so the toolbar's
   * children are already resolved once this object exists.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvCmd;

  @NonNull
  public final TextView tvHm;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvRepeat;

  public ActivityWifiProductModifyTimingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutHm, @NonNull ConstraintLayout layoutPeriod,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvCmd, @NonNull TextView tvHm,
      @NonNull TextView tvPeriod, @NonNull TextView tvRepeat) {
    this.rootView = rootView;
    this.layoutHm = layoutHm;
    this.layoutPeriod = layoutPeriod;
    this.title = title;
    this.tvCmd = tvCmd;
    this.tvHm = tvHm;
    this.tvPeriod = tvPeriod;
    this.tvRepeat = tvRepeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiProductModifyTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiProductModifyTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout's own root and
    // bind can search it; parent is still passed so the root's layout params are built for that
    // container. If attachToParent is true, parent must not be null, otherwise addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_wifi_product_modify_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiProductModifyTimingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this labeled block leaves id holding
    // the first view not found; with layout_hm present but layout_period absent, the message names
    // layout_period.
    missingId: {
      id = R.id.layout_hm;
      ConstraintLayout layoutHm = ViewBindings.findChildViewById(rootView, id);
      if (layoutHm == null) {
        break missingId;
      }

      id = R.id.layout_period;
      ConstraintLayout layoutPeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeriod == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_cmd;
      TextView tvCmd = ViewBindings.findChildViewById(rootView, id);
      if (tvCmd == null) {
        break missingId;
      }

      id = R.id.tv_hm;
      TextView tvHm = ViewBindings.findChildViewById(rootView, id);
      if (tvHm == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root fails here
      // with ClassCastException.
      return new ActivityWifiProductModifyTimingBinding((LinearLayout) rootView, layoutHm,
          layoutPeriod, binding_title, tvCmd, tvHm, tvPeriod, tvRepeat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
