/*
 * Provides a holder for the adapter_finger_bot_timer layout: a ConstraintLayout root with the
 * tv_time and tv_trigger_event TextViews. Every inflate path ends in bind, so a holder exists only
 * when both TextViews were found.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterFingerBotTimerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTriggerEvent;

  public AdapterFingerBotTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTime, @NonNull TextView tvTriggerEvent) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.tvTriggerEvent = tvTriggerEvent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFingerBotTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFingerBotTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not the parent;
    // attaching is done below instead.
    View root = inflater.inflate(R.layout.adapter_finger_bot_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFingerBotTimerBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Checks tv_time before tv_trigger_event; with both missing, the exception names tv_time
    // because the first break leaves id at R.id.tv_time.
    missingId: {
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_trigger_event;
      TextView tvTriggerEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerEvent == null) {
        break missingId;
      }

      return new AdapterFingerBotTimerBinding((ConstraintLayout) rootView, tvTime, tvTriggerEvent);
    }
    // The name is resolved only on failure, so the success path does id lookups alone; the message
    // is the fixed prefix followed by the package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
