/*
 * Binds the adapter_voice_packet_command layout, a LinearLayout root with an ImageView and a
 * TextView, to a small holder object. inflate loads the layout and delegates to bind, which checks
 * that both children exist before building the holder, so an instance returned by bind has both
 * fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterVoicePacketCommandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageVoicePanelCommand;

  @NonNull
  public final TextView tvCommandName;

  public AdapterVoicePacketCommandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageVoicePanelCommand, @NonNull TextView tvCommandName) {
    this.rootView = rootView;
    this.imageVoicePanelCommand = imageVoicePanelCommand;
    this.tvCommandName = tvCommandName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVoicePacketCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVoicePacketCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given. The root is attached only through the
    // addView below, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_voice_packet_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVoicePacketCommandBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // image_voice_panel_command is looked up first, so it is the one named if both children are
      // missing.
      id = R.id.image_voice_panel_command;
      ImageView imageVoicePanelCommand = ViewBindings.findChildViewById(rootView, id);
      if (imageVoicePanelCommand == null) {
        break missingId;
      }

      id = R.id.tv_command_name;
      TextView tvCommandName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommandName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout root is
      // another view type.
      return new AdapterVoicePacketCommandBinding((LinearLayout) rootView, imageVoicePanelCommand,
          tvCommandName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
