/*
 * Holds a room-template row: a RelativeLayout root, stored as both rootView and
 * layoutRoomTemplateName, plus the template-name TextView. inflate builds the views and calls
 * bind. bind casts the root, finds the text view by id and throws with the resource name if it is
 * absent.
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

public final class AdapterRoomTemplateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutRoomTemplateName;

  @NonNull
  public final TextView tvRoomTemplateName;

  public AdapterRoomTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutRoomTemplateName, @NonNull TextView tvRoomTemplateName) {
    this.rootView = rootView;
    this.layoutRoomTemplateName = layoutRoomTemplateName;
    this.tvRoomTemplateName = tvRoomTemplateName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRoomTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which yields an unattached root without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRoomTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_room_template, parent, false);
    // The root is added only when attachToParent is true, and that requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRoomTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This field is just the cast root, so a change made through one field is visible through
      // the other. Only the text view needs a search.
      RelativeLayout layoutRoomTemplateName = (RelativeLayout) rootView;
      id = R.id.tv_room_template_name;
      TextView tvRoomTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTemplateName == null) {
        break missingId;
      }

      return new AdapterRoomTemplateBinding((RelativeLayout) rootView, layoutRoomTemplateName,
          tvRoomTemplateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
