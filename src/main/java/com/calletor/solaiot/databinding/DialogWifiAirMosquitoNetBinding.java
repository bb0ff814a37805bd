/*
 * Provides typed access to the views of a value-picking dialog layout: a RangeSeekBar, two
 * FrameLayouts and four text views under a LinearLayout root. Either inflate overload creates the
 * root and passes it to bind. bind looks up the seven children by id in field order and passes
 * them to the constructor, or throws with the first missing id. Callers then use the public fields
 * to adjust and show the value and to confirm or cancel the dialog.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.jaygoo.widget.RangeSeekBar;

public final class DialogWifiAirMosquitoNetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutPlus;

  @NonNull
  public final FrameLayout layoutReduce;

  /**
   * The view with id seek_bar must be a RangeSeekBar or a subclass of it; another type makes the
   * assignment in bind throw ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final RangeSeekBar seekBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  public DialogWifiAirMosquitoNetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutPlus, @NonNull FrameLayout layoutReduce,
      @NonNull RangeSeekBar seekBar, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.layoutPlus = layoutPlus;
    this.layoutReduce = layoutReduce;
    this.seekBar = seekBar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiAirMosquitoNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiAirMosquitoNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters, with attach set to false. With
    // attachToParent true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.dialog_wifi_air_mosquito_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiAirMosquitoNetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups go from layout_plus to tv_value. If seek_bar and tv_title are both missing, id still
    // holds seek_bar when the block is left, and only seek_bar is reported.
    missingId: {
      id = R.id.layout_plus;
      FrameLayout layoutPlus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlus == null) {
        break missingId;
      }

      id = R.id.layout_reduce;
      FrameLayout layoutReduce = ViewBindings.findChildViewById(rootView, id);
      if (layoutReduce == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      RangeSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root; any other root type throws ClassCastException
      // here.
      return new DialogWifiAirMosquitoNetBinding((LinearLayout) rootView, layoutPlus, layoutReduce,
          seekBar, tvCancel, tvConfirm, tvTitle, tvValue);
    }
    // The message carries the id's resource name, for example package:id/seek_bar, not its numeric
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
