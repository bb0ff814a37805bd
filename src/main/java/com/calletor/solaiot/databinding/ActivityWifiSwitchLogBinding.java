/*
 * Binds the switch log screen: a RecyclerView, a SmartRefreshLayout, the shared toolbar and a date
 * TextView, all under a LinearLayout root. inflate builds the view tree and passes its root to
 * bind. bind checks the four children in a fixed order and either returns a fully populated
 * binding or throws with the first missing id's resource name.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWifiSwitchLogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewWifiSwitchLog;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final IncludeToolbarLayoutBinding title;

    @NonNull
    public final TextView tvDate;

    public ActivityWifiSwitchLogBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerViewWifiSwitchLog, @NonNull SmartRefreshLayout refresh,
            @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.recyclerViewWifiSwitchLog = recyclerViewWifiSwitchLog;
        this.refresh = refresh;
        this.title = title;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWifiSwitchLogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWifiSwitchLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params; the attach argument stays false, so the inflated
        // root is what bind receives.
        View root = inflater.inflate(R.layout.activity_wifi_switch_log, parent, false);
        // Calling with true and a null parent fails with a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWifiSwitchLogBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets every failed lookup share one exit. Setting id before each
        // lookup is what lets that exit name the culprit.
        missingId: {
            id = R.id.recycler_view_wifi_switch_log;
            RecyclerView recyclerViewWifiSwitchLog = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewWifiSwitchLog == null) {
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
            // The toolbar is wrapped before tv_date is checked. If the date view is then missing,
            // this nested binding is built and discarded before the throw.
            IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

            // Checked last, so a layout missing both refresh and tv_date reports only refresh.
            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; a root that is not a LinearLayout
            // throws ClassCastException at the cast.
            return new ActivityWifiSwitchLogBinding((LinearLayout) rootView,
                    recyclerViewWifiSwitchLog, refresh, binding_title, tvDate);
        }
        // Example: with no tv_date child, id is R.id.tv_date at the break, and the message ends
        // with id/tv_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
