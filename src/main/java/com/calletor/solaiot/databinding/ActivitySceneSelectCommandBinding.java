/*
 * Gives typed access to the views of the activity_scene_select_command layout. inflate builds that
 * layout and passes its root to bind. bind looks up each required id in a fixed order, wraps the
 * view under R.id.title in an IncludeToolbarLayoutBinding, and passes everything to the
 * constructor. The first id that cannot be found stops the lookups and raises a
 * NullPointerException naming it. Every field is final and set once, so an instance stays tied to
 * the one view tree it was bound against.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Each instance holds references into a single inflated tree; to use another tree of the same
 * layout, call bind on it and use the new instance.
 */
public final class ActivitySceneSelectCommandBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as LinearLayout because bind casts the view it receives; getRoot
   * returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageGroupControl;

  @NonNull
  public final ImageView imageSceneDelayed;

  @NonNull
  public final ImageView imageZwaveUrl;

  @NonNull
  public final CardView layoutDelayed;

  @NonNull
  public final ConstraintLayout layoutFirstIn;

  @NonNull
  public final CardView layoutGroupControl;

  @NonNull
  public final CardView layoutOne;

  @NonNull
  public final CardView layoutSelectRoom;

  @NonNull
  public final RelativeLayout layoutSelectRoomTop;

  @NonNull
  public final CardView layoutTwo;

  @NonNull
  public final CardView layoutZwaveUrl;

  @NonNull
  public final RecyclerView recyclerViewSceneElectricList;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Holds the nested binding for the included toolbar, not the raw View found under R.id.title;
   * reach the toolbar's own views through it.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvDelayed;

  @NonNull
  public final TextView tvDelayedTip;

  @NonNull
  public final TextView tvGroupControl;

  @NonNull
  public final TextView tvPositionInfo;

  @NonNull
  public final TextView tvZwaveUrl;

  @NonNull
  public final View viewLine;

  public ActivitySceneSelectCommandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageGroupControl, @NonNull ImageView imageSceneDelayed,
      @NonNull ImageView imageZwaveUrl, @NonNull CardView layoutDelayed,
      @NonNull ConstraintLayout layoutFirstIn, @NonNull CardView layoutGroupControl,
      @NonNull CardView layoutOne, @NonNull CardView layoutSelectRoom,
      @NonNull RelativeLayout layoutSelectRoomTop, @NonNull CardView layoutTwo,
      @NonNull CardView layoutZwaveUrl, @NonNull RecyclerView recyclerViewSceneElectricList,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvDelayed, @NonNull TextView tvDelayedTip, @NonNull TextView tvGroupControl,
      @NonNull TextView tvPositionInfo, @NonNull TextView tvZwaveUrl, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageGroupControl = imageGroupControl;
    this.imageSceneDelayed = imageSceneDelayed;
    this.imageZwaveUrl = imageZwaveUrl;
    this.layoutDelayed = layoutDelayed;
    this.layoutFirstIn = layoutFirstIn;
    this.layoutGroupControl = layoutGroupControl;
    this.layoutOne = layoutOne;
    this.layoutSelectRoom = layoutSelectRoom;
    this.layoutSelectRoomTop = layoutSelectRoomTop;
    this.layoutTwo = layoutTwo;
    this.layoutZwaveUrl = layoutZwaveUrl;
    this.recyclerViewSceneElectricList = recyclerViewSceneElectricList;
    this.refresh = refresh;
    this.title = title;
    this.tvDelayed = tvDelayed;
    this.tvDelayedTip = tvDelayedTip;
    this.tvGroupControl = tvGroupControl;
    this.tvPositionInfo = tvPositionInfo;
    this.tvZwaveUrl = tvZwaveUrl;
    this.viewLine = viewLine;
  }

  /**
   * Returns the object bind was given, so adding it to a container brings along every view the
   * fields refer to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, layout params for the root are not
   * built from a parent, and the view is left unattached for the caller to place.
   */
  @NonNull
  public static ActivitySceneSelectCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static ActivitySceneSelectCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root; with true it would return parent, and bind
    // would cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_scene_select_command, parent, false);
    // Attaching after inflation keeps root as the value handed to bind; addView places it after
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each required id and builds the binding only when all twenty are
   * found. rootView must be a LinearLayout holding this layout's views, as the final cast
   * requires.
   */
  @NonNull
  public static ActivitySceneSelectCommandBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // id holds the last id tried, so after a break it names the first missing view and later ids
    // go unchecked. Example: if R.id.layout_delayed is missing, the three image lookups succeed,
    // the fourth fails, and the message names layout_delayed.
    missingId: {
      id = R.id.image_group_control;
      ImageView imageGroupControl = ViewBindings.findChildViewById(rootView, id);
      if (imageGroupControl == null) {
        break missingId;
      }

      id = R.id.image_scene_delayed;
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

      id = R.id.layout_first_in;
      ConstraintLayout layoutFirstIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstIn == null) {
        break missingId;
      }

      id = R.id.layout_group_control;
      CardView layoutGroupControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupControl == null) {
        break missingId;
      }

      id = R.id.layout_one;
      CardView layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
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

      id = R.id.layout_two;
      CardView layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.layout_zwave_url;
      CardView layoutZwaveUrl = ViewBindings.findChildViewById(rootView, id);
      if (layoutZwaveUrl == null) {
        break missingId;
      }

      id = R.id.recycler_view_scene_electric_list;
      RecyclerView recyclerViewSceneElectricList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSceneElectricList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      // The include is found as a plain View and then passed to IncludeToolbarLayoutBinding.bind;
      // the constructor receives that nested binding, not this view.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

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

      id = R.id.tv_zwave_url;
      TextView tvZwaveUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvZwaveUrl == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the cast still throws
      // ClassCastException if rootView is not a LinearLayout.
      return new ActivitySceneSelectCommandBinding((LinearLayout) rootView, imageGroupControl,
          imageSceneDelayed, imageZwaveUrl, layoutDelayed, layoutFirstIn, layoutGroupControl,
          layoutOne, layoutSelectRoom, layoutSelectRoomTop, layoutTwo, layoutZwaveUrl,
          recyclerViewSceneElectricList, refresh, binding_title, tvDelayed, tvDelayedTip,
          tvGroupControl, tvPositionInfo, tvZwaveUrl, viewLine);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message identifies the view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with a null field, so any binding this method returns
    // has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
