/*
 * Binds the screen for choosing an intelligent-linkage command, keeping typed references to
 * thirteen child views: delay and Z-Wave rows with their icons and texts, the room selector, the
 * device list, the refresh layout and the included toolbar. Callers get an instance from inflate,
 * which inflates the layout and hands its root to bind, or from bind on an existing root. bind
 * resolves each child in a fixed order and returns only when all are present. The first absent
 * view ends the process with an exception naming it.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityIntellectSelectCommandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageSceneDelayed;

  @NonNull
  public final ImageView imageZwaveUrl;

  @NonNull
  public final CardView layoutDelayed;

  @NonNull
  public final CardView layoutSelectRoom;

  /**
   * Unlike the neighbouring layout fields, which are CardView, this one is a RelativeLayout, so
   * the view with this id in the layout must be of that class.
   */
  @NonNull
  public final RelativeLayout layoutSelectRoomTop;

  @NonNull
  public final CardView layoutZwaveUrl;

  @NonNull
  public final RecyclerView recyclerViewElectricList;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Holds the included toolbar's own binding, so code reaches the toolbar's inner views through
   * this field.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvDelayed;

  @NonNull
  public final TextView tvDelayedTip;

  @NonNull
  public final TextView tvPositionInfo;

  @NonNull
  public final TextView tvZwaveUrl;

  /**
   * Only stores the references. The inflate and bind paths never pass null, because bind returns
   * early through the error path on any absent view.
   */
  public ActivityIntellectSelectCommandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageSceneDelayed, @NonNull ImageView imageZwaveUrl,
      @NonNull CardView layoutDelayed, @NonNull CardView layoutSelectRoom,
      @NonNull RelativeLayout layoutSelectRoomTop, @NonNull CardView layoutZwaveUrl,
      @NonNull RecyclerView recyclerViewElectricList, @NonNull SmartRefreshLayout refresh,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvDelayed,
      @NonNull TextView tvDelayedTip, @NonNull TextView tvPositionInfo,
      @NonNull TextView tvZwaveUrl) {
    this.rootView = rootView;
    this.imageSceneDelayed = imageSceneDelayed;
    this.imageZwaveUrl = imageZwaveUrl;
    this.layoutDelayed = layoutDelayed;
    this.layoutSelectRoom = layoutSelectRoom;
    this.layoutSelectRoomTop = layoutSelectRoomTop;
    this.layoutZwaveUrl = layoutZwaveUrl;
    this.recyclerViewElectricList = recyclerViewElectricList;
    this.refresh = refresh;
    this.title = title;
    this.tvDelayed = tvDelayed;
    this.tvDelayedTip = tvDelayedTip;
    this.tvPositionInfo = tvPositionInfo;
    this.tvZwaveUrl = tvZwaveUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntellectSelectCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntellectSelectCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout params. Attaching happens separately below
    // so the flag alone controls it.
    View root = inflater.inflate(R.layout.activity_intellect_select_command, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here, since addView is called on
      // parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntellectSelectCommandBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    // Each lookup writes its id first and breaks out when the view is absent, so the error code
    // after the block always sees the failing id. For example, if the first three views exist but
    // layout_select_room does not, id is R.id.layout_select_room, and the nine later lookups are
    // skipped.
    missingId: {
      id = R.id.image_scene_delayed;
      // The result is assigned to the declared widget type, so a view with this id but a different
      // class fails with ClassCastException rather than a null check.
      ImageView imageSceneDelayed = ViewBindings.findChildViewById(rootView, id);
      if (imageSceneDelayed == null) {
        break missingId;
      }

      id = R.id.image_zwave_url;
      ImageView imageZwaveUrl = ViewBindings.findChildViewById(rootView, id);
      if (imageZwaveUrl == null) {
        break missingId;
      }

      id = R.id.layout_delayed;
      CardView layoutDelayed = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelayed == null) {
        break missingId;
      }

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

      id = R.id.layout_zwave_url;
      CardView layoutZwaveUrl = ViewBindings.findChildViewById(rootView, id);
      if (layoutZwaveUrl == null) {
        break missingId;
      }

      id = R.id.recycler_view_electric_list;
      RecyclerView recyclerViewElectricList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewElectricList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The title view is wrapped by the include's binding class before the remaining text views
      // are looked up.
      IncludeToolbarLayoutBinding title = IncludeToolbarLayoutBinding.bind(titleView);

      id = R.id.tv_delayed;
      TextView tvDelayed = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayed == null) {
        break missingId;
      }

      id = R.id.tv_delayed_tip;
      TextView tvDelayedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayedTip == null) {
        break missingId;
      }

      id = R.id.tv_position_info;
      TextView tvPositionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionInfo == null) {
        break missingId;
      }

      id = R.id.tv_zwave_url;
      TextView tvZwaveUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvZwaveUrl == null) {
        break missingId;
      }

      // All thirteen children are non-null here. The root cast requires the layout's top element
      // to be a LinearLayout.
      return new ActivityIntellectSelectCommandBinding((LinearLayout) rootView, imageSceneDelayed,
          imageZwaveUrl, layoutDelayed, layoutSelectRoom, layoutSelectRoomTop, layoutZwaveUrl,
          recyclerViewElectricList, refresh, title, tvDelayed, tvDelayedTip, tvPositionInfo,
          tvZwaveUrl);
    }
    // getResourceName converts the failing id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported immediately as a NullPointerException, so a layout that
    // lacks a view fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
