/*
 * Binds a room-name row with a RelativeLayout root and one TextView, exposing the root under both
 * rootView and layoutRoomName. inflate creates the tree and hands it to bind. bind takes the root
 * as it is and searches beneath it only for the text view.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterRoomRecommendNameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutRoomName;

  @NonNull
  public final TextView tvRoomName;

  public AdapterRoomRecommendNameBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutRoomName, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.layoutRoomName = layoutRoomName;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRoomRecommendNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRoomRecommendNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the parent only shapes layout parameters. The addView
    // below attaches the root on request.
    View root = inflater.inflate(R.layout.adapter_room_recommend_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRoomRecommendNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken directly from the root without a lookup, so it is never null here. A root that is
      // not a RelativeLayout throws ClassCastException at this cast, before the text search.
      RelativeLayout layoutRoomName = (RelativeLayout) rootView;
      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The same RelativeLayout is passed twice, so rootView and layoutRoomName refer to one
      // object.
      return new AdapterRoomRecommendNameBinding((RelativeLayout) rootView, layoutRoomName,
          tvRoomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
