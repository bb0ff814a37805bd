/*
 * Inflates or wraps the adapter_custom_learn_air_conditioner layout, exposing a LinearLayout root
 * and five TextViews: tv_delete, tv_learn, tv_temp, tv_test and tv_wind. Both inflate overloads
 * end in bind. bind resolves the five views in that order and stops at the first one missing,
 * throwing a NullPointerException with that view's resource name. Once bind returns, every field
 * is non-null and final.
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

public final class AdapterCustomLearnAirConditionerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLearn;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvWind;

  public AdapterCustomLearnAirConditionerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDelete, @NonNull TextView tvLearn, @NonNull TextView tvTemp,
      @NonNull TextView tvTest, @NonNull TextView tvWind) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvLearn = tvLearn;
    this.tvTemp = tvTemp;
    this.tvTest = tvTest;
    this.tvWind = tvWind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCustomLearnAirConditionerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a container
    // and the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCustomLearnAirConditionerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; if attachToParent is true, the view is attached
    // below and parent must not be null.
    View root = inflater.inflate(R.layout.adapter_custom_learn_air_conditioner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCustomLearnAirConditionerBinding bind(@NonNull View rootView) {
    int id;
    // The order is tv_delete, tv_learn, tv_temp, tv_test, tv_wind; a layout lacking tv_temp and
    // tv_wind breaks at tv_temp, so only that ID is reported.
    missingId: {
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_learn;
      TextView tvLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvLearn == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root and throws ClassCastException otherwise, after all
      // five lookups have succeeded.
      return new AdapterCustomLearnAirConditionerBinding((LinearLayout) rootView, tvDelete, tvLearn,
          tvTemp, tvTest, tvWind);
    }
    // Only reached through a break, with id holding the failed lookup's ID, whose
    // package:type/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
