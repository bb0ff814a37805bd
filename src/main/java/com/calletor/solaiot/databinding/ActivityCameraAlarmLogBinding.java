/*
 * Binds the views of the activity_camera_alarm_log layout to typed final fields. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind finds each
 * required child by ID in a fixed order and returns a binding that holds them. A missing child
 * stops binding with an exception that names it, and getRoot returns the root LinearLayout given
 * at construction.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCameraAlarmLogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerViewCameraAlarmLog;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView toolbarSubtitle;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Stores the views as given with no checks; only bind confirms that each one was found, so
     * direct callers must pass real views.
     */
    public ActivityCameraAlarmLogBinding(@NonNull LinearLayout root,
            @NonNull RecyclerView recyclerViewCameraAlarmLog,
            @NonNull SmartRefreshLayout refresh, @NonNull Toolbar toolbar,
            @NonNull ImageView toolbarSubtitle, @NonNull TextView toolbarTitle) {
        this.root = root;
        this.recyclerViewCameraAlarmLog = recyclerViewCameraAlarmLog;
        this.refresh = refresh;
        this.toolbar = toolbar;
        this.toolbarSubtitle = toolbarSubtitle;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCameraAlarmLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraAlarmLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is true, then adds the root
        // afterwards, so bind always receives the layout root rather than the parent; a true flag
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_camera_alarm_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraAlarmLogBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id before searching, so a break leaves id holding the first missing
        // view's ID and skips the lookups after it.
        missingId: {
            id = R.id.recycler_view_camera_alarm_log;
            RecyclerView recyclerViewCameraAlarmLog = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCameraAlarmLog == null) {
                break missingId;
            }

            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_subtitle;
            ImageView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSubtitle == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout.
            return new ActivityCameraAlarmLogBinding((LinearLayout) rootView,
                    recyclerViewCameraAlarmLog, refresh, toolbar, toolbarSubtitle, toolbarTitle);
        }
        // Reached only by a break. Example: if the recycler view is found but the refresh view is
        // not, id is R.id.refresh and the message ends with a name such as
        // com.calletor.solaiot:id/refresh.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
