/*
 * Binds the activity_camera_play_back layout to one final field per required view, plus the
 * included toolbar as a nested binding. inflate builds the layout and hands its root to bind. bind
 * looks up all eighteen children in a fixed order and stops at the first one that is absent,
 * throwing with its resource name; otherwise it builds the binding through the constructor. The
 * fields cover the P2PView and its layoutP2pView container, the seek bar, the previous,
 * play-pause, next, volume, back and full-screen images, separate half-screen and full-screen tool
 * areas, and loading and error panels.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.MonitorRangeSeekBar;
import com.p2p.core.P2PView;

/**
 * Instances come from bind in this class, or from the public constructor when a caller already
 * holds every view.
 */
public final class ActivityCameraPlayBackBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns; bind casts whatever view it is
     * given to this type.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Field types here must match the view classes the layout declares. findChildViewById is
     * generic, so a mismatch surfaces as a ClassCastException in bind rather than as a null.
     */
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageFullScreen;
    @NonNull
    public final ImageView imageNext;
    @NonNull
    public final ImageView imagePlayPause;
    @NonNull
    public final ImageView imagePrevious;
    @NonNull
    public final ImageView imageVolume;
    @NonNull
    public final LinearLayout layoutError;
    @NonNull
    public final LinearLayout layoutFullScreenBottomTool;
    /**
     * A RelativeLayout, while the bottom tool area and the half-screen tool area are
     * LinearLayouts. Changing the layout's container type means changing this field, the
     * constructor parameter and the bind local together.
     */
    @NonNull
    public final RelativeLayout layoutFullScreenTopTool;
    @NonNull
    public final LinearLayout layoutHalfScreenTool;
    @NonNull
    public final LinearLayout layoutLoading;
    @NonNull
    public final RelativeLayout layoutP2pView;
    /**
     * From com.p2p.core; this binding only holds the reference and calls nothing on it.
     */
    @NonNull
    public final P2PView p2pView;
    /**
     * A widget from the app's widget package; bind requires it like any other child.
     */
    @NonNull
    public final MonitorRangeSeekBar seekBar;
    /**
     * Not a view but a nested binding, built from the view with ID title; the toolbar's own
     * children are reached through it.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding title;
    @NonNull
    public final TextView tvCameraErrorTip;
    @NonNull
    public final TextView tvTitle;

    public ActivityCameraPlayBackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content, @NonNull ImageView imageBack,
                                          @NonNull ImageView imageFullScreen, @NonNull ImageView imageNext, @NonNull ImageView imagePlayPause,
                                          @NonNull ImageView imagePrevious, @NonNull ImageView imageVolume,
                                          @NonNull LinearLayout layoutError, @NonNull LinearLayout layoutFullScreenBottomTool,
                                          @NonNull RelativeLayout layoutFullScreenTopTool, @NonNull LinearLayout layoutHalfScreenTool,
                                          @NonNull LinearLayout layoutLoading, @NonNull RelativeLayout layoutP2pView,
                                          @NonNull P2PView p2pView, @NonNull MonitorRangeSeekBar seekBar,
                                          @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvCameraErrorTip,
                                          @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.content = content;
        this.imageBack = imageBack;
        this.imageFullScreen = imageFullScreen;
        this.imageNext = imageNext;
        this.imagePlayPause = imagePlayPause;
        this.imagePrevious = imagePrevious;
        this.imageVolume = imageVolume;
        this.layoutError = layoutError;
        this.layoutFullScreenBottomTool = layoutFullScreenBottomTool;
        this.layoutFullScreenTopTool = layoutFullScreenTopTool;
        this.layoutHalfScreenTool = layoutHalfScreenTool;
        this.layoutLoading = layoutLoading;
        this.layoutP2pView = layoutP2pView;
        this.p2pView = p2pView;
        this.seekBar = seekBar;
        this.title = title;
        this.tvCameraErrorTip = tvCameraErrorTip;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Covariant override of ViewBinding.getRoot, which declares View; no cast is needed by
        // callers.
        return rootView;
    }

    @NonNull
    public static ActivityCameraPlayBackBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent. The root is not attached anywhere and gets no
        // LayoutParams derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraPlayBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attachToParent is true. With true,
        // LayoutInflater returns the parent instead of the inflated root, and bind would then
        // search and cast the wrong view. Passing parent still lets the inflater generate
        // LayoutParams for it.
        View root = inflater.inflate(R.layout.activity_camera_play_back, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; the view is added after
            // inflation and before binding.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraPlayBackBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so when any check fails the code after
        // the nested blocks knows which view was missing.
        int id = R.id.content;
        // Order matters for error reporting. With both image_next and tv_title absent, the
        // exception names image_next, because its check fails first and the later lookups never
        // run.
        LinearLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            id = R.id.image_back;
            ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack != null) {
                id = R.id.image_full_screen;
                ImageView imageFullScreen = ViewBindings.findChildViewById(rootView, id);
                if (imageFullScreen != null) {
                    id = R.id.image_next;
                    ImageView imageNext = ViewBindings.findChildViewById(rootView, id);
                    if (imageNext != null) {
                        id = R.id.image_play_pause;
                        ImageView imagePlayPause = ViewBindings.findChildViewById(rootView, id);
                        if (imagePlayPause != null) {
                            id = R.id.image_previous;
                            ImageView imagePrevious = ViewBindings.findChildViewById(rootView, id);
                            if (imagePrevious != null) {
                                id = R.id.image_volume;
                                ImageView imageVolume = ViewBindings.findChildViewById(rootView, id);
                                if (imageVolume != null) {
                                    id = R.id.layout_error;
                                    LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
                                    if (layoutError != null) {
                                        id = R.id.layout_full_screen_bottom_tool;
                                        LinearLayout layoutFullScreenBottomTool = ViewBindings.findChildViewById(rootView, id);
                                        if (layoutFullScreenBottomTool != null) {
                                            id = R.id.layout_full_screen_top_tool;
                                            RelativeLayout layoutFullScreenTopTool = ViewBindings.findChildViewById(rootView, id);
                                            if (layoutFullScreenTopTool != null) {
                                                id = R.id.layout_half_screen_tool;
                                                LinearLayout layoutHalfScreenTool = ViewBindings.findChildViewById(rootView, id);
                                                if (layoutHalfScreenTool != null) {
                                                    id = R.id.layout_loading;
                                                    LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
                                                    if (layoutLoading != null) {
                                                        id = R.id.layout_p2p_view;
                                                        RelativeLayout layoutP2pView = ViewBindings.findChildViewById(rootView, id);
                                                        if (layoutP2pView != null) {
                                                            id = R.id.p2p_view;
                                                            P2PView p2pView = ViewBindings.findChildViewById(rootView, id);
                                                            if (p2pView != null) {
                                                                id = R.id.seek_bar;
                                                                MonitorRangeSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
                                                                if (seekBar != null) {
                                                                    id = R.id.title;
                                                                    // Looked up as a plain View because
                                                                    // IncludeToolbarLayoutBinding.bind wraps it next.
                                                                    // That binding is built before tv_camera_error_tip
                                                                    // and tv_title are checked, so it is dropped if
                                                                    // either of them is missing.
                                                                    View title = ViewBindings.findChildViewById(rootView, id);
                                                                    if (title != null) {
                                                                        IncludeToolbarLayoutBinding titleBinding = IncludeToolbarLayoutBinding.bind(title);
                                                                        id = R.id.tv_camera_error_tip;
                                                                        TextView tvCameraErrorTip = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvCameraErrorTip != null) {
                                                                            id = R.id.tv_title;
                                                                            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvTitle != null) {
                                                                                // Reached only when all eighteen lookups returned
                                                                                // non-null; the cast throws ClassCastException if
                                                                                // the given root is not a LinearLayout.
                                                                                return new ActivityCameraPlayBackBinding((LinearLayout) rootView,
                                                                                        content, imageBack, imageFullScreen, imageNext, imagePlayPause,
                                                                                        imagePrevious, imageVolume, layoutError, layoutFullScreenBottomTool,
                                                                                        layoutFullScreenTopTool, layoutHalfScreenTool, layoutLoading,
                                                                                        layoutP2pView, p2pView, seekBar, titleBinding, tvCameraErrorTip, tvTitle);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package:type/entry form of the failing ID, for example an
        // id/seek_bar entry when seek_bar is missing, so the message points at the layout entry
        // involved.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so a caller gets either a fully populated binding or
        // none.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
