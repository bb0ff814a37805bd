/*
 * Wraps the adapter_notice_list layout, a LinearLayout root with an unread image and time and
 * title text views, in final fields. inflate loads the layout and defers to bind, which resolves
 * image_unread, tv_notice_time and tv_notice_title in that order and either returns the binding or
 * throws for the first one absent.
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

public final class AdapterNoticeListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageUnread;

  @NonNull
  public final TextView tvNoticeTime;

  @NonNull
  public final TextView tvNoticeTitle;

  public AdapterNoticeListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageUnread,
      @NonNull TextView tvNoticeTime, @NonNull TextView tvNoticeTitle) {
    this.rootView = rootView;
    this.imageUnread = imageUnread;
    this.tvNoticeTime = tvNoticeTime;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_notice_list, parent, false);
    // Needs a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNoticeListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error names the first missing one.
    int id;
    // Three lookups share this block; a null from any of them breaks out to the throw.
    missingId: {
      id = R.id.image_unread;
      ImageView imageUnread = ViewBindings.findChildViewById(rootView, id);
      if (imageUnread == null) {
        break missingId;
      }

      id = R.id.tv_notice_time;
      TextView tvNoticeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTime == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      // The root is cast only here, after its children were found; a root that is not a
      // LinearLayout throws ClassCastException.
      return new AdapterNoticeListBinding((LinearLayout) rootView, imageUnread, tvNoticeTime,
          tvNoticeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the entry name, for example id/tv_notice_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
