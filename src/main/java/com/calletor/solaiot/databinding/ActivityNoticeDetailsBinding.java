/*
 * Binds the notice details screen: a content container, an included toolbar and five text views
 * for a notice's content, name, time, title and user. Callers create it with one of the inflate
 * methods or pass an existing tree to bind, and both inflate paths end in bind. bind checks each
 * required view in a fixed order, stops at the first one absent and throws a NullPointerException
 * naming it. On success it builds the binding through the constructor, which only stores
 * references in final fields.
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

public final class ActivityNoticeDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvNoticeName;

  @NonNull
  public final TextView tvNoticeTime;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvNoticeUser;

  public ActivityNoticeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvNoticeContent, @NonNull TextView tvNoticeName,
      @NonNull TextView tvNoticeTime, @NonNull TextView tvNoticeTitle,
      @NonNull TextView tvNoticeUser) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.title = title;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeName = tvNoticeName;
    this.tvNoticeTime = tvNoticeTime;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvNoticeUser = tvNoticeUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent, so the root gets no layout parameters from a
    // container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach off still lets the parent size the root's layout
    // parameters. Adding the view is left to the next step so that bind always receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_notice_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw, so one throw site
    // reports every possible missing view.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar include is looked up as a plain View and then bound separately, because the
      // include's root type is owned by its own binding class.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_notice_content;
      TextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_notice_name;
      TextView tvNoticeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeName == null) {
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

      id = R.id.tv_notice_user;
      TextView tvNoticeUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeUser == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order. Five TextViews sit side by
      // side, so swapping two of them would still compile but wire the wrong fields.
      return new ActivityNoticeDetailsBinding((LinearLayout) rootView, layoutContent, binding_title,
          tvNoticeContent, tvNoticeName, tvNoticeTime, tvNoticeTitle, tvNoticeUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, for example the tv_notice_time entry if that is the
    // first view not found after the earlier four were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
