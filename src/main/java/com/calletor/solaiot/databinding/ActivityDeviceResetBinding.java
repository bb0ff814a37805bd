/*
 * Wraps the inflated device-reset layout so callers get its root LinearLayout, the button and the
 * included toolbar as typed fields instead of repeated lookups. Both inflate overloads lead into
 * bind, which finds each required view by ID in a fixed order and either builds the binding or
 * throws, naming the first ID that was absent.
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

import com.calletor.solaiot.R;

public final class ActivityDeviceResetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  public ActivityDeviceResetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton button, @NonNull IncludeToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and only added afterwards, and when attachToParent
    // is true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_device_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceResetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      AppCompatButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.title;
      // The included toolbar is found under the title ID, and that view is handed to
      // IncludeToolbarLayoutBinding.bind to build a nested binding.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      // Reached only when both views were found, and the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityDeviceResetBinding((LinearLayout) rootView, button, binding_toolbar);
    }
    // id still holds the last ID tried, so the message names exactly the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
