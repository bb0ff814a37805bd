/*
 * Binds the dialog_air_conditioner_select_temp layout: a LinearLayout root holding a SwitchCompat,
 * the tv_cancel and tv_confirm text views, and two WheelView pickers from the gzuliyujiang
 * wheelview library, one for a start value and one for an end value. inflate creates the tree and
 * calls bind. bind looks up the five children by id and returns a binding only if every one
 * exists; otherwise it throws, naming the first id it could not find.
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
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public final class DialogAirConditionerSelectTempBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Comes before the start wheel because the fields and lookups follow alphabetical id order, not
   * the order on screen. No range or items are set on either wheel here.
   */
  @NonNull
  public final WheelView wheelViewTempEnd;

  @NonNull
  public final WheelView wheelViewTempStart;

  public DialogAirConditionerSelectTempBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat switchCompat, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull WheelView wheelViewTempEnd, @NonNull WheelView wheelViewTempStart) {
    this.rootView = rootView;
    this.switchCompat = switchCompat;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wheelViewTempEnd = wheelViewTempEnd;
    this.wheelViewTempStart = wheelViewTempStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAirConditionerSelectTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAirConditionerSelectTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; a non-null parent only shapes the
    // root's LayoutParams until the addView below.
    View root = inflater.inflate(R.layout.dialog_air_conditioner_select_temp, parent, false);
    // With attachToParent true and parent null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks go switch_compat, tv_cancel, tv_confirm, wheel_view_temp_end, wheel_view_temp_start.
   * For example, if only wheel_view_temp_start is absent, the first four lookups succeed and the
   * message names wheel_view_temp_start.
   */
  @NonNull
  public static DialogAirConditionerSelectTempBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.switch_compat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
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

      id = R.id.wheel_view_temp_end;
      WheelView wheelViewTempEnd = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewTempEnd == null) {
        break missingId;
      }

      id = R.id.wheel_view_temp_start;
      WheelView wheelViewTempStart = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewTempStart == null) {
        break missingId;
      }

      // rootView has to be a LinearLayout for this cast; any other root type throws
      // ClassCastException.
      return new DialogAirConditionerSelectTempBinding((LinearLayout) rootView, switchCompat,
          tvCancel, tvConfirm, wheelViewTempEnd, wheelViewTempStart);
    }
    // Only reached after a break, so id holds the missing view's resource, which getResourceName
    // renders as a package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
