/*
 * Holds typed references to two TextViews inside a layout whose top view is a LinearLayout. Either
 * inflate overload produces the root view and passes it to bind, which looks up each child by id
 * in turn. bind returns the holder only when both children are present; otherwise it throws,
 * naming the first absent id.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterAirCompanionEleStatisticsMonthsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvEle;

  @NonNull
  public final TextView tvMonths;

  public AdapterAirCompanionEleStatisticsMonthsBinding(@NonNull LinearLayout root,
      @NonNull TextView tvEle, @NonNull TextView tvMonths) {
    this.root = root;
    this.tvEle = tvEle;
    this.tvMonths = tvMonths;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterAirCompanionEleStatisticsMonthsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from a container, so the
    // caller must supply them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAirCompanionEleStatisticsMonthsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_air_companion_ele_statistics_months, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAirCompanionEleStatisticsMonthsBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in field order, so if both views were missing only tv_ele would be reported.
      id = R.id.tv_ele;
      TextView tvEle = ViewBindings.findChildViewById(rootView, id);
      if (tvEle == null) {
        break missingId;
      }

      id = R.id.tv_months;
      TextView tvMonths = ViewBindings.findChildViewById(rootView, id);
      if (tvMonths == null) {
        break missingId;
      }

      return new AdapterAirCompanionEleStatisticsMonthsBinding((LinearLayout) rootView, tvEle,
          tvMonths);
    }
    // getResourceName turns the numeric id into its full name, such as a package:id/tv_months
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
