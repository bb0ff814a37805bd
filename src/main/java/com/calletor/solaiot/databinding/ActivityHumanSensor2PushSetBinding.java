/*
 * Collects the views of one inflated settings screen, a scroll container, two switches and an
 * included toolbar, into typed final fields. The inflate methods inflate the layout and pass its
 * root to bind, and bind can also be called directly on a view that already holds this layout.
 * bind looks up each child in a fixed order and either builds the binding with every reference
 * filled or throws, so a constructed instance never holds a missing view.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityHumanSensor2PushSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final SwitchCompat switchCompatSomeoneStatusMessage;

  @NonNull
  public final SwitchCompat switchCompatUnmannedStatusMessage;

  /**
   * Wraps the included toolbar: bind finds its root by the title id and passes it to that
   * binding's own bind, so any failure inside the include surfaces from that call.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityHumanSensor2PushSetBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView layoutContent,
      @NonNull SwitchCompat switchCompatSomeoneStatusMessage,
      @NonNull SwitchCompat switchCompatUnmannedStatusMessage,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.switchCompatSomeoneStatusMessage = switchCompatSomeoneStatusMessage;
    this.switchCompatUnmannedStatusMessage = switchCompatUnmannedStatusMessage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHumanSensor2PushSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHumanSensor2PushSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent supply layout params, and the
    // view is then added by hand only when asked. Requesting attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_human_sensor_2_push_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHumanSensor2PushSetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.switch_compat_someone_status_message;
      SwitchCompat switchCompatSomeoneStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatSomeoneStatusMessage == null) {
        break missingId;
      }

      id = R.id.switch_compat_unmanned_status_message;
      SwitchCompat switchCompatUnmannedStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatUnmannedStatusMessage == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast assumes the layout root is a LinearLayout, and a root of another type throws
      // ClassCastException here.
      return new ActivityHumanSensor2PushSetBinding((LinearLayout) rootView, layoutContent,
          switchCompatSomeoneStatusMessage, switchCompatUnmannedStatusMessage, binding_title);
    }
    // id still holds the last lookup tried, so only the first missing view in the order above is
    // named, in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
