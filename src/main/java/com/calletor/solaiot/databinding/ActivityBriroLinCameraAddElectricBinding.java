/*
 * Wraps the views of one inflated screen layout in typed fields. inflate builds the tree from
 * R.layout.activity_tan_ge_camera_add_electric and hands its root to bind. bind looks up six
 * required children by id, wraps the included toolbar in its own IncludeToolbarLayoutBinding, and
 * passes everything to the constructor. Callers either inflate or call bind on a tree they already
 * hold, then use getRoot to attach or show the LinearLayout root. A missing child stops bind with
 * an exception that names its id.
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

public final class ActivityBriroLinCameraAddElectricBinding implements ViewBinding {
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

  /**
   * A nested binding rather than a plain view: bind finds the include's root under R.id.title and
   * passes it to IncludeToolbarLayoutBinding.bind.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvPositionInfo;

  public ActivityBriroLinCameraAddElectricBinding(@NonNull LinearLayout rootView,
      @NonNull CardView layoutSelectRoom, @NonNull RelativeLayout layoutSelectRoomTop,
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
  public static ActivityBriroLinCameraAddElectricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBriroLinCameraAddElectricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params here; attaching happens below and
    // only on request. When attachToParent is true, parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_tan_ge_camera_add_electric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBriroLinCameraAddElectricBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in this order and the first null leaves the block, so only the earliest missing
    // view is reported. For example, if layout_select_room is found but layout_select_room_top is
    // not, id still equals R.id.layout_select_room_top when control reaches the throw.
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
      RecyclerView recyclerViewCameraAddElectricList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCameraAddElectricList == null) {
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

      id = R.id.tv_position_info;
      TextView tvPositionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionInfo == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new ActivityBriroLinCameraAddElectricBinding((LinearLayout) rootView, layoutSelectRoom,
          layoutSelectRoomTop, recyclerViewCameraAddElectricList, refresh, binding_title,
          tvPositionInfo);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
