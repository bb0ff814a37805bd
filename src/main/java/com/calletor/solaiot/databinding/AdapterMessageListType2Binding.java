/*
 * Keeps one final field per view of the adapter_message_list_type_2 layout, a LinearLayout root
 * with a type image, three text views and an unread view. Both inflate methods load the layout and
 * end in bind, which finds each required child once in a fixed order and either builds the object
 * or throws naming the first view not found; bind can also take a root inflated elsewhere.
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

public final class AdapterMessageListType2Binding implements ViewBinding {
  /**
   * getRoot returns this; bind fills it by casting the root it is given, so a root of another type
   * fails there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageMessageType;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageName;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final View viewUnread;

  public AdapterMessageListType2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageMessageType, @NonNull TextView tvMessageContent,
      @NonNull TextView tvMessageName, @NonNull TextView tvMessageTime, @NonNull View viewUnread) {
    this.rootView = rootView;
    this.imageMessageType = imageMessageType;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageName = tvMessageName;
    this.tvMessageTime = tvMessageTime;
    this.viewUnread = viewUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMessageListType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMessageListType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for it, while false leaves
    // attaching to the check below; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_message_list_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMessageListType2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error names the first missing one.
    int id;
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

      id = R.id.tv_message_name;
      TextView tvMessageName = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageName == null) {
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

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new AdapterMessageListType2Binding((LinearLayout) rootView, imageMessageType,
          tvMessageContent, tvMessageName, tvMessageTime, viewUnread);
    }
    // getResourceName yields a package:type/entry string, so a missing view_unread ends the
    // message with id/view_unread.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
