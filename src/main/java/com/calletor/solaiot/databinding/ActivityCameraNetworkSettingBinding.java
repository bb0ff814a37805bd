/*
 * Binds the views of the activity_camera_network_setting layout to typed final fields, so callers
 * reach them without repeated lookups. Either inflate overload builds the layout and passes its
 * root to bind. bind finds each required child by ID, stops with the resource name of the first
 * one that is absent, and otherwise calls the constructor with all of them. Besides the
 * LinearLayout root, which getRoot returns, the binding holds the wifi and wired images and
 * layouts, two progress bars, the wifi list recycler, the refresh text and a nested toolbar
 * binding.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityCameraNetworkSettingBinding implements ViewBinding {
    /**
     * The same View object that was given to bind, cast to LinearLayout; every other view field is
     * found beneath it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageWifi;
    @NonNull
    public final ImageView imageWired;
    @NonNull
    public final LinearLayout layoutWifi;
    @NonNull
    public final LinearLayout layoutWired;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressBar progressBarWifiList;
    @NonNull
    public final RecyclerView recyclerViewCameraWifiList;
    /**
     * Not a view but a nested binding, built from the view with ID title; the toolbar's own
     * children are reached through it.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding title;
    @NonNull
    public final TextView tvWifiListRefresh;

    public ActivityCameraNetworkSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageWifi,
                                                @NonNull ImageView imageWired, @NonNull LinearLayout layoutWifi, @NonNull LinearLayout layoutWired,
                                                @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarWifiList,
                                                @NonNull RecyclerView recyclerViewCameraWifiList, @NonNull IncludeToolbarLayoutBinding title,
                                                @NonNull TextView tvWifiListRefresh) {
        this.rootView = rootView;
        this.imageWifi = imageWifi;
        this.imageWired = imageWired;
        this.layoutWifi = layoutWifi;
        this.layoutWired = layoutWired;
        this.progressBar = progressBar;
        this.progressBarWifiList = progressBarWifiList;
        this.recyclerViewCameraWifiList = recyclerViewCameraWifiList;
        this.title = title;
        this.tvWifiListRefresh = tvWifiListRefresh;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Covariant override: ViewBinding declares View, and returning LinearLayout spares callers
        // a cast.
        return rootView;
    }

    @NonNull
    public static ActivityCameraNetworkSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraNetworkSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because with true LayoutInflater returns the parent,
        // and bind would then search and cast the wrong view. Passing parent still lets the
        // inflater build LayoutParams suited to it.
        View root = inflater.inflate(R.layout.activity_camera_network_setting, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraNetworkSettingBinding bind(@NonNull View rootView) {
        // id is reused for every lookup, so after a null result it still holds the failing ID for
        // the message at the end.
        int id = R.id.image_wifi;
        // Lookups run in a fixed order and each must succeed before the next runs, so if both
        // image_wifi and layout_wired are absent only image_wifi is reported.
        ImageView imageWifi = ViewBindings.findChildViewById(rootView, id);
        if (imageWifi != null) {
            id = R.id.image_wired;
            ImageView imageWired = ViewBindings.findChildViewById(rootView, id);
            if (imageWired != null) {
                id = R.id.layout_wifi;
                LinearLayout layoutWifi = ViewBindings.findChildViewById(rootView, id);
                if (layoutWifi != null) {
                    id = R.id.layout_wired;
                    LinearLayout layoutWired = ViewBindings.findChildViewById(rootView, id);
                    if (layoutWired != null) {
                        id = R.id.progress_bar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = R.id.progress_bar_wifi_list;
                            ProgressBar progressBarWifiList = ViewBindings.findChildViewById(rootView, id);
                            if (progressBarWifiList != null) {
                                id = R.id.recycler_view_camera_wifi_list;
                                RecyclerView recyclerViewCameraWifiList = ViewBindings.findChildViewById(rootView, id);
                                if (recyclerViewCameraWifiList != null) {
                                    id = R.id.title;
                                    // Fetched as a plain View because it is wrapped by
                                    // IncludeToolbarLayoutBinding.bind next.
                                    View title = ViewBindings.findChildViewById(rootView, id);
                                    if (title != null) {
                                        IncludeToolbarLayoutBinding titleBinding = IncludeToolbarLayoutBinding.bind(title);
                                        id = R.id.tv_wifi_list_refresh;
                                        TextView tvWifiListRefresh = ViewBindings.findChildViewById(rootView, id);
                                        if (tvWifiListRefresh != null) {
                                            // Reached only after all nine lookups succeed; the
                                            // cast throws ClassCastException if rootView is not a
                                            // LinearLayout.
                                            return new ActivityCameraNetworkSettingBinding((LinearLayout) rootView, imageWifi, imageWired,
                                                    layoutWifi, layoutWired, progressBar, progressBarWifiList, recyclerViewCameraWifiList,
                                                    titleBinding, tvWifiListRefresh);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed check falls through to here; getResourceName gives the package:type/entry
        // form of the failing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
