/*
 * Gives typed access to the views of the activity_finger_bot_timer_add layout. Both inflate
 * methods end in bind. bind finds the arrow image, the trigger-event row and its text, the
 * included toolbar and three WheelView pickers by ID, then stores them in final fields through the
 * constructor. Lookups stop at the first absent view, and its ID is reported in a
 * NullPointerException instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * 指头机器人-定时器添加页
 */
public final class ActivityFingerBotTimerAddBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView imageArrow;

    @NonNull
    public final LinearLayout layoutTriggerEvent;

    /**
     * The nested binding built from the included toolbar view, not the included view itself.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding title;

    @NonNull
    public final TextView tvTriggerEvent;

    /**
     * The hour, minute and second pickers are three separate WheelView instances; this class sets
     * no ranges or values on them.
     */
    @NonNull
    public final WheelView wheelViewHour;

    @NonNull
    public final WheelView wheelViewMinute;

    @NonNull
    public final WheelView wheelViewSecond;

    public ActivityFingerBotTimerAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageArrow,
            @NonNull LinearLayout layoutTriggerEvent, @NonNull IncludeToolbarLayoutBinding title,
            @NonNull TextView tvTriggerEvent, @NonNull WheelView wheelViewHour, @NonNull WheelView wheelViewMinute,
            @NonNull WheelView wheelViewSecond) {
        this.root = rootView;
        this.imageArrow = imageArrow;
        this.layoutTriggerEvent = layoutTriggerEvent;
        this.title = title;
        this.tvTriggerEvent = tvTriggerEvent;
        this.wheelViewHour = wheelViewHour;
        this.wheelViewMinute = wheelViewMinute;
        this.wheelViewSecond = wheelViewSecond;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityFingerBotTimerAddBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no effect until the root is placed in
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFingerBotTimerAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, is returned. Attaching then
        // happens by hand, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_finger_bot_timer_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFingerBotTimerAddBinding bind(@NonNull View rootView) {
        // Tracks the current lookup, so the throw after the block can name whichever view was
        // missing.
        int id;
        // Any break skips the return. The title view is checked like the others before its nested
        // binding is built.
        missingId: {
            id = R.id.image_arrow;
            ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageArrow == null) {
                break missingId;
            }

            id = R.id.layout_trigger_event;
            LinearLayout layoutTriggerEvent = ViewBindings.findChildViewById(rootView, id);
            if (layoutTriggerEvent == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

            id = R.id.tv_trigger_event;
            TextView tvTriggerEvent = ViewBindings.findChildViewById(rootView, id);
            if (tvTriggerEvent == null) {
                break missingId;
            }

            id = R.id.wheel_view_hour;
            WheelView wheelViewHour = ViewBindings.findChildViewById(rootView, id);
            if (wheelViewHour == null) {
                break missingId;
            }

            id = R.id.wheel_view_minute;
            WheelView wheelViewMinute = ViewBindings.findChildViewById(rootView, id);
            if (wheelViewMinute == null) {
                break missingId;
            }

            id = R.id.wheel_view_second;
            WheelView wheelViewSecond = ViewBindings.findChildViewById(rootView, id);
            if (wheelViewSecond == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only once every child has been found, so a wrong root
            // type shows up as ClassCastException after all ID checks pass.
            return new ActivityFingerBotTimerAddBinding((LinearLayout) rootView, imageArrow, layoutTriggerEvent,
                    binding_title, tvTriggerEvent, wheelViewHour, wheelViewMinute, wheelViewSecond);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, so id is the ID whose lookup returned null; the message is
        // the fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
