/*
 * Holds typed references to the views of the activity_voice_packet_manage layout: a recycler list,
 * a SmartRefreshLayout and an included toolbar. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up each required child by id in a fixed order and stops at the
 * first one it cannot find. Callers use getRoot as the content view and reach children through the
 * final fields, which are set once in the constructor.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityVoicePacketManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewVoicePacketList;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * This wraps the included toolbar layout in its own binding rather than holding a plain view, so
   * the toolbar's children are reached through this nested object.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityVoicePacketManageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewVoicePacketList, @NonNull SmartRefreshLayout refresh,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewVoicePacketList = recyclerViewVoicePacketList;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoicePacketManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoicePacketManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from that parent, while false
    // defers attaching so it happens once, below. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_voice_packet_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoicePacketManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.recycler_view_voice_packet_list;
      RecyclerView recyclerViewVoicePacketList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVoicePacketList == null) {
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

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityVoicePacketManageBinding((LinearLayout) rootView,
          recyclerViewVoicePacketList, refresh, binding_title);
    }
    // getResourceName turns the int id into its package:type/name form, so the exception names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
