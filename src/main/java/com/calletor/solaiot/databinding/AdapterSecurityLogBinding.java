/*
 * Holds the views of the adapter_security_log layout: a LinearLayout root, a nested LinearLayout
 * and four text views. inflate builds the layout and hands the root to bind. bind resolves
 * layout_date, tv_content, tv_date, tv_time and tv_user_name in that order. It builds the binding
 * only when all five exist, and otherwise throws naming the first that is missing.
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

public final class AdapterSecurityLogBinding implements ViewBinding {
  /**
   * The root LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A separate LinearLayout under the root, found by the id layout_date.
   */
  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  public AdapterSecurityLogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDate, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.layoutDate = layoutDate;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSecurityLogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSecurityLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent only supplies layout params; the addView below attaches
    // on request, and passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.adapter_security_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSecurityLogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the failing child and
    // skips the rest.
    missingId: {
      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all five children exist; a root that is not a LinearLayout throws
      // ClassCastException.
      return new AdapterSecurityLogBinding((LinearLayout) rootView, layoutDate, tvContent, tvDate,
          tvTime, tvUserName);
    }
    // Example: if tv_time is absent, layout_date, tv_content and tv_date pass, id is R.id.tv_time,
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
