/*
 * Binds the signal repeater screen to its root LinearLayout, a plain view with id status_bar_view,
 * and the white "more" toolbar. inflate builds R.layout.activity_signal_repeater and hands the
 * root to bind. bind requires both ids to be present and wraps the title view with
 * IncludeToolbarMoreLayoutWhiteBinding.bind.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivitySignalRepeaterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as a plain View, so a view of any type under this id is accepted, and callers get no
   * widget-specific methods from it.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final IncludeToolbarMoreLayoutWhiteBinding title;

  public ActivitySignalRepeaterBinding(@NonNull LinearLayout rootView, @NonNull View statusBarView,
      @NonNull IncludeToolbarMoreLayoutWhiteBinding title) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignalRepeaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignalRepeaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the result at the layout's own root for bind; the manual addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_signal_repeater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignalRepeaterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarMoreLayoutWhiteBinding binding_title = IncludeToolbarMoreLayoutWhiteBinding.bind(title);

      // The cast requires the layout's top element to be a LinearLayout; the other two views are
      // already resolved by this point.
      return new ActivitySignalRepeaterBinding((LinearLayout) rootView, statusBarView, binding_title);
    }
    // Reached only through a break. If status_bar_view is missing, the message names that id even
    // when title is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
