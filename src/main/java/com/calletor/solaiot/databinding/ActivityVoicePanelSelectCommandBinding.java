/*
 * Holds typed references to the views of the activity_voice_panel_select_command layout: two icon
 * images, three card containers, a room-selection header, a device list inside a pull-to-refresh
 * container, three labels and the included toolbar. The inflate methods inflate the layout without
 * letting the inflater attach it and hand the root to bind, which is also the entry point for an
 * already inflated root. bind resolves twelve views by ID in a fixed order and throws at the first
 * one it cannot find, so a returned binding has every field filled. The toolbar view is wrapped in
 * its own binding, and the other views are stored as found.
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

public final class ActivityVoicePanelSelectCommandBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root it receives to that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageGroupControl;

  @NonNull
  public final ImageView imageSceneMode;

  /**
   * The first of three CardView fields, filled by bind from layout_group_control,
   * layout_scene_mode and layout_select_room in that order.
   */
  @NonNull
  public final CardView layoutGroupControl;

  @NonNull
  public final CardView layoutSceneMode;

  @NonNull
  public final CardView layoutSelectRoom;

  /**
   * A RelativeLayout, unlike the card above it, so bind fetches it with that type.
   */
  @NonNull
  public final RelativeLayout layoutSelectRoomTop;

  @NonNull
  public final RecyclerView recyclerViewVoicePanelElectricList;

  /**
   * Pull-to-refresh container from the scwang SmartRefreshLayout library; bind requires it like
   * any other view.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Nested binding for the included toolbar, built in bind from the view with ID title.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvGroupControl;

  @NonNull
  public final TextView tvPositionInfo;

  @NonNull
  public final TextView tvSceneMode;

  /**
   * Thirteen positional arguments with repeated types (two ImageViews, three CardViews, three
   * TextViews); a call that swaps same-typed arguments still compiles, so the order must match the
   * call at the end of bind.
   */
  public ActivityVoicePanelSelectCommandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageGroupControl, @NonNull ImageView imageSceneMode,
      @NonNull CardView layoutGroupControl, @NonNull CardView layoutSceneMode,
      @NonNull CardView layoutSelectRoom, @NonNull RelativeLayout layoutSelectRoomTop,
      @NonNull RecyclerView recyclerViewVoicePanelElectricList,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvGroupControl, @NonNull TextView tvPositionInfo,
      @NonNull TextView tvSceneMode) {
    this.rootView = rootView;
    this.imageGroupControl = imageGroupControl;
    this.imageSceneMode = imageSceneMode;
    this.layoutGroupControl = layoutGroupControl;
    this.layoutSceneMode = layoutSceneMode;
    this.layoutSelectRoom = layoutSelectRoom;
    this.layoutSelectRoomTop = layoutSelectRoomTop;
    this.recyclerViewVoicePanelElectricList = recyclerViewVoicePanelElectricList;
    this.refresh = refresh;
    this.title = title;
    this.tvGroupControl = tvGroupControl;
    this.tvPositionInfo = tvPositionInfo;
    this.tvSceneMode = tvSceneMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoicePanelSelectCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoicePanelSelectCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed for attach so the inflater returns the layout's root rather than
    // parent; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_voice_panel_select_command, parent, false);
    // When attaching is requested, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoicePanelSelectCommandBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so the code after the block can tell which view was missing.
    int id;
    // Each failed lookup breaks to the exception below; falling through to the final return is the
    // only other exit.
    missingId: {
      id = R.id.image_group_control;
      ImageView imageGroupControl = ViewBindings.findChildViewById(rootView, id);
      if (imageGroupControl == null) {
        break missingId;
      }

      id = R.id.image_scene_mode;
      ImageView imageSceneMode = ViewBindings.findChildViewById(rootView, id);
      if (imageSceneMode == null) {
        break missingId;
      }

      id = R.id.layout_group_control;
      CardView layoutGroupControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupControl == null) {
        break missingId;
      }

      id = R.id.layout_scene_mode;
      CardView layoutSceneMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutSceneMode == null) {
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

      id = R.id.recycler_view_voice_panel_electric_list;
      RecyclerView recyclerViewVoicePanelElectricList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVoicePanelElectricList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      // The included toolbar is looked up as a plain View and wrapped in its own binding only
      // after it is known to exist.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_group_control;
      TextView tvGroupControl = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupControl == null) {
        break missingId;
      }

      id = R.id.tv_position_info;
      TextView tvPositionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionInfo == null) {
        break missingId;
      }

      id = R.id.tv_scene_mode;
      TextView tvSceneMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneMode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityVoicePanelSelectCommandBinding((LinearLayout) rootView, imageGroupControl,
          imageSceneMode, layoutGroupControl, layoutSceneMode, layoutSelectRoom,
          layoutSelectRoomTop, recyclerViewVoicePanelElectricList, refresh, binding_title,
          tvGroupControl, tvPositionInfo, tvSceneMode);
    }
    // Example: if layout_select_room is missing, the four lookups before it succeed, id stays at
    // R.id.layout_select_room, and the message ends with its package:id/layout_select_room
    // resource name; the seven later views are not checked. Because checks run in order, fixing
    // one missing view can reveal the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
