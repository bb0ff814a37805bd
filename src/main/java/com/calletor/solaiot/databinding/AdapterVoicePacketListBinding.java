/*
 * Holds the views of the adapter_voice_packet_list layout, a LinearLayout root with an ImageView
 * and a TextView, as final fields. Callers get an instance from inflate, which loads the layout,
 * or from bind on an existing view. Both paths end in bind's id lookups, which throw
 * NullPointerException with the resource name of the first child not found.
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

public final class AdapterVoicePacketListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageTick;

  @NonNull
  public final TextView tvVoicePacketName;

  public AdapterVoicePacketListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageTick, @NonNull TextView tvVoicePacketName) {
    this.rootView = rootView;
    this.imageTick = imageTick;
    this.tvVoicePacketName = tvVoicePacketName;
  }

  /**
   * Returns the same LinearLayout passed to the constructor, narrowing ViewBinding's View return
   * type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVoicePacketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVoicePacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root joins it solely through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_voice_packet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVoicePacketListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // If image_tick is absent the search stops at once and tv_voice_packet_name is never looked
      // up.
      id = R.id.image_tick;
      ImageView imageTick = ViewBindings.findChildViewById(rootView, id);
      if (imageTick == null) {
        break missingId;
      }

      id = R.id.tv_voice_packet_name;
      TextView tvVoicePacketName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicePacketName == null) {
        break missingId;
      }

      return new AdapterVoicePacketListBinding((LinearLayout) rootView, imageTick,
          tvVoicePacketName);
    }
    // id still holds the value of the lookup that broke out, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
