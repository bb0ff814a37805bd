/*
 * Binds the adapter_air_condition_timing_list layout, a CardView holding a SwitchCompat and four
 * TextViews, into final fields that callers read directly. Inflation goes through inflate, which
 * always hands the layout's own root to bind. Bind resolves the five children in order and throws
 * a NullPointerException naming the first one that is absent.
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

public final class AdapterAirConditionTimingListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView tvAirExecutionTime;

  @NonNull
  public final TextView tvAirLoop;

  @NonNull
  public final TextView tvAirNum;

  @NonNull
  public final TextView tvAirStatus;

  public AdapterAirConditionTimingListBinding(@NonNull CardView rootView,
      @NonNull SwitchCompat switchCompat, @NonNull TextView tvAirExecutionTime,
      @NonNull TextView tvAirLoop, @NonNull TextView tvAirNum, @NonNull TextView tvAirStatus) {
    this.rootView = rootView;
    this.switchCompat = switchCompat;
    this.tvAirExecutionTime = tvAirExecutionTime;
    this.tvAirLoop = tvAirLoop;
    this.tvAirNum = tvAirNum;
    this.tvAirStatus = tvAirStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAirConditionTimingListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with no parent and no attachment, so the returned root carries no
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAirConditionTimingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root. Attachment, if asked for,
    // happens in the next step.
    View root = inflater.inflate(R.layout.adapter_air_condition_timing_list, parent, false);
    // A true flag with a null parent fails on addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAirConditionTimingListBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order runs switch, execution time, loop, number, then status. If several views
    // are missing, only the first in this order is reported, because id holds the last id tried
    // when the block is left.
    missingId: {
      id = R.id.switch_compat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.tv_air_execution_time;
      TextView tvAirExecutionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAirExecutionTime == null) {
        break missingId;
      }

      id = R.id.tv_air_loop;
      TextView tvAirLoop = ViewBindings.findChildViewById(rootView, id);
      if (tvAirLoop == null) {
        break missingId;
      }

      id = R.id.tv_air_num;
      TextView tvAirNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAirNum == null) {
        break missingId;
      }

      id = R.id.tv_air_status;
      TextView tvAirStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAirStatus == null) {
        break missingId;
      }

      // The construction runs only after all five lookups succeed. A binding is therefore never
      // built with a null field, which is what the NonNull annotations promise.
      return new AdapterAirConditionTimingListBinding((CardView) rootView, switchCompat,
          tvAirExecutionTime, tvAirLoop, tvAirNum, tvAirStatus);
    }
    // getResourceName turns the failing integer id into a readable name, so the exception shows
    // which view id could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
