/*
 * Gives typed access to a message-list row of the first type: an image view, five text views and a
 * plain View, all under a LinearLayout root. Rows come either from the inflate overloads or from
 * an existing view passed to bind, which looks up the seven children by id in declaration order. A
 * holder is built only when every lookup succeeds; the first null stops the search and becomes a
 * NullPointerException naming that id. The fields are final, so a holder keeps pointing at the
 * views found when it was built.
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

public final class AdapterMessageListType1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageMessageType;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageFloor;

  @NonNull
  public final TextView tvMessageName;

  @NonNull
  public final TextView tvMessageRoom;

  @NonNull
  public final TextView tvMessageTime;

  /**
   * Declared as View, so the lookup accepts any widget with the view_unread id.
   */
  @NonNull
  public final View viewUnread;

  /**
   * Takes the views as given and checks none of them, so direct callers must supply the non-null
   * views that bind would find.
   */
  public AdapterMessageListType1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageMessageType, @NonNull TextView tvMessageContent,
      @NonNull TextView tvMessageFloor, @NonNull TextView tvMessageName,
      @NonNull TextView tvMessageRoom, @NonNull TextView tvMessageTime,
      @NonNull View viewUnread) {
    this.rootView = rootView;
    this.imageMessageType = imageMessageType;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageFloor = tvMessageFloor;
    this.tvMessageName = tvMessageName;
    this.tvMessageRoom = tvMessageRoom;
    this.tvMessageTime = tvMessageTime;
    this.viewUnread = viewUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMessageListType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMessageListType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView attaches the view afterwards when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_message_list_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMessageListType1Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // The seven lookups run in field order. For example, if tv_message_room is the first absent
    // view, id holds R.id.tv_message_room at the break, and tv_message_time and view_unread are
    // never searched.
    missingId: {
      id = R.id.image_message_type;
      ImageView imageMessageType = ViewBindings.findChildViewById(rootView, id);
      if (imageMessageType == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_floor;
      TextView tvMessageFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageFloor == null) {
        break missingId;
      }

      id = R.id.tv_message_name;
      TextView tvMessageName = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageName == null) {
        break missingId;
      }

      id = R.id.tv_message_room;
      TextView tvMessageRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageRoom == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.view_unread;
      View viewUnread = ViewBindings.findChildViewById(rootView, id);
      if (viewUnread == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every child lookup
      // has succeeded.
      return new AdapterMessageListType1Binding((LinearLayout) rootView, imageMessageType,
          tvMessageContent, tvMessageFloor, tvMessageName, tvMessageRoom, tvMessageTime, viewUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
