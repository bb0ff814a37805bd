/*
 * Gives typed access to the manual camera-connect layout, so callers reach its connect button and
 * its included toolbar through fields instead of repeated ID lookups. Either inflate method builds
 * the view tree and hands it to bind, or a caller passes an already inflated root to bind
 * directly. bind resolves each required view once and throws if any is absent, so a returned
 * instance always holds non-null views.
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

public final class ActivityManualConnectCameraApBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConnect;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityManualConnectCameraApBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConnect, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualConnectCameraApBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualConnectCameraApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, but it still receives the parent so the root gets layout
    // params suited to it. Attaching is done by hand below, so passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_manual_connect_camera_ap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualConnectCameraApBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so breaking out of this block lets the code after it name
    // the view that was missing. The lookups run in order, so if both views are absent the message
    // names btn_connect.
    missingId: {
      id = R.id.btn_connect;
      AppCompatButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityManualConnectCameraApBinding((LinearLayout) rootView, btnConnect,
          binding_title);
    }
    // getResourceName returns the full resource name, of the form package:id/entry, so the message
    // shows which layout ID failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
