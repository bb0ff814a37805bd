/*
 * Binds the position-selection layout: a floor selector card with its floor-name label, a position
 * list inside a SmartRefreshLayout, and the included toolbar. The inflate overloads differ only in
 * parent handling, and both end in bind. bind looks up five children in a fixed order and either
 * returns a binding holding all of them or throws, naming the first one it could not find.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityElectricKeySelectPositionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView layoutSelectFloor;

  @NonNull
  public final RecyclerView recyclerViewElectricKeySelectPosition;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvFloorName;

  public ActivityElectricKeySelectPositionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView layoutSelectFloor,
      @NonNull RecyclerView recyclerViewElectricKeySelectPosition,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvFloorName) {
    this.rootView = rootView;
    this.layoutSelectFloor = layoutSelectFloor;
    this.recyclerViewElectricKeySelectPosition = recyclerViewElectricKeySelectPosition;
    this.refresh = refresh;
    this.title = title;
    this.tvFloorName = tvFloorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectricKeySelectPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectricKeySelectPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters, because attaching is decided
    // separately below.
    View root = inflater.inflate(R.layout.activity_electric_key_select_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectricKeySelectPositionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in the listed order. If both the card and the floor label are absent, the
      // exception names only layout_select_floor, because the block is left at the first failure.
      id = R.id.layout_select_floor;
      CardView layoutSelectFloor = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectFloor == null) {
        break missingId;
      }

      id = R.id.recycler_view_electric_key_select_position;
      RecyclerView recyclerViewElectricKeySelectPosition = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewElectricKeySelectPosition == null) {
        break missingId;
      }

      // The refresh layout is a third-party view, but it is looked up the same way as the platform
      // views.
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
      // The toolbar binding is built before tv_floor_name is checked. If that last lookup fails,
      // this binding is discarded and the exception names tv_floor_name.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_floor_name;
      TextView tvFloorName = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityElectricKeySelectPositionBinding((LinearLayout) rootView, layoutSelectFloor,
          recyclerViewElectricKeySelectPosition, refresh, binding_title, tvFloorName);
    }
    // id is whichever lookup broke out of the block, and it is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
