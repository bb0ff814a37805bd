/*
 * Provides typed handles to the adapter_voice_packet_select_command layout: a LinearLayout root
 * holding two ImageViews and one TextView. Each inflate overload loads the layout and passes its
 * root to bind. bind resolves image_tick, image_voice_panel_command and tv_command_name in that
 * order and builds the holder only if all three are present; a missing child makes it throw
 * NullPointerException naming that child.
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

public final class AdapterVoicePacketSelectCommandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageTick;

  @NonNull
  public final ImageView imageVoicePanelCommand;

  @NonNull
  public final TextView tvCommandName;

  /**
   * No checks happen here; views passed in directly are stored as they are, even if they don't
   * come from one layout.
   */
  public AdapterVoicePacketSelectCommandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageTick, @NonNull ImageView imageVoicePanelCommand,
      @NonNull TextView tvCommandName) {
    this.rootView = rootView;
    this.imageTick = imageTick;
    this.imageVoicePanelCommand = imageVoicePanelCommand;
    this.tvCommandName = tvCommandName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVoicePacketSelectCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the caller places getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVoicePacketSelectCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater uses parent only for layout params; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.adapter_voice_packet_select_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVoicePacketSelectCommandBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // Order matters for the error: with both image_tick and tv_command_name missing, image_tick
      // is reported.
      id = R.id.image_tick;
      ImageView imageTick = ViewBindings.findChildViewById(rootView, id);
      if (imageTick == null) {
        break missingId;
      }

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

      return new AdapterVoicePacketSelectCommandBinding((LinearLayout) rootView, imageTick,
          imageVoicePanelCommand, tvCommandName);
    }
    // Runs only after a break and turns the failed id into its package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
