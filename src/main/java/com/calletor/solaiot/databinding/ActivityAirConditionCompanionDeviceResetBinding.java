/*
 * Binds the device-reset screen, whose layout holds only a next button and an included toolbar.
 * inflate creates the view tree from the layout resource and hands its root to bind. bind finds
 * both children and wraps the root in an instance, or throws naming the first missing ID.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityAirConditionCompanionDeviceResetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityAirConditionCompanionDeviceResetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    // btnNext is typed as AppCompatButton, so the element with ID btn_next must be that class or a
    // subclass, or the typed lookup in bind throws ClassCastException.
    this.btnNext = btnNext;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirConditionCompanionDeviceResetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionCompanionDeviceResetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the inflated LinearLayout; when
    // attaching is requested, it is done by hand below.
    View root = inflater.inflate(R.layout.activity_air_condition_companion_device_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionCompanionDeviceResetBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The button is looked up first and the toolbar second, and the block is left at the first
    // failure. If both are absent, the exception names btn_next.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding title = IncludeToolbarLayoutBinding.bind(titleView);

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityAirConditionCompanionDeviceResetBinding((LinearLayout) rootView, btnNext,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
