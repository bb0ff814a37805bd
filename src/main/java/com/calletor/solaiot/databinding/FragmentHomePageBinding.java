/*
 * Binds the fragment_home_page layout: a FrameLayout root plus twenty-one child views, among them
 * an AppBarLayout, a Banner, five ImageViews, four TextViews, a SmartRefreshLayout, a TabLayout
 * and a ViewPager2. Either inflate overload builds the tree and passes it to bind, which fetches
 * the children in declaration order and stops at the first one that is absent. Callers then read
 * the public final fields directly, and none of them changes after construction.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentHomePageBinding implements ViewBinding {
  /**
   * The layout's top view, the same object getRoot returns; bind receives it as a plain View and
   * casts it to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView imageAddElectric;

  @NonNull
  public final ImageView imageAddFamily;

  @NonNull
  public final ImageView imageFamilyQrCode;

  @NonNull
  public final ImageView imageNoNetwork;

  @NonNull
  public final ImageView imageRoomListExpansion;

  @NonNull
  public final ConstraintLayout layoutFamily;

  @NonNull
  public final ConstraintLayout layoutMessage;

  @NonNull
  public final RelativeLayout layoutNoNetwork;

  @NonNull
  public final ConstraintLayout layoutNotice;

  @NonNull
  public final RelativeLayout layoutRoomListExpansion;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Declared as a plain View, so any view class placed under status_bar_view in the layout is
   * accepted.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TabLayout tabRoomList;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvFloorName;

  @NonNull
  public final TextView tvMessageNum;

  @NonNull
  public final TextView tvNoticeNum;

  @NonNull
  public final ViewPager2 viewPagerRoomElectric;

  public FragmentHomePageBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner banner,
      @NonNull ImageView imageAddElectric, @NonNull ImageView imageAddFamily,
      @NonNull ImageView imageFamilyQrCode, @NonNull ImageView imageNoNetwork,
      @NonNull ImageView imageRoomListExpansion, @NonNull ConstraintLayout layoutFamily,
      @NonNull ConstraintLayout layoutMessage, @NonNull RelativeLayout layoutNoNetwork,
      @NonNull ConstraintLayout layoutNotice, @NonNull RelativeLayout layoutRoomListExpansion,
      @NonNull LinearLayout layoutTab, @NonNull SmartRefreshLayout refresh,
      @NonNull View statusBarView, @NonNull TabLayout tabRoomList, @NonNull TextView tvFamilyName,
      @NonNull TextView tvFloorName, @NonNull TextView tvMessageNum, @NonNull TextView tvNoticeNum,
      @NonNull ViewPager2 viewPagerRoomElectric) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.imageAddElectric = imageAddElectric;
    this.imageAddFamily = imageAddFamily;
    this.imageFamilyQrCode = imageFamilyQrCode;
    this.imageNoNetwork = imageNoNetwork;
    this.imageRoomListExpansion = imageRoomListExpansion;
    this.layoutFamily = layoutFamily;
    this.layoutMessage = layoutMessage;
    this.layoutNoNetwork = layoutNoNetwork;
    this.layoutNotice = layoutNotice;
    this.layoutRoomListExpansion = layoutRoomListExpansion;
    this.layoutTab = layoutTab;
    this.refresh = refresh;
    this.statusBarView = statusBarView;
    this.tabRoomList = tabRoomList;
    this.tvFamilyName = tvFamilyName;
    this.tvFloorName = tvFloorName;
    this.tvMessageNum = tvMessageNum;
    this.tvNoticeNum = tvNoticeNum;
    this.viewPagerRoomElectric = viewPagerRoomElectric;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach; the caller decides where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can create layout params for the root, while false keeps
    // it detached until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    // A true flag with a null parent reaches addView on null, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the failing entry. For
    // example, if app_bar_layout is found but banner is not, id equals R.id.banner at the break
    // and the message names banner.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById is generic, so its result is cast to this local's declared type; a view
      // of another class under this id throws ClassCastException here instead of taking the
      // missing-view path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.image_add_electric;
      ImageView imageAddElectric = ViewBindings.findChildViewById(rootView, id);
      if (imageAddElectric == null) {
        break missingId;
      }

      id = R.id.image_add_family;
      ImageView imageAddFamily = ViewBindings.findChildViewById(rootView, id);
      if (imageAddFamily == null) {
        break missingId;
      }

      id = R.id.image_family_qr_code;
      ImageView imageFamilyQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imageFamilyQrCode == null) {
        break missingId;
      }

      id = R.id.image_no_network;
      ImageView imageNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (imageNoNetwork == null) {
        break missingId;
      }

      id = R.id.image_room_list_expansion;
      ImageView imageRoomListExpansion = ViewBindings.findChildViewById(rootView, id);
      if (imageRoomListExpansion == null) {
        break missingId;
      }

      id = R.id.layout_family;
      ConstraintLayout layoutFamily = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamily == null) {
        break missingId;
      }

      id = R.id.layout_message;
      ConstraintLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.layout_no_network;
      RelativeLayout layoutNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNetwork == null) {
        break missingId;
      }

      id = R.id.layout_notice;
      ConstraintLayout layoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.layout_room_list_expansion;
      RelativeLayout layoutRoomListExpansion = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoomListExpansion == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      // Other bindings use the same refresh id; each lookup searches only under the given root, so
      // the ids do not clash.
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tab_room_list;
      TabLayout tabRoomList = ViewBindings.findChildViewById(rootView, id);
      if (tabRoomList == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tv_floor_name;
      TextView tvFloorName = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorName == null) {
        break missingId;
      }

      id = R.id.tv_message_num;
      TextView tvMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNum == null) {
        break missingId;
      }

      id = R.id.tv_notice_num;
      TextView tvNoticeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeNum == null) {
        break missingId;
      }

      // Last of the twenty-one lookups; getting past this check means every required child was
      // found.
      id = R.id.view_pager_room_electric;
      ViewPager2 viewPagerRoomElectric = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerRoomElectric == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, five
      // ImageViews, three ConstraintLayouts and four TextViews, so swapping two of them would
      // still compile but put the wrong view in each field.
      return new FragmentHomePageBinding((FrameLayout) rootView, appBarLayout, banner,
          imageAddElectric, imageAddFamily, imageFamilyQrCode, imageNoNetwork,
          imageRoomListExpansion, layoutFamily, layoutMessage, layoutNoNetwork, layoutNotice,
          layoutRoomListExpansion, layoutTab, refresh, statusBarView, tabRoomList, tvFamilyName,
          tvFloorName, tvMessageNum, tvNoticeNum, viewPagerRoomElectric);
    }
    // The name has the form package:type/entry, for example "com.calletor.solaiot:id/banner".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means bind never hands back a holder with some
    // fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
