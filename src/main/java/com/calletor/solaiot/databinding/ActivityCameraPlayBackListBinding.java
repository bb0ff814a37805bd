/*
 * Binds the activity_camera_play_back_list layout: a RecyclerView, a SmartRefreshLayout, a date
 * TextView and the included toolbar binding, all under a LinearLayout root. inflate builds the
 * layout, and bind checks the four required children in order. It either returns the filled
 * binding or throws with the resource name of the first missing ID.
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

public final class ActivityCameraPlayBackListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewCameraPlayList;
    /**
     * From the SmartRefreshLayout library; bind requires it like the plain widgets, so a layout
     * without the ID refresh fails to bind.
     */
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final IncludeToolbarLayoutBinding title;
    @NonNull
    public final TextView tvDate;

    public ActivityCameraPlayBackListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerViewCameraPlayList,
                                              @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title,
                                              @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.recyclerViewCameraPlayList = recyclerViewCameraPlayList;
        this.refresh = refresh;
        this.title = title;
        this.tvDate = tvDate;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraPlayBackListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraPlayBackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the root, not the parent, reaches bind. Attaching
        // happens by hand below and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_camera_play_back_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraPlayBackListBinding bind(@NonNull View rootView) {
        // Checked in the order recycler list, refresh, title, tv_date; id keeps the ID under test
        // so the throw below names the first absent view.
        int id = R.id.recycler_view_camera_play_list;
        RecyclerView recyclerViewCameraPlayList = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewCameraPlayList != null) {
            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh != null) {
                id = R.id.title;
                View title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // The toolbar binding is created as soon as title is found, before tv_date is
                    // checked.
                    IncludeToolbarLayoutBinding titleBinding = IncludeToolbarLayoutBinding.bind(title);
                    id = R.id.tv_date;
                    TextView tvDate = ViewBindings.findChildViewById(rootView, id);
                    if (tvDate != null) {
                        // The cast requires rootView to be a LinearLayout; any other type ends in
                        // ClassCastException.
                        return new ActivityCameraPlayBackListBinding((LinearLayout) rootView, recyclerViewCameraPlayList,
                                refresh, titleBinding, tvDate);
                    }
                }
            }
        }
        // If only tv_date is missing, id still equals R.id.tv_date here and its resource name ends
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
