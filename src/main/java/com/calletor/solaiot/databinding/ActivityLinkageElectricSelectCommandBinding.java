/*
 * Binds R.layout.activity_linkage_electric_select_command to typed fields: a CardView and a
 * RelativeLayout for room selection, a RecyclerView list, a SmartRefreshLayout, a position text
 * view and the plain toolbar include. inflate always routes the new root through bind, which
 * resolves the six children by id in a fixed order. bind throws a NullPointerException naming the
 * first missing id, otherwise it returns an object whose final fields never change.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLinkageElectricSelectCommandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as CardView, so a view with this id of another class fails in bind with
   * ClassCastException at the assignment, before the null check.
   */
  @NonNull
  public final CardView layoutSelectRoom;

  @NonNull
  public final RelativeLayout layoutSelectRoomTop;

  @NonNull
  public final RecyclerView recyclerViewLinkageElectricList;

  /**
   * The refresh layout from the SmartRefresh library; this class only holds it and attaches no
   * listeners.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvPositionInfo;

  /**
   * Stores the six views and the root unchecked; bind is what guarantees that none is missing.
   */
  public ActivityLinkageElectricSelectCommandBinding(@NonNull LinearLayout rootView,
      @NonNull CardView layoutSelectRoom, @NonNull RelativeLayout layoutSelectRoomTop,
      @NonNull RecyclerView recyclerViewLinkageElectricList, @NonNull SmartRefreshLayout refresh,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvPositionInfo) {
    this.rootView = rootView;
    this.layoutSelectRoom = layoutSelectRoom;
    this.layoutSelectRoomTop = layoutSelectRoomTop;
    this.recyclerViewLinkageElectricList = recyclerViewLinkageElectricList;
    this.refresh = refresh;
    this.title = title;
    this.tvPositionInfo = tvPositionInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the root is neither given parent layout
   * params nor attached.
   */
  @NonNull
  public static ActivityLinkageElectricSelectCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so that bind gets the inflated root and not the parent; when
   * attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static ActivityLinkageElectricSelectCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_linkage_electric_select_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, and the root is cast to LinearLayout only after all of them
   * succeed.
   */
  @NonNull
  public static ActivityLinkageElectricSelectCommandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.layout_select_room;
      CardView layoutSelectRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectRoom == null) {
        break missingId;
      }

      id = R.id.layout_select_room_top;
      RelativeLayout layoutSelectRoomTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectRoomTop == null) {
        break missingId;
      }

      id = R.id.recycler_view_linkage_electric_list;
      RecyclerView recyclerViewLinkageElectricList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLinkageElectricList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // tv_position_info is checked last, after the toolbar is already wrapped, so a missing label
      // still fails the whole bind and the wrapped toolbar binding is discarded.
      id = R.id.tv_position_info;
      TextView tvPositionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionInfo == null) {
        break missingId;
      }

      return new ActivityLinkageElectricSelectCommandBinding((LinearLayout) rootView,
          layoutSelectRoom, layoutSelectRoomTop, recyclerViewLinkageElectricList, refresh,
          binding_title, tvPositionInfo);
    }
    // For example, if only refresh is absent, the block breaks with id equal to R.id.refresh and
    // the message ends in :id/refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
