/*
 * Binds the activity_camera_add_electric layout, whose six required children include a
 * RecyclerView and a SmartRefreshLayout, to final typed fields. inflate creates the tree, bind
 * resolves each child by id in a fixed order, and the constructor stores the results together with
 * the root LinearLayout. The binding only locates views; it sets no adapter, layout manager or
 * refresh listener.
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

public final class ActivityCameraAddElectricBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView layoutSelectRoom;

  @NonNull
  public final RelativeLayout layoutSelectRoomTop;

  @NonNull
  public final RecyclerView recyclerViewCameraAddElectricList;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvPositionInfo;

  public ActivityCameraAddElectricBinding(@NonNull LinearLayout rootView,
      @NonNull CardView layoutSelectRoom,
      @NonNull RelativeLayout layoutSelectRoomTop,
      @NonNull RecyclerView recyclerViewCameraAddElectricList,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvPositionInfo) {
    this.rootView = rootView;
    this.layoutSelectRoom = layoutSelectRoom;
    this.layoutSelectRoomTop = layoutSelectRoomTop;
    this.recyclerViewCameraAddElectricList = recyclerViewCameraAddElectricList;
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
  public static ActivityCameraAddElectricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraAddElectricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from adding the root; the parent only shapes layout params, and the
    // branch below does the adding when asked.
    View root = inflater.inflate(R.layout.activity_camera_add_electric, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraAddElectricBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each break exits this block with id holding the failed lookup, skipping the constructor.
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

      id = R.id.recycler_view_camera_add_electric_list;
      // The generic lookup is cast to RecyclerView here. A view with this id but another type
      // throws ClassCastException rather than taking the missing-view path.
      RecyclerView recyclerViewCameraAddElectricList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCameraAddElectricList == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The same implicit cast applies to the SmartRefreshLayout library class.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The constructor receives the nested binding, not the raw title View.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_position_info;
      TextView tvPositionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionInfo == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCameraAddElectricBinding((LinearLayout) rootView,
          layoutSelectRoom, layoutSelectRoomTop, recyclerViewCameraAddElectricList, refresh,
          binding_title, tvPositionInfo);
    }
    // id holds the failed lookup. For example, with tv_position_info missing, the first five
    // lookups succeed and the message ends with com.calletor.solaiot:id/tv_position_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
