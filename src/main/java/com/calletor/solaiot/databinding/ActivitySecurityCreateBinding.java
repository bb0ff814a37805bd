/*
 * Binds the activity_security_create layout, exposing a room-selection card and its top bar, a
 * RecyclerView, a SmartRefreshLayout, a position TextView and the included toolbar as final
 * fields. Construction goes through bind, either directly or through inflate, which finds each
 * required child in sequence and throws naming the first one absent. Callers then work with the
 * fields instead of searching the tree themselves.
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

public final class ActivitySecurityCreateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView layoutSelectRoom;

  @NonNull
  public final RelativeLayout layoutSelectRoomTop;

  @NonNull
  public final RecyclerView recyclerViewSecuritySelectElectric;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library, found by the shared refresh ID.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvPositionInfo;

  public ActivitySecurityCreateBinding(@NonNull LinearLayout rootView,
      @NonNull CardView layoutSelectRoom, @NonNull RelativeLayout layoutSelectRoomTop,
      @NonNull RecyclerView recyclerViewSecuritySelectElectric, @NonNull SmartRefreshLayout refresh,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvPositionInfo) {
    this.rootView = rootView;
    this.layoutSelectRoom = layoutSelectRoom;
    this.layoutSelectRoomTop = layoutSelectRoomTop;
    this.recyclerViewSecuritySelectElectric = recyclerViewSecuritySelectElectric;
    this.refresh = refresh;
    this.title = title;
    this.tvPositionInfo = tvPositionInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller is responsible for placing getRoot into the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the layout's own top view; attachment, if
    // requested, happens afterwards with addView.
    View root = inflater.inflate(R.layout.activity_security_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityCreateBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return and falls through to the throw, carrying the last
    // ID stored in id.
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

      id = R.id.recycler_view_security_select_electric;
      RecyclerView recyclerViewSecuritySelectElectric = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSecuritySelectElectric == null) {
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
      // The toolbar binding is built before tv_position_info is checked, so
      // IncludeToolbarLayoutBinding.bind still runs even when that later lookup fails and the
      // whole call throws.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_position_info;
      TextView tvPositionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionInfo == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException after every lookup
      // has succeeded.
      return new ActivitySecurityCreateBinding((LinearLayout) rootView, layoutSelectRoom,
          layoutSelectRoomTop, recyclerViewSecuritySelectElectric, refresh, binding_title,
          tvPositionInfo);
    }
    // Turns the numeric ID into its full resource name, e.g.
    // "com.calletor.solaiot:id/tv_position_info" when that TextView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
