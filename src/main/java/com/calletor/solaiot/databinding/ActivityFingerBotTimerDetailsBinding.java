/*
 * Gives typed access to the views of the activity_finger_bot_timer_details layout: a stop button,
 * the trigger-event row with its arrow and text, the included toolbar, and separate hour, minute
 * and second text views. Both inflate methods end in bind. bind looks each view up by ID in a
 * fixed order and passes them to the constructor, which stores them in final fields. The first
 * missing view stops the process with a NullPointerException that names its ID.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * 指头机器人-定时器详情页
 */
public final class ActivityFingerBotTimerDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * The only button this binding holds; any click handling is set up by the code that uses the
     * binding.
     */
    @NonNull
    public final AppCompatButton btnStop;

    @NonNull
    public final ImageView imageArrow;

    @NonNull
    public final LinearLayout layoutTriggerEvent;

    /**
     * Nested binding of the included toolbar, built in bind from the view that carries the title
     * ID.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding title;

    /**
     * The hour, minute and second values are plain TextViews here, where the add screen's binding
     * uses WheelView pickers.
     */
    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvMinute;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvTriggerEvent;

    /**
     * Only assigns fields; bind makes sure none of the values is null before calling it.
     */
    public ActivityFingerBotTimerDetailsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnStop,
            @NonNull ImageView imageArrow, @NonNull LinearLayout layoutTriggerEvent,
            @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvHour, @NonNull TextView tvMinute,
            @NonNull TextView tvSecond, @NonNull TextView tvTriggerEvent) {
        this.root = rootView;
        this.btnStop = btnStop;
        this.imageArrow = imageArrow;
        this.layoutTriggerEvent = layoutTriggerEvent;
        this.title = title;
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvSecond = tvSecond;
        this.tvTriggerEvent = tvTriggerEvent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityFingerBotTimerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied at inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFingerBotTimerDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the inflated root, which is what bind
        // expects. The optional attach happens by hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_finger_bot_timer_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFingerBotTimerDetailsBinding bind(@NonNull View rootView) {
        // The last ID tried, so that after a break the error can name the missing view.
        int id;
        // A failed lookup breaks out of this block, skipping the return and reaching the throw.
        missingId: {
            id = R.id.btn_stop;
            AppCompatButton btnStop = ViewBindings.findChildViewById(rootView, id);
            if (btnStop == null) {
                break missingId;
            }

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
            // Runs only after the title view was found, so the nested bind always gets a non-null
            // view.
            IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

            id = R.id.tv_hour;
            TextView tvHour = ViewBindings.findChildViewById(rootView, id);
            if (tvHour == null) {
                break missingId;
            }

            id = R.id.tv_minute;
            TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
            if (tvMinute == null) {
                break missingId;
            }

            id = R.id.tv_second;
            TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvSecond == null) {
                break missingId;
            }

            id = R.id.tv_trigger_event;
            TextView tvTriggerEvent = ViewBindings.findChildViewById(rootView, id);
            if (tvTriggerEvent == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after every ID check has passed, so bind requires a
            // LinearLayout root; any other root throws ClassCastException here.
            return new ActivityFingerBotTimerDetailsBinding((LinearLayout) rootView, btnStop, imageArrow,
                    layoutTriggerEvent, binding_title, tvHour, tvMinute, tvSecond, tvTriggerEvent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Only reachable by a break, so id is the first lookup that came back null and later views
        // were never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
