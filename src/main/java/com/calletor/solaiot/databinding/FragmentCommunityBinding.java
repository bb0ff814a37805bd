/*
 * Wraps the fragment_community layout, a LinearLayout root holding a Banner, a SmartRefreshLayout,
 * five LinearLayout sections, a status bar View and four TextViews. Either inflate overload passes
 * the new root to bind, which resolves twelve children in field order and constructs the binding
 * only if every one is found. The fields are final and set once in the constructor.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentCommunityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout layoutCommunity;

  @NonNull
  public final LinearLayout layoutParkingPayment;

  @NonNull
  public final LinearLayout layoutPayFees;

  @NonNull
  public final LinearLayout layoutRealEstate;

  @NonNull
  public final LinearLayout layoutRepair;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Typed as plain View, so any view class carrying the status_bar_view id satisfies bind.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvCommunityName;

  @NonNull
  public final TextView tvLatestAnnouncement;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvServiceReminder;

  public FragmentCommunityBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout layoutCommunity, @NonNull LinearLayout layoutParkingPayment,
      @NonNull LinearLayout layoutPayFees, @NonNull LinearLayout layoutRealEstate,
      @NonNull LinearLayout layoutRepair, @NonNull SmartRefreshLayout refresh,
      @NonNull View statusBarView, @NonNull TextView tvCommunityName,
      @NonNull TextView tvLatestAnnouncement, @NonNull TextView tvMore,
      @NonNull TextView tvServiceReminder) {
    this.rootView = rootView;
    this.banner = banner;
    this.layoutCommunity = layoutCommunity;
    this.layoutParkingPayment = layoutParkingPayment;
    this.layoutPayFees = layoutPayFees;
    this.layoutRealEstate = layoutRealEstate;
    this.layoutRepair = layoutRepair;
    this.refresh = refresh;
    this.statusBarView = statusBarView;
    this.tvCommunityName = tvCommunityName;
    this.tvLatestAnnouncement = tvLatestAnnouncement;
    this.tvMore = tvMore;
    this.tvServiceReminder = tvServiceReminder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout parameters and stays detached until the caller
    // adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false in this call; attaching happens only through the addView below, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, and any null result jumps straight to the throw, so
    // later ids are not checked. Example: if banner through tv_latest_announcement are found but
    // tv_more is not, id equals R.id.tv_more when the block exits, and tv_service_reminder is
    // never looked up.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.layout_community;
      LinearLayout layoutCommunity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommunity == null) {
        break missingId;
      }

      id = R.id.layout_parking_payment;
      LinearLayout layoutParkingPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutParkingPayment == null) {
        break missingId;
      }

      id = R.id.layout_pay_fees;
      LinearLayout layoutPayFees = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayFees == null) {
        break missingId;
      }

      id = R.id.layout_real_estate;
      LinearLayout layoutRealEstate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealEstate == null) {
        break missingId;
      }

      id = R.id.layout_repair;
      LinearLayout layoutRepair = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepair == null) {
        break missingId;
      }

      id = R.id.refresh;
      // Assigned without an explicit cast, so a view with this id that is not a SmartRefreshLayout
      // throws ClassCastException here instead of breaking out.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_community_name;
      TextView tvCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityName == null) {
        break missingId;
      }

      id = R.id.tv_latest_announcement;
      TextView tvLatestAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_service_reminder;
      TextView tvServiceReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceReminder == null) {
        break missingId;
      }

      // Reaching this line means all twelve lookups succeeded; the root must still be a
      // LinearLayout for the cast.
      return new FragmentCommunityBinding((LinearLayout) rootView, banner, layoutCommunity,
          layoutParkingPayment, layoutPayFees, layoutRealEstate, layoutRepair, refresh,
          statusBarView, tvCommunityName, tvLatestAnnouncement, tvMore, tvServiceReminder);
    }
    // getResourceName returns the full name, for example "com.calletor.solaiot:id/tv_more", which
    // ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a checked or state exception, for an absent view, so
    // a handler meant for this case has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
