/*
 * Binds the adapter_voice_packet_select_list layout, a LinearLayout root with a single TextView,
 * so the text can be reached through a final field. inflate loads the layout and hands the root to
 * bind, which finds the TextView by id or throws.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterVoicePacketSelectListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvVoicePacketName;

  public AdapterVoicePacketSelectListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvVoicePacketName) {
    this.rootView = rootView;
    this.tvVoicePacketName = tvVoicePacketName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVoicePacketSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVoicePacketSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_voice_packet_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVoicePacketSelectListBinding bind(@NonNull View rootView) {
    // With only one child to find, the check throws directly instead of breaking out of a labeled
    // block.
    int id = R.id.tv_voice_packet_name;
    TextView tvVoicePacketName = ViewBindings.findChildViewById(rootView, id);
    if (tvVoicePacketName == null) {
      // The message carries the full resource name of the missing child, in
      // package:id/tv_voice_packet_name form.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root view is not a LinearLayout.
    return new AdapterVoicePacketSelectListBinding((LinearLayout) rootView, tvVoicePacketName);
  }
}
