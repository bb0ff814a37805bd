/*
 * Binds the views of the activity_camera_alarm_push layout to typed final fields: eleven typed
 * lookups plus one included toolbar layout. The inflate overloads create the tree and hand its
 * root to bind, which resolves the children in field order. It wraps the view with ID title in an
 * IncludeToolbarLayoutBinding and builds the binding through the constructor. Any missing child
 * ends binding with an exception that names the first one not found, and getRoot gives callers the
 * root LinearLayout.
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

public final class ActivityCameraAlarmPushBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView imageAlarm;

    @NonNull
    public final ImageView imageAlarmCapture;

    @NonNull
    public final ImageView imageCameraAlarmPlay;

    @NonNull
    public final ImageView imageCancelPush;

    @NonNull
    public final ImageView imageIgnoreThisTime;

    @NonNull
    public final ImageView imageTurnSoundOff;

    /**
     * Holds a binding object built from the included view with ID title, rather than the view
     * itself.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding title;

    @NonNull
    public final TextView tvCameraName;

    @NonNull
    public final TextView tvCancelPush;

    @NonNull
    public final TextView tvDetectedScreenChanges;

    @NonNull
    public final TextView tvIgnoreThisTime;

    @NonNull
    public final TextView tvTurnSoundOff;

    /**
     * Assigns every argument unchecked; bind supplies them only after each lookup has succeeded.
     */
    public ActivityCameraAlarmPushBinding(@NonNull LinearLayout root, @NonNull ImageView imageAlarm,
            @NonNull ImageView imageAlarmCapture, @NonNull ImageView imageCameraAlarmPlay,
            @NonNull ImageView imageCancelPush, @NonNull ImageView imageIgnoreThisTime,
            @NonNull ImageView imageTurnSoundOff, @NonNull IncludeToolbarLayoutBinding title,
            @NonNull TextView tvCameraName, @NonNull TextView tvCancelPush,
            @NonNull TextView tvDetectedScreenChanges, @NonNull TextView tvIgnoreThisTime,
            @NonNull TextView tvTurnSoundOff) {
        this.root = root;
        this.imageAlarm = imageAlarm;
        this.imageAlarmCapture = imageAlarmCapture;
        this.imageCameraAlarmPlay = imageCameraAlarmPlay;
        this.imageCancelPush = imageCancelPush;
        this.imageIgnoreThisTime = imageIgnoreThisTime;
        this.imageTurnSoundOff = imageTurnSoundOff;
        this.title = title;
        this.tvCameraName = tvCameraName;
        this.tvCancelPush = tvCancelPush;
        this.tvDetectedScreenChanges = tvDetectedScreenChanges;
        this.tvIgnoreThisTime = tvIgnoreThisTime;
        this.tvTurnSoundOff = tvTurnSoundOff;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCameraAlarmPushBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so layout parameters on the XML root are not resolved
        // against any parent and the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraAlarmPushBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; when attachToParent is true the root is added to parent
        // afterwards, which needs parent to be non-null, and bind still gets the inflated root.
        View root = inflater.inflate(R.layout.activity_camera_alarm_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraAlarmPushBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID in id before searching the views under rootView, so breaking out
        // of this block leaves id naming the missing view and skips all remaining lookups.
        missingId: {
            id = R.id.image_alarm;
            ImageView imageAlarm = ViewBindings.findChildViewById(rootView, id);
            if (imageAlarm == null) {
                break missingId;
            }

            id = R.id.image_alarm_capture;
            ImageView imageAlarmCapture = ViewBindings.findChildViewById(rootView, id);
            if (imageAlarmCapture == null) {
                break missingId;
            }

            id = R.id.image_camera_alarm_play;
            ImageView imageCameraAlarmPlay = ViewBindings.findChildViewById(rootView, id);
            if (imageCameraAlarmPlay == null) {
                break missingId;
            }

            id = R.id.image_cancel_push;
            ImageView imageCancelPush = ViewBindings.findChildViewById(rootView, id);
            if (imageCancelPush == null) {
                break missingId;
            }

            id = R.id.image_ignore_this_time;
            ImageView imageIgnoreThisTime = ViewBindings.findChildViewById(rootView, id);
            if (imageIgnoreThisTime == null) {
                break missingId;
            }

            id = R.id.image_turn_sound_off;
            ImageView imageTurnSoundOff = ViewBindings.findChildViewById(rootView, id);
            if (imageTurnSoundOff == null) {
                break missingId;
            }

            // The included layout is found as a plain View by ID title and checked for null like
            // the rest. Only then is it passed to IncludeToolbarLayoutBinding.bind, so that
            // binding is never built from null.
            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

            id = R.id.tv_camera_name;
            TextView tvCameraName = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraName == null) {
                break missingId;
            }

            id = R.id.tv_cancel_push;
            TextView tvCancelPush = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelPush == null) {
                break missingId;
            }

            id = R.id.tv_detected_screen_changes;
            TextView tvDetectedScreenChanges = ViewBindings.findChildViewById(rootView, id);
            if (tvDetectedScreenChanges == null) {
                break missingId;
            }

            id = R.id.tv_ignore_this_time;
            TextView tvIgnoreThisTime = ViewBindings.findChildViewById(rootView, id);
            if (tvIgnoreThisTime == null) {
                break missingId;
            }

            id = R.id.tv_turn_sound_off;
            TextView tvTurnSoundOff = ViewBindings.findChildViewById(rootView, id);
            if (tvTurnSoundOff == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed; the cast requires rootView to be a
            // LinearLayout.
            return new ActivityCameraAlarmPushBinding((LinearLayout) rootView, imageAlarm,
                    imageAlarmCapture, imageCameraAlarmPlay, imageCancelPush, imageIgnoreThisTime,
                    imageTurnSoundOff, binding_title, tvCameraName, tvCancelPush,
                    tvDetectedScreenChanges, tvIgnoreThisTime, tvTurnSoundOff);
        }
        // Example: if imageAlarm and imageAlarmCapture are found but imageCameraAlarmPlay is not,
        // id is R.id.image_camera_alarm_play. getResourceName gives a package:id/entry name, and
        // the NullPointerException message ends with that name; the nine later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
