/*
 * Inflates the activity_tan_ge_camera_disable_notice_time layout and holds typed references to its
 * LinearLayout root, six children and the included toolbar. The included toolbar is exposed as an
 * IncludeToolbarLayoutBinding rather than a View. Both inflate overloads end in bind. bind looks
 * up every required id under the root and either builds the instance or throws, naming the first
 * id it could not find. The fields are final and set once, so a caller that needs views from a new
 * tree must call bind again on that root.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityBriroLinCameraDisableNoticeTimeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutTime;

    @NonNull
    public final SwitchCompat switchCompat;

    /**
     * Not a view but the binding of the included toolbar, built in bind from the view found under
     * R.id.title.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding title;

    @NonNull
    public final TextView tvDoNotDisturbTimePeriod;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvStartTime;

    /**
     * Performs no checks of its own; only bind guarantees that every argument was actually found
     * in the tree.
     */
    public ActivityBriroLinCameraDisableNoticeTimeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutTime, @NonNull SwitchCompat switchCompat,
            @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvDoNotDisturbTimePeriod,
            @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
        this.rootView = rootView;
        this.layoutTime = layoutTime;
        this.switchCompat = switchCompat;
        this.title = title;
        this.tvDoNotDisturbTimePeriod = tvDoNotDisturbTimePeriod;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no parent LayoutParams to
     * resolve against.
     */
    @NonNull
    public static ActivityBriroLinCameraDisableNoticeTimeBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBriroLinCameraDisableNoticeTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the root's layout_ attributes become LayoutParams, while attaching
        // is left to the addView below. With attachToParent true, parent must be non-null, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.activity_tan_ge_camera_disable_notice_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBriroLinCameraDisableNoticeTimeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Ids are checked in the order below. If both layout_time and tv_end_time are absent, id
        // still holds layout_time when the block exits, and the message names layout_time.
        missingId: {
            id = R.id.layout_time;
            LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutTime == null) {
                break missingId;
            }

            id = R.id.switch_compat;
            SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
            if (switchCompat == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The include's root is wrapped into its own binding here, before the remaining ids
            // are checked.
            IncludeToolbarLayoutBinding titleBinding = IncludeToolbarLayoutBinding.bind(title);

            id = R.id.tv_do_not_disturb_time_period;
            TextView tvDoNotDisturbTimePeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvDoNotDisturbTimePeriod == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout. Any other root type fails
            // here with a ClassCastException, not through the missing-id path.
            return new ActivityBriroLinCameraDisableNoticeTimeBinding((LinearLayout) rootView, layoutTime,
                    switchCompat, titleBinding, tvDoNotDisturbTimePeriod, tvEndTime, tvStartTime);
        }
        // Only reached via break, so id holds the first failing lookup. getResourceName turns it
        // into a name of the form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
