/*
 * Binds the activity_wifi_product_add_timing layout to two ConstraintLayouts, four TextViews and
 * the included toolbar. The inflate overloads inflate the layout unattached, optionally add it to
 * a parent, and delegate to bind. bind looks up the seven required ids in order and builds the
 * toolbar binding when the title view turns up. It ends by constructing the binding, or by
 * throwing a NullPointerException that names the first absent id.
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

public final class ActivityWifiProductAddTimingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutHm;

  @NonNull
  public final ConstraintLayout layoutPeriod;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * tvCmd, tvHm, tvPeriod and tvRepeat are all TextViews. Which view each field holds depends only
   * on constructor argument order.
   */
  @NonNull
  public final TextView tvCmd;

  @NonNull
  public final TextView tvHm;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvRepeat;

  /**
   * Four TextView parameters follow one another. Swapping any of them compiles and silently
   * mislabels the text fields.
   */
  public ActivityWifiProductAddTimingBinding(@NonNull LinearLayout rootView,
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
  public static ActivityWifiProductAddTimingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiProductAddTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached here, so the returned root is the layout's own LinearLayout,
    // which the cast in bind relies on.
    View root = inflater.inflate(R.layout.activity_wifi_product_add_timing, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiProductAddTimingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookup order sets the reported id. With both layout_hm and tv_repeat missing, only layout_hm
    // is named.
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
      // Created before the four TextView lookups. If one of them fails, this toolbar binding is
      // discarded with the rest.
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

      // rootView must be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivityWifiProductAddTimingBinding((LinearLayout) rootView, layoutHm,
          layoutPeriod, binding_title, tvCmd, tvHm, tvPeriod, tvRepeat);
    }
    // id holds the last value assigned before the break. For example, a missing tv_period leaves
    // id as R.id.tv_period.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
