/*
 * Binds the activity_add_voice_panel layout: a confirm-add button, a signal-intensity image, the
 * included toolbar, and five text views for device, ID, IP, network type and signal intensity.
 * inflate creates the views and passes the root to bind. bind finds each child by ID, wraps the
 * toolbar in its own binding, and constructs the instance only when every view is present.
 * Otherwise it throws, naming the first view it could not find.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityAddVoicePanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirmAdd;

  @NonNull
  public final ImageView imageSignalIntensity;

  /**
   * Holds the toolbar's nested binding, made from the view with ID title.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvNetworkType;

  @NonNull
  public final TextView tvSignalIntensity;

  public ActivityAddVoicePanelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirmAdd, @NonNull ImageView imageSignalIntensity,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvDevice, @NonNull TextView tvId,
      @NonNull TextView tvIp, @NonNull TextView tvNetworkType,
      @NonNull TextView tvSignalIntensity) {
    this.rootView = rootView;
    this.btnConfirmAdd = btnConfirmAdd;
    this.imageSignalIntensity = imageSignalIntensity;
    this.title = title;
    this.tvDevice = tvDevice;
    this.tvId = tvId;
    this.tvIp = tvIp;
    this.tvNetworkType = tvNetworkType;
    this.tvSignalIntensity = tvSignalIntensity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddVoicePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: the root is neither attached nor given layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddVoicePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false always goes to the inflater, and the manual addView below does any
    // attaching. A parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_voice_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddVoicePanelBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for every failed lookup. Because id is assigned
    // before each search, it names the view that came back null when control leaves the block.
    missingId: {
      id = R.id.btn_confirm_add;
      AppCompatButton btnConfirmAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAdd == null) {
        break missingId;
      }

      id = R.id.image_signal_intensity;
      ImageView imageSignalIntensity = ViewBindings.findChildViewById(rootView, id);
      if (imageSignalIntensity == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested toolbar binding is built as soon as its view is found, before the text views
      // are checked, so it exists even if a later check fails.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_network_type;
      TextView tvNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkType == null) {
        break missingId;
      }

      id = R.id.tv_signal_intensity;
      TextView tvSignalIntensity = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalIntensity == null) {
        break missingId;
      }

      // Argument order matches the constructor: button, image, toolbar binding, then the five text
      // views. Casting the root fails with ClassCastException if it is not a LinearLayout.
      return new ActivityAddVoicePanelBinding((LinearLayout) rootView, btnConfirmAdd,
          imageSignalIntensity, binding_title, tvDevice, tvId, tvIp, tvNetworkType,
          tvSignalIntensity);
    }
    // Looks up the readable resource name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
