/*
 * Gives typed access to the views of layout activity_voice_panel_import_data: a CardView, a
 * RelativeLayout, a RecyclerView, a SmartRefreshLayout, a TextView and an included toolbar. The
 * two inflate overloads create the view tree and pass its root to bind, which can also be called
 * directly with a root inflated elsewhere. bind resolves each field by id in a fixed order. Only
 * when all six exist does it construct the binding; otherwise it throws a NullPointerException
 * naming the first id that matched nothing.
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

public final class ActivityVoicePanelImportDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView layoutSelectRoom;

  @NonNull
  public final RelativeLayout layoutSelectRoomTop;

  @NonNull
  public final RecyclerView recyclerViewImportDataSelectElectric;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Holds a binding for the included toolbar layout instead of its root View, so the toolbar's own
   * views are reached through this object.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvPositionInfo;

  /**
   * The constructor copies the given references without lookups or checks, so callers other than
   * bind must pass views from one matching tree.
   */
  public ActivityVoicePanelImportDataBinding(@NonNull LinearLayout rootView,
      @NonNull CardView layoutSelectRoom, @NonNull RelativeLayout layoutSelectRoomTop,
      @NonNull RecyclerView recyclerViewImportDataSelectElectric,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvPositionInfo) {
    this.rootView = rootView;
    this.layoutSelectRoom = layoutSelectRoom;
    this.layoutSelectRoomTop = layoutSelectRoomTop;
    this.recyclerViewImportDataSelectElectric = recyclerViewImportDataSelectElectric;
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
  public static ActivityVoicePanelImportDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes get no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoicePanelImportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so that its LayoutParams resolve the root's layout_
    // attributes; with attachToRoot false, attaching is handled just below.
    View root = inflater.inflate(R.layout.activity_voice_panel_import_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the same root whether or not it was attached, so both paths resolve the views
    // identically.
    return bind(root);
  }

  @NonNull
  public static ActivityVoicePanelImportDataBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds that view's id for the error message.
    int id;
    // Each step sets id before its lookup, so a break always carries the id of the view that was
    // missing. Because the steps run in order, with both layout_select_room and refresh missing,
    // the message names layout_select_room.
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

      id = R.id.recycler_view_import_data_select_electric;
      RecyclerView recyclerViewImportDataSelectElectric = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImportDataSelectElectric == null) {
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
      // The toolbar is looked up as a plain View and wrapped in its own binding before
      // tv_position_info is checked, so a missing text view still throws and this binding is
      // discarded.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_position_info;
      TextView tvPositionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException here, even with every view found.
      return new ActivityVoicePanelImportDataBinding((LinearLayout) rootView, layoutSelectRoom,
          layoutSelectRoomTop, recyclerViewImportDataSelectElectric, refresh, binding_title,
          tvPositionInfo);
    }
    // Control reaches this line only through a break, and getResourceName gives the held id's
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
