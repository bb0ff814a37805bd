/*
 * Gives typed references to every required view of the binocular playback screen, so an activity
 * reaches them without repeated lookups. The inflate overloads build the tree from
 * R.layout.activity_tan_ge_camera_binocular_playback and pass its root to bind. bind finds each
 * child by ID and hands them all to the constructor. The included toolbar is found as a plain View
 * and wrapped in its own IncludeToolbarLayoutBinding. Every field is final and set once, so an
 * instance describes exactly one inflated tree; inflating again needs a new binding.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityBriroLinCameraBinocularPlaybackBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts it to LinearLayout, so the layout's root element must
   * be one or binding fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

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
  public final FrameLayout layoutP2pView;

  /**
   * p2pView1 and p2pView2 are two distinct MyP2pView instances, one under each ID, and both must
   * be present for bind to succeed.
   */
  @NonNull
  public final MyP2pView p2pView1;

  @NonNull
  public final MyP2pView p2pView2;

  @NonNull
  public final RecyclerView recyclerViewBrirolinCameraPlaybackList;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final AppCompatSeekBar seekBar;

  /**
   * Holds the toolbar's own binding object rather than the raw view, so the toolbar's contents are
   * reached through that object.
   */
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

  @NonNull
  public final TextView tvPictureInPicture;

  public ActivityBriroLinCameraBinocularPlaybackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageFull, @NonNull ImageView imagePlayPause,
      @NonNull ImageView imageVolume,
      @NonNull LinearLayout layoutError, @NonNull LinearLayout layoutFullScreenBottomTool,
      @NonNull LinearLayout layoutList, @NonNull LinearLayout layoutLoading,
      @NonNull FrameLayout layoutP2pView, @NonNull MyP2pView p2pView1,
      @NonNull MyP2pView p2pView2, @NonNull RecyclerView recyclerViewBrirolinCameraPlaybackList,
      @NonNull SmartRefreshLayout refresh, @NonNull AppCompatSeekBar seekBar,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvCameraErrorTip,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvDate, @NonNull TextView tvEndTime,
      @NonNull TextView tvPictureInPicture) {
    this.rootView = rootView;
    this.imageFull = imageFull;
    this.imagePlayPause = imagePlayPause;
    this.imageVolume = imageVolume;
    this.layoutError = layoutError;
    this.layoutFullScreenBottomTool = layoutFullScreenBottomTool;
    this.layoutList = layoutList;
    this.layoutLoading = layoutLoading;
    this.layoutP2pView = layoutP2pView;
    this.p2pView1 = p2pView1;
    this.p2pView2 = p2pView2;
    this.recyclerViewBrirolinCameraPlaybackList = recyclerViewBrirolinCameraPlaybackList;
    this.refresh = refresh;
    this.seekBar = seekBar;
    this.title = title;
    this.tvCameraErrorTip = tvCameraErrorTip;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDate = tvDate;
    this.tvEndTime = tvEndTime;
    this.tvPictureInPicture = tvPictureInPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was bound, the view to put on screen, for example through
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityBriroLinCameraBinocularPlaybackBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's XML layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBriroLinCameraBinocularPlaybackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become matching LayoutParams;
    // attaching is done separately so that inflate returns the root itself and not the parent.
    View root = inflater.inflate(R.layout.activity_tan_ge_camera_binocular_playback, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBriroLinCameraBinocularPlaybackBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the view that
    // was not found.
    int id;
    // Lookups run in alphabetical ID order and leave this block at the first miss; the IDs after
    // it are never tried, so only one missing view is reported even if several are absent.
    missingId: {
      id = R.id.image_full;
      // findChildViewById searches the descendants of rootView for the ID and yields null when
      // none matches.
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
      FrameLayout layoutP2pView = ViewBindings.findChildViewById(rootView, id);
      if (layoutP2pView == null) {
        break missingId;
      }

      id = R.id.p2p_view_1;
      MyP2pView p2pView1 = ViewBindings.findChildViewById(rootView, id);
      if (p2pView1 == null) {
        break missingId;
      }

      id = R.id.p2p_view_2;
      MyP2pView p2pView2 = ViewBindings.findChildViewById(rootView, id);
      if (p2pView2 == null) {
        break missingId;
      }

      id = R.id.recycler_view_brirolin_camera_playback_list;
      RecyclerView recyclerViewBrirolinCameraPlaybackList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBrirolinCameraPlaybackList == null) {
        break missingId;
      }

      id = R.id.refresh;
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
      // The toolbar is fetched as a plain View because IncludeToolbarLayoutBinding.bind, not this
      // class, resolves its inner views.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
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

      id = R.id.tv_picture_in_picture;
      TextView tvPictureInPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureInPicture == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view.
      return new ActivityBriroLinCameraBinocularPlaybackBinding((LinearLayout) rootView, imageFull,
          imagePlayPause, imageVolume, layoutError, layoutFullScreenBottomTool,
          layoutList, layoutLoading, layoutP2pView, p2pView1, p2pView2,
          recyclerViewBrirolinCameraPlaybackList, refresh, seekBar, binding_title, tvCameraErrorTip,
          tvCurrentTime, tvDate, tvEndTime, tvPictureInPicture);
    }
    // Example: if image_volume is absent, id still equals R.id.image_volume, and getResourceName
    // gives a full name ending in id/image_volume, which is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
