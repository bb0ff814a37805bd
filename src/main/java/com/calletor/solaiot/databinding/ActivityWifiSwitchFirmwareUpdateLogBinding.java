/*
 * Binds the firmware update log screen: a RecyclerView, a SmartRefreshLayout and the shared
 * toolbar include, all found under one LinearLayout root. inflate creates the view tree and hands
 * it to bind. bind either returns a binding with every field set or throws, naming the first id it
 * could not find.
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

public final class ActivityWifiSwitchFirmwareUpdateLogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewLog;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final IncludeToolbarLayoutBinding title;

    public ActivityWifiSwitchFirmwareUpdateLogBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerViewLog, @NonNull SmartRefreshLayout refresh,
            @NonNull IncludeToolbarLayoutBinding title) {
        this.rootView = rootView;
        this.recyclerViewLog = recyclerViewLog;
        this.refresh = refresh;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWifiSwitchFirmwareUpdateLogBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller is responsible for placing the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWifiSwitchFirmwareUpdateLogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach argument is always false. When attaching is requested it is done below with
        // addView, so bind still receives the inflated root and not the parent.
        View root = inflater.inflate(R.layout.activity_wifi_switch_firmware_update_log, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWifiSwitchFirmwareUpdateLogBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so the failure path after the block knows which lookup
        // returned null. The order is list, refresh, title.
        missingId: {
            id = R.id.recycler_view_log;
            RecyclerView recyclerViewLog = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewLog == null) {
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
            // Wraps the found toolbar view in its own binding, which resolves the toolbar's inner
            // views.
            IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

            // The cast assumes the root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityWifiSwitchFirmwareUpdateLogBinding((LinearLayout) rootView,
                    recyclerViewLog, refresh, binding_title);
        }
        // Example: a tree with no refresh child breaks out with id equal to R.id.refresh, so the
        // message ends with id/refresh.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
