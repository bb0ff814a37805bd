/*
 * Inflates R.layout.activity_tan_ge_camera_playback and keeps typed references to the playback
 * screen: a MyP2pView in its RelativeLayout container, play, volume and full-screen images, a seek
 * bar with current and end time labels, loading and error panels, and a refreshable list. Either
 * inflate overload leads to bind, which finds every required view in a fixed order and only then
 * builds the instance, so no field is null after construction. An absent view stops bind with a
 * NullPointerException naming that resource. This class sets no visibility, text or listeners,
 * leaving every view as inflated.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.MyP2pView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBriroLinCameraPlaybackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView imageFull;

  @NonNull
  public final ImageView imagePlayPause;

  @NonNull
  public final ImageView imageVolume;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayout layoutFullScreenBottomTool;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final RelativeLayout layoutP2pView;

  @NonNull
  public final MyP2pView p2pView;

  @NonNull
  public final RecyclerView recyclerViewBrirolinCameraPlaybackList;

  /**
   * SmartRefreshLayout comes from the scwang library and is bound like any other view; no refresh
   * or load listeners are attached here.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvCameraErrorTip;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndTime;

  /**
   * The constructor only stores its arguments; bind is what checks them, so a direct caller takes
   * over the non-null contract.
   */
  public ActivityBriroLinCameraPlaybackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView imageFull,
      @NonNull ImageView imagePlayPause, @NonNull ImageView imageVolume,
      @NonNull LinearLayout layoutError, @NonNull LinearLayout layoutFullScreenBottomTool,
      @NonNull LinearLayout layoutList, @NonNull LinearLayout layoutLoading,
      @NonNull RelativeLayout layoutP2pView, @NonNull MyP2pView p2pView,
      @NonNull RecyclerView recyclerViewBrirolinCameraPlaybackList,
      @NonNull SmartRefreshLayout refresh, @NonNull AppCompatSeekBar seekBar,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvCameraErrorTip,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvDate, @NonNull TextView tvEndTime) {
    this.rootView = rootView;
    this.content = content;
    this.imageFull = imageFull;
    this.imagePlayPause = imagePlayPause;
    this.imageVolume = imageVolume;
    this.layoutError = layoutError;
    this.layoutFullScreenBottomTool = layoutFullScreenBottomTool;
    this.layoutList = layoutList;
    this.layoutLoading = layoutLoading;
    this.layoutP2pView = layoutP2pView;
    this.p2pView = p2pView;
    this.recyclerViewBrirolinCameraPlaybackList = recyclerViewBrirolinCameraPlaybackList;
    this.refresh = refresh;
    this.seekBar = seekBar;
    this.title = title;
    this.tvCameraErrorTip = tvCameraErrorTip;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDate = tvDate;
    this.tvEndTime = tvEndTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBriroLinCameraPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBriroLinCameraPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root rather than parent, which the
    // LinearLayout cast in bind depends on; parent must be non-null when attachToParent is true,
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_tan_ge_camera_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBriroLinCameraPlaybackBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // R.id.content here is the app's own id from com.calletor.solaiot.R, not android.R.id.content.
      // It therefore finds this layout's element, not the window's content frame.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // With several views missing, only the first in this order is reported: if both image_full
      // and seek_bar are absent, the message names image_full.
      id = R.id.image_full;
      ImageView imageFull = ViewBindings.findChildViewById(rootView, id);
      if (imageFull == null) {
        break missingId;
      }

      id = R.id.image_play_pause;
      ImageView imagePlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayPause == null) {
        break missingId;
      }

      id = R.id.image_volume;
      ImageView imageVolume = ViewBindings.findChildViewById(rootView, id);
      if (imageVolume == null) {
        break missingId;
      }

      id = R.id.layout_error;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_full_screen_bottom_tool;
      LinearLayout layoutFullScreenBottomTool = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullScreenBottomTool == null) {
        break missingId;
      }

      id = R.id.layout_list;
      LinearLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_p2p_view;
      RelativeLayout layoutP2pView = ViewBindings.findChildViewById(rootView, id);
      if (layoutP2pView == null) {
        break missingId;
      }

      id = R.id.p2p_view;
      // The assignment target fixes the type, so a view with id p2p_view that is not a MyP2pView
      // fails with a ClassCastException rather than the missing-view message.
      MyP2pView p2pView = ViewBindings.findChildViewById(rootView, id);
      if (p2pView == null) {
        break missingId;
      }

      id = R.id.recycler_view_brirolin_camera_playback_list;
      RecyclerView recyclerViewBrirolinCameraPlaybackList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBrirolinCameraPlaybackList == null) {
        break missingId;
      }

      id = R.id.refresh;
      // As with p2p_view, the library type is checked only by this assignment, so another view
      // class under the refresh id throws a ClassCastException here.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs mid-sequence, so an exception raised by it comes before
      // tv_camera_error_tip and the later ids are checked.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_camera_error_tip;
      TextView tvCameraErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type passes every lookup and then fails
      // here with a ClassCastException.
      return new ActivityBriroLinCameraPlaybackBinding((LinearLayout) rootView, content, imageFull,
          imagePlayPause, imageVolume, layoutError, layoutFullScreenBottomTool, layoutList,
          layoutLoading, layoutP2pView, p2pView, recyclerViewBrirolinCameraPlaybackList, refresh,
          seekBar, binding_title, tvCameraErrorTip, tvCurrentTime, tvDate, tvEndTime);
    }
    // id still holds the resource of the failed lookup because the break skipped the return;
    // getResourceName gives its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
