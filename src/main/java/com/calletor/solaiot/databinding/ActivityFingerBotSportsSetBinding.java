/*
 * Gives typed access to each view of the activity_finger_bot_sports_set layout, so screen code can
 * use them without looking them up again. Both inflate methods build the view tree and end in
 * bind; bind can also be called on a root that already exists. bind looks up each required child
 * by ID in a fixed order, builds the nested toolbar binding from the included view, and passes
 * everything to the constructor, which stores it in final fields. If any required view is absent,
 * no binding is created and a NullPointerException names the first missing ID.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.jaygoo.widget.RangeSeekBar;

/**
 * 指头机器人-运动设置页
 */
public final class ActivityFingerBotSportsSetBinding implements ViewBinding {
    /**
     * The outermost LinearLayout of the layout, the same object that was passed to bind; getRoot
     * returns it.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatButton btnCalibrationStart;

    @NonNull
    public final RelativeLayout layoutCalibration;

    @NonNull
    public final LinearLayout layoutDecreaseAmplitude;

    @NonNull
    public final LinearLayout layoutDuration;

    @NonNull
    public final LinearLayout layoutIncreaseAmplitude;

    @NonNull
    public final LinearLayout layoutMode;

    @NonNull
    public final CardView layoutSendCmd;

    @NonNull
    public final LinearLayout layoutSwitchDirection;

    @NonNull
    public final LinearLayout layoutTouchControl;

    /**
     * Each of the three seek bars sits beside a TextView field with the same stem, such as
     * seekBarDuration and tvDurationValue; this class only holds them and does not connect a bar
     * to its text.
     */
    @NonNull
    public final RangeSeekBar seekBarDecreaseAmplitude;

    @NonNull
    public final RangeSeekBar seekBarDuration;

    @NonNull
    public final RangeSeekBar seekBarIncreaseAmplitude;

    @NonNull
    public final SwitchCompat switchCompatSwitchDirection;

    @NonNull
    public final SwitchCompat switchCompatTouchControl;

    /**
     * Holds the nested binding of the included toolbar rather than the raw included view, so its
     * children are reached as title.<field>.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding title;

    @NonNull
    public final TextView tvDecreaseAmplitudeValue;

    @NonNull
    public final TextView tvDurationValue;

    @NonNull
    public final TextView tvIncreaseAmplitudeValue;

    @NonNull
    public final TextView tvMode;

    @NonNull
    public final TextView tvSendCmd;

    public ActivityFingerBotSportsSetBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnCalibrationStart, @NonNull RelativeLayout layoutCalibration,
            @NonNull LinearLayout layoutDecreaseAmplitude, @NonNull LinearLayout layoutDuration,
            @NonNull LinearLayout layoutIncreaseAmplitude, @NonNull LinearLayout layoutMode,
            @NonNull CardView layoutSendCmd, @NonNull LinearLayout layoutSwitchDirection,
            @NonNull LinearLayout layoutTouchControl, @NonNull RangeSeekBar seekBarDecreaseAmplitude,
            @NonNull RangeSeekBar seekBarDuration, @NonNull RangeSeekBar seekBarIncreaseAmplitude,
            @NonNull SwitchCompat switchCompatSwitchDirection, @NonNull SwitchCompat switchCompatTouchControl,
            @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvDecreaseAmplitudeValue,
            @NonNull TextView tvDurationValue, @NonNull TextView tvIncreaseAmplitudeValue, @NonNull TextView tvMode,
            @NonNull TextView tvSendCmd) {
        this.root = rootView;
        this.btnCalibrationStart = btnCalibrationStart;
        this.layoutCalibration = layoutCalibration;
        this.layoutDecreaseAmplitude = layoutDecreaseAmplitude;
        this.layoutDuration = layoutDuration;
        this.layoutIncreaseAmplitude = layoutIncreaseAmplitude;
        this.layoutMode = layoutMode;
        this.layoutSendCmd = layoutSendCmd;
        this.layoutSwitchDirection = layoutSwitchDirection;
        this.layoutTouchControl = layoutTouchControl;
        this.seekBarDecreaseAmplitude = seekBarDecreaseAmplitude;
        this.seekBarDuration = seekBarDuration;
        this.seekBarIncreaseAmplitude = seekBarIncreaseAmplitude;
        this.switchCompatSwitchDirection = switchCompatSwitchDirection;
        this.switchCompatTouchControl = switchCompatTouchControl;
        this.title = title;
        this.tvDecreaseAmplitudeValue = tvDecreaseAmplitudeValue;
        this.tvDurationValue = tvDurationValue;
        this.tvIncreaseAmplitudeValue = tvIncreaseAmplitudeValue;
        this.tvMode = tvMode;
        this.tvSendCmd = tvSendCmd;
    }

    /**
     * Returns the stored root typed as LinearLayout rather than View, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attachment. With no parent the inflater cannot build layout
     * params for the root, so the layout_ attributes on the root element have no effect until the
     * view is added to a container.
     */
    @NonNull
    public static ActivityFingerBotSportsSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFingerBotSportsSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root rather than
        // the parent. The parent is still passed so the root gets layout params built from it.
        View root = inflater.inflate(R.layout.activity_finger_bot_sports_set, parent, false);
        // Attaching is done by hand after inflation, so a true attachToParent needs a non-null
        // parent to call addView on.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so inflating and binding share the same lookups and the
        // same failure.
        return bind(root);
    }

    @NonNull
    public static ActivityFingerBotSportsSetBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. After a break it still holds the ID of the view
        // that was not found, and the code after the block uses it for the message.
        int id;
        // Labeled block: every failed lookup breaks out of it, which skips the return and falls
        // through to the throw, so a partly filled binding is never returned.
        missingId: {
            // Lookups run in the constructor's parameter order, and only the first missing view is
            // reported. For example, if both tv_mode and tv_send_cmd are absent, the block is left
            // at tv_mode and tv_send_cmd is never checked.
            id = R.id.btn_calibration_start;
            // findChildViewById returns null when no view has this ID. Its generic result is cast
            // to the variable's type, so a view with the right ID but the wrong class fails with
            // ClassCastException, not with the missing-view error.
            AppCompatButton btnCalibrationStart = ViewBindings.findChildViewById(rootView, id);
            if (btnCalibrationStart == null) {
                break missingId;
            }

            id = R.id.layout_calibration;
            RelativeLayout layoutCalibration = ViewBindings.findChildViewById(rootView, id);
            if (layoutCalibration == null) {
                break missingId;
            }

            id = R.id.layout_decrease_amplitude;
            LinearLayout layoutDecreaseAmplitude = ViewBindings.findChildViewById(rootView, id);
            if (layoutDecreaseAmplitude == null) {
                break missingId;
            }

            id = R.id.layout_duration;
            LinearLayout layoutDuration = ViewBindings.findChildViewById(rootView, id);
            if (layoutDuration == null) {
                break missingId;
            }

            id = R.id.layout_increase_amplitude;
            LinearLayout layoutIncreaseAmplitude = ViewBindings.findChildViewById(rootView, id);
            if (layoutIncreaseAmplitude == null) {
                break missingId;
            }

            id = R.id.layout_mode;
            LinearLayout layoutMode = ViewBindings.findChildViewById(rootView, id);
            if (layoutMode == null) {
                break missingId;
            }

            id = R.id.layout_send_cmd;
            CardView layoutSendCmd = ViewBindings.findChildViewById(rootView, id);
            if (layoutSendCmd == null) {
                break missingId;
            }

            id = R.id.layout_switch_direction;
            LinearLayout layoutSwitchDirection = ViewBindings.findChildViewById(rootView, id);
            if (layoutSwitchDirection == null) {
                break missingId;
            }

            id = R.id.layout_touch_control;
            LinearLayout layoutTouchControl = ViewBindings.findChildViewById(rootView, id);
            if (layoutTouchControl == null) {
                break missingId;
            }

            id = R.id.seek_bar_decrease_amplitude;
            RangeSeekBar seekBarDecreaseAmplitude = ViewBindings.findChildViewById(rootView, id);
            if (seekBarDecreaseAmplitude == null) {
                break missingId;
            }

            id = R.id.seek_bar_duration;
            RangeSeekBar seekBarDuration = ViewBindings.findChildViewById(rootView, id);
            if (seekBarDuration == null) {
                break missingId;
            }

            id = R.id.seek_bar_increase_amplitude;
            RangeSeekBar seekBarIncreaseAmplitude = ViewBindings.findChildViewById(rootView, id);
            if (seekBarIncreaseAmplitude == null) {
                break missingId;
            }

            id = R.id.switch_compat_switch_direction;
            SwitchCompat switchCompatSwitchDirection = ViewBindings.findChildViewById(rootView, id);
            if (switchCompatSwitchDirection == null) {
                break missingId;
            }

            id = R.id.switch_compat_touch_control;
            SwitchCompat switchCompatTouchControl = ViewBindings.findChildViewById(rootView, id);
            if (switchCompatTouchControl == null) {
                break missingId;
            }

            id = R.id.title;
            // The title ID is on the root of the included layout, so it is fetched as a plain View
            // and then passed to IncludeToolbarLayoutBinding.bind.
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so anything it throws comes up
            // ahead of a missing tv_ view below.
            IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

            id = R.id.tv_decrease_amplitude_value;
            TextView tvDecreaseAmplitudeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDecreaseAmplitudeValue == null) {
                break missingId;
            }

            id = R.id.tv_duration_value;
            TextView tvDurationValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDurationValue == null) {
                break missingId;
            }

            id = R.id.tv_increase_amplitude_value;
            TextView tvIncreaseAmplitudeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvIncreaseAmplitudeValue == null) {
                break missingId;
            }

            id = R.id.tv_mode;
            TextView tvMode = ViewBindings.findChildViewById(rootView, id);
            if (tvMode == null) {
                break missingId;
            }

            id = R.id.tv_send_cmd;
            TextView tvSendCmd = ViewBindings.findChildViewById(rootView, id);
            if (tvSendCmd == null) {
                break missingId;
            }

            // The cast comes only after every child is found, so bind needs rootView to be a
            // LinearLayout. Any other root type throws ClassCastException here, and only once all
            // ID checks have passed.
            return new ActivityFingerBotSportsSetBinding((LinearLayout) rootView, btnCalibrationStart,
                    layoutCalibration, layoutDecreaseAmplitude, layoutDuration, layoutIncreaseAmplitude, layoutMode,
                    layoutSendCmd, layoutSwitchDirection, layoutTouchControl, seekBarDecreaseAmplitude, seekBarDuration,
                    seekBarIncreaseAmplitude, switchCompatSwitchDirection, switchCompatTouchControl, binding_title,
                    tvDecreaseAmplitudeValue, tvDurationValue, tvIncreaseAmplitudeValue, tvMode, tvSendCmd);
        }
        // Turns the numeric ID into its resource name, for example
        // "com.calletor.solaiot:id/tv_mode", so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, so id here is always the one lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
