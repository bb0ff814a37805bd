/*
 * Keeps typed references to the views of the activity_family_log layout: an EditText, an
 * ImageView, a LinearLayout, a RecyclerView, a SmartRefreshLayout and two TextViews. No included
 * binding is involved. The inflate overloads create the tree from that layout and pass it to bind.
 * bind runs seven lookups by id in field order and builds the instance only if every one finds its
 * view. Otherwise it throws a NullPointerException that names the first id not found. The root
 * must be a LinearLayout, since bind casts it.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFamilyLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final ImageView imageBlack;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewFamilyLog;

  /**
   * The SmartRefreshLayout comes from the scwang refresh library and is found by id like the
   * platform views. This binding holds the reference only and sets no behaviour on it.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDate;

  public ActivityFamilyLogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editPhoneNumber, @NonNull ImageView imageBlack,
      @NonNull LinearLayout layoutContent, @NonNull RecyclerView recyclerViewFamilyLog,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView tvCancel, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.editPhoneNumber = editPhoneNumber;
    this.imageBlack = imageBlack;
    this.layoutContent = layoutContent;
    this.recyclerViewFamilyLog = recyclerViewFamilyLog;
    this.refresh = refresh;
    this.tvCancel = tvCancel;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, and attaching is a separate step. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_family_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyLogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The seven lookups do not depend on one another, but their order decides the message. For
    // example, if image_black and tv_date are both absent, image_black, the second lookup, is the
    // one named.
    missingId: {
      id = R.id.edit_phone_number;
      EditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.image_black;
      ImageView imageBlack = ViewBindings.findChildViewById(rootView, id);
      if (imageBlack == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_family_log;
      RecyclerView recyclerViewFamilyLog = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFamilyLog == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The lookup is cast to the declared type at this assignment. A view with R.id.refresh that
      // is not a SmartRefreshLayout throws ClassCastException instead of the missing-id exception.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // This is reached only when all seven views were found. The values are passed in the
      // constructor's parameter order, which matches the field order.
      return new ActivityFamilyLogBinding((LinearLayout) rootView, editPhoneNumber, imageBlack,
          layoutContent, recyclerViewFamilyLog, refresh, tvCancel, tvDate);
    }
    // id holds the lookup that failed. getResourceName expands it into a readable
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
