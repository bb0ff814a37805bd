/*
 * Binds the dialog_human_sensor_exist_keep_time layout: a LinearLayout root holding cancel and
 * confirm texts and two WheelView pickers named for minutes and seconds. The inflate overloads
 * inflate the layout and then call bind. bind resolves the four children in a fixed order and
 * fails on the first one that is absent, so a returned binding never holds a null view.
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
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public final class DialogHumanSensorExistKeepTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WheelView wheelViewMinute;

  @NonNull
  public final WheelView wheelViewSecond;

  /**
   * Stores the views as given; the fields are final, so a binding always points at the same views
   * for its whole life.
   */
  public DialogHumanSensorExistKeepTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull WheelView wheelViewMinute, @NonNull WheelView wheelViewSecond) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wheelViewMinute = wheelViewMinute;
    this.wheelViewSecond = wheelViewSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHumanSensorExistKeepTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which suits a dialog whose content view is
    // set separately.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHumanSensorExistKeepTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching the root. When attachToParent is true, the
    // addView below adds it instead, so it is added only once.
    View root = inflater.inflate(R.layout.dialog_human_sensor_exist_keep_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHumanSensorExistKeepTimeBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID to id before searching, so the error path after the labeled block
    // can name the view that failed.
    int id;
    missingId: {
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

      id = R.id.wheel_view_minute;
      WheelView wheelViewMinute = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewMinute == null) {
        break missingId;
      }

      id = R.id.wheel_view_second;
      WheelView wheelViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewSecond == null) {
        break missingId;
      }

      // Every lookup succeeded at this point; the root is cast to LinearLayout and throws
      // ClassCastException if the layout's top element is another type.
      return new DialogHumanSensorExistKeepTimeBinding((LinearLayout) rootView, tvCancel,
          tvConfirm, wheelViewMinute, wheelViewSecond);
    }
    // Turns the numeric ID into a readable resource name for the message, e.g. one ending in
    // id/wheel_view_second when that picker is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
