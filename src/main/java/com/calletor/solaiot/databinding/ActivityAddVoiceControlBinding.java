/*
 * Binds the activity_add_voice_control layout: a confirm-add button, a signal-intensity image, the
 * included toolbar, and five text views for device, ID, IP, network type and signal intensity.
 * inflate creates the tree and calls bind. bind checks every required view in turn, builds the
 * nested toolbar binding along the way, and then constructs the instance. getRoot gives back the
 * LinearLayout that was bound, so one instance serves as the handle to the whole screen.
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

public final class ActivityAddVoiceControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirmAdd;

  @NonNull
  public final ImageView imageSignalIntensity;

  /**
   * A nested binding for the included toolbar, not a plain View.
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

  public ActivityAddVoiceControlBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAddVoiceControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddVoiceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so attaching only happens through the branch below,
    // and only when a parent is supplied. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_add_voice_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddVoiceControlBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, and a null result leaves it pointing at the missing view when
    // the block is exited. The checks run in the order listed, so a layout missing both tv_ip and
    // tv_device reports tv_device.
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
      // The toolbar binding is created before the text views are checked. That work is already
      // done even if one of the later lookups fails.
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

      // The constructor takes the toolbar's nested binding in the position of title. The root is
      // cast to LinearLayout, which throws if it is another type.
      return new ActivityAddVoiceControlBinding((LinearLayout) rootView, btnConfirmAdd,
          imageSignalIntensity, binding_title, tvDevice, tvId, tvIp, tvNetworkType,
          tvSignalIntensity);
    }
    // The resource name of the first missing ID becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
