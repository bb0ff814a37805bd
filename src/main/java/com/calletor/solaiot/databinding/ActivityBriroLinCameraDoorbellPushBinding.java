/*
 * Inflates activity_tan_ge_camera_doorbell_push and exposes its LinearLayout root with nineteen
 * typed children: three ImageViews, eleven LinearLayouts, a MyP2pView, a ProgressBar and three
 * TextViews. Callers get an instance only through the inflate overloads or bind, and both inflate
 * overloads funnel into bind. bind resolves every id in a fixed order and throws on the first one
 * missing. Unlike the other screens in this package shown here, there is no included toolbar, so
 * every field is a plain view looked up directly under the root. Fields are final and assigned
 * once, so views from a new tree need a new call to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.MyP2pView;

public final class ActivityBriroLinCameraDoorbellPushBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * imageCharge, imageCover and imageMicrophone are the only ImageViews. Each is found by its
     * own id in bind, so renaming an id in the layout means changing the matching lookup there.
     */
    @NonNull
    public final ImageView imageCharge;

    @NonNull
    public final ImageView imageCover;

    @NonNull
    public final ImageView imageMicrophone;

    /**
     * The LinearLayout fields from here to layoutUnlockDoor each need a LinearLayout, or a
     * subclass, under their id. The lookup result is cast to that type at assignment, so a
     * different view class throws ClassCastException at the lookup.
     */
    @NonNull
    public final LinearLayout layoutAnswer;

    @NonNull
    public final LinearLayout layoutCallWait;

    @NonNull
    public final LinearLayout layoutCameraOperation;

    @NonNull
    public final LinearLayout layoutDefinition;

    @NonNull
    public final LinearLayout layoutElectricityLevel;

    @NonNull
    public final LinearLayout layoutError;

    @NonNull
    public final LinearLayout layoutHangUp;

    @NonNull
    public final LinearLayout layoutLoading;

    @NonNull
    public final LinearLayout layoutMicrophone;

    @NonNull
    public final LinearLayout layoutScreenshot;

    @NonNull
    public final LinearLayout layoutUnlockDoor;

    /**
     * Typed as MyP2pView, so the layout must use that class under p2p_view for the lookup's cast
     * to succeed.
     */
    @NonNull
    public final MyP2pView p2pView;

    /**
     * pbVoltage and tvVoltage are separate ids. bind checks pb_voltage before tv_camera_error_tip
     * and tv_definition, and tv_voltage last of all.
     */
    @NonNull
    public final ProgressBar pbVoltage;

    @NonNull
    public final TextView tvCameraErrorTip;

    @NonNull
    public final TextView tvDefinition;

    @NonNull
    public final TextView tvVoltage;

    /**
     * Arguments follow the same order as the lookups in bind, which is alphabetical by id name.
     * Keep the two lists aligned when adding a view: many parameters share the LinearLayout type,
     * so a swapped pair would still compile.
     */
    public ActivityBriroLinCameraDoorbellPushBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageCharge, @NonNull ImageView imageCover,
            @NonNull ImageView imageMicrophone, @NonNull LinearLayout layoutAnswer,
            @NonNull LinearLayout layoutCallWait, // 呼叫等待布局
            @NonNull LinearLayout layoutCameraOperation, // 摄像机操作布局
            @NonNull LinearLayout layoutDefinition, @NonNull LinearLayout layoutElectricityLevel,
            @NonNull LinearLayout layoutError,
            @NonNull LinearLayout layoutHangUp, @NonNull LinearLayout layoutLoading,
            @NonNull LinearLayout layoutMicrophone, @NonNull LinearLayout layoutScreenshot,
            @NonNull LinearLayout layoutUnlockDoor, @NonNull MyP2pView p2pView,
            @NonNull ProgressBar pbVoltage, @NonNull TextView tvCameraErrorTip,
            @NonNull TextView tvDefinition, @NonNull TextView tvVoltage) {
        this.rootView = rootView;
        this.imageCharge = imageCharge;
        this.imageCover = imageCover;
        this.imageMicrophone = imageMicrophone;
        this.layoutAnswer = layoutAnswer;
        this.layoutCallWait = layoutCallWait;
        this.layoutCameraOperation = layoutCameraOperation;
        this.layoutDefinition = layoutDefinition;
        this.layoutElectricityLevel = layoutElectricityLevel;
        this.layoutError = layoutError;
        this.layoutHangUp = layoutHangUp;
        this.layoutLoading = layoutLoading;
        this.layoutMicrophone = layoutMicrophone;
        this.layoutScreenshot = layoutScreenshot;
        this.layoutUnlockDoor = layoutUnlockDoor;
        this.p2pView = p2pView;
        this.pbVoltage = pbVoltage;
        this.tvCameraErrorTip = tvCameraErrorTip;
        this.tvDefinition = tvDefinition;
        this.tvVoltage = tvVoltage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBriroLinCameraDoorbellPushBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent means the root's layout_ attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBriroLinCameraDoorbellPushBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here; attaching happens through addView below. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_tan_ge_camera_doorbell_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBriroLinCameraDoorbellPushBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Nineteen lookups run in alphabetical order of id, and the first null exits the block. A
        // layout lacking both layout_hang_up and tv_voltage therefore reports only layout_hang_up.
        missingId: {
            id = R.id.image_charge;
            ImageView imageCharge = ViewBindings.findChildViewById(rootView, id);
            if (imageCharge == null) {
                break missingId;
            }

            id = R.id.image_cover;
            ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
            if (imageCover == null) {
                break missingId;
            }

            id = R.id.image_microphone;
            ImageView imageMicrophone = ViewBindings.findChildViewById(rootView, id);
            if (imageMicrophone == null) {
                break missingId;
            }

            id = R.id.layout_answer;
            LinearLayout layoutAnswer = ViewBindings.findChildViewById(rootView, id);
            if (layoutAnswer == null) {
                break missingId;
            }

            id = R.id.layout_call_wait;
            LinearLayout layoutCallWait = ViewBindings.findChildViewById(rootView, id);
            if (layoutCallWait == null) {
                break missingId;
            }

            id = R.id.layout_camera_operation;
            LinearLayout layoutCameraOperation = ViewBindings.findChildViewById(rootView, id);
            if (layoutCameraOperation == null) {
                break missingId;
            }

            id = R.id.layout_definition;
            LinearLayout layoutDefinition = ViewBindings.findChildViewById(rootView, id);
            if (layoutDefinition == null) {
                break missingId;
            }

            id = R.id.layout_electricity_level;
            LinearLayout layoutElectricityLevel = ViewBindings.findChildViewById(rootView, id);
            if (layoutElectricityLevel == null) {
                break missingId;
            }

            id = R.id.layout_error;
            LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
            if (layoutError == null) {
                break missingId;
            }

            id = R.id.layout_hang_up;
            LinearLayout layoutHangUp = ViewBindings.findChildViewById(rootView, id);
            if (layoutHangUp == null) {
                break missingId;
            }

            id = R.id.layout_loading;
            LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }

            id = R.id.layout_microphone;
            LinearLayout layoutMicrophone = ViewBindings.findChildViewById(rootView, id);
            if (layoutMicrophone == null) {
                break missingId;
            }

            id = R.id.layout_screenshot;
            LinearLayout layoutScreenshot = ViewBindings.findChildViewById(rootView, id);
            if (layoutScreenshot == null) {
                break missingId;
            }

            id = R.id.layout_unlock_door;
            LinearLayout layoutUnlockDoor = ViewBindings.findChildViewById(rootView, id);
            if (layoutUnlockDoor == null) {
                break missingId;
            }

            // The cast to MyP2pView happens at this assignment. A different view class under
            // p2p_view would throw here instead of breaking out with its id.
            id = R.id.p2p_view;
            MyP2pView p2pView = ViewBindings.findChildViewById(rootView, id);
            if (p2pView == null) {
                break missingId;
            }

            id = R.id.pb_voltage;
            ProgressBar pbVoltage = ViewBindings.findChildViewById(rootView, id);
            if (pbVoltage == null) {
                break missingId;
            }

            id = R.id.tv_camera_error_tip;
            TextView tvCameraErrorTip = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraErrorTip == null) {
                break missingId;
            }

            id = R.id.tv_definition;
            TextView tvDefinition = ViewBindings.findChildViewById(rootView, id);
            if (tvDefinition == null) {
                break missingId;
            }

            // Last lookup. Reaching the constructor below means all nineteen children were
            // non-null.
            id = R.id.tv_voltage;
            TextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
            if (tvVoltage == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException even
            // though every child was found.
            return new ActivityBriroLinCameraDoorbellPushBinding((LinearLayout) rootView, imageCharge,
                    imageCover, imageMicrophone, layoutAnswer, layoutCallWait, layoutCameraOperation,
                    layoutDefinition, layoutElectricityLevel, layoutError, layoutHangUp, layoutLoading,
                    layoutMicrophone, layoutScreenshot, layoutUnlockDoor, p2pView, pbVoltage,
                    tvCameraErrorTip, tvDefinition, tvVoltage);
        }
        // id still holds the lookup that failed. The message carries its full resource name, for
        // example one ending in :id/layout_hang_up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
