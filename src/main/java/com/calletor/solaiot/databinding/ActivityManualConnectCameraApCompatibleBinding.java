/*
 * Binds the compatible variant of the manual camera-connect layout: a connect button, a next
 * button, a tip text and an included toolbar. inflate builds the view tree and passes it to bind,
 * or a caller can pass an existing root to bind directly. bind looks up the views one by one in a
 * fixed order and stops at the first one that is absent, so a returned binding never holds a null
 * view.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityManualConnectCameraApCompatibleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConnect;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * Nested binding for the included toolbar, made from the view found under the title ID.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvTip;

  public ActivityManualConnectCameraApCompatibleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConnect, @NonNull AppCompatButton btnNext,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnNext = btnNext;
    this.title = title;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualConnectCameraApCompatibleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualConnectCameraApCompatibleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while using false gives the root the parent's layout params without
    // attaching it. The manual addView below needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_manual_connect_camera_ap_compatible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualConnectCameraApCompatibleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it still names the ID that failed. For
    // example, if only btn_next is missing, btn_connect is found, id becomes R.id.btn_next, the
    // lookup returns null, and the message names btn_next.
    missingId: {
      id = R.id.btn_connect;
      AppCompatButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar is bound before tv_tip is checked. A missing tip view still leads to the
      // exception, and this nested binding is then discarded.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityManualConnectCameraApCompatibleBinding((LinearLayout) rootView, btnConnect,
          btnNext, binding_title, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
