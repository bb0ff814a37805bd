/*
 * Binds the views of the activity_camera_alarm_set layout to typed final fields. These are a
 * content container, three progress bars, three switches, a recycler view, four text views and an
 * included toolbar layout wrapped in an IncludeToolbarLayoutBinding. Both inflate overloads build
 * the tree and pass its root to bind, which runs thirteen lookups in field order and builds the
 * binding only if every one succeeds. A failed lookup ends in an exception that names the first
 * missing view, and getRoot returns the root LinearLayout for callers to display.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityCameraAlarmSetBinding implements ViewBinding {
    /**
     * The view bind was given, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * A LinearLayout found below the root; it is separate from root itself, which is the view bind
     * was given.
     */
    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final ProgressBar progressBarBuzzer;

    @NonNull
    public final ProgressBar progressBarMobileDetection;

    @NonNull
    public final ProgressBar progressBarReceiveAlarmInformation;

    @NonNull
    public final RecyclerView recyclerViewCameraAlarmPushAccount;

    @NonNull
    public final SwitchCompat switchCompatBuzzer;

    @NonNull
    public final SwitchCompat switchCompatMobileDetection;

    @NonNull
    public final SwitchCompat switchCompatReceiveAlarmInformation;

    /**
     * Holds a binding object built from the included view with ID title, not the raw view.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding title;

    @NonNull
    public final TextView tvAlarmPushAccount;

    @NonNull
    public final TextView tvBuzzer;

    @NonNull
    public final TextView tvMobileDetection;

    @NonNull
    public final TextView tvReceiveAlarmInformation;

    /**
     * Takes the root and then the thirteen children in the order bind finds them; it stores them
     * unchecked, so only bind guarantees they are all present.
     */
    public ActivityCameraAlarmSetBinding(@NonNull LinearLayout root,
            @NonNull LinearLayout layoutContent, @NonNull ProgressBar progressBarBuzzer,
            @NonNull ProgressBar progressBarMobileDetection,
            @NonNull ProgressBar progressBarReceiveAlarmInformation,
            @NonNull RecyclerView recyclerViewCameraAlarmPushAccount,
            @NonNull SwitchCompat switchCompatBuzzer,
            @NonNull SwitchCompat switchCompatMobileDetection,
            @NonNull SwitchCompat switchCompatReceiveAlarmInformation,
            @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvAlarmPushAccount,
            @NonNull TextView tvBuzzer, @NonNull TextView tvMobileDetection,
            @NonNull TextView tvReceiveAlarmInformation) {
        this.root = root;
        this.layoutContent = layoutContent;
        this.progressBarBuzzer = progressBarBuzzer;
        this.progressBarMobileDetection = progressBarMobileDetection;
        this.progressBarReceiveAlarmInformation = progressBarReceiveAlarmInformation;
        this.recyclerViewCameraAlarmPushAccount = recyclerViewCameraAlarmPushAccount;
        this.switchCompatBuzzer = switchCompatBuzzer;
        this.switchCompatMobileDetection = switchCompatMobileDetection;
        this.switchCompatReceiveAlarmInformation = switchCompatReceiveAlarmInformation;
        this.title = title;
        this.tvAlarmPushAccount = tvAlarmPushAccount;
        this.tvBuzzer = tvBuzzer;
        this.tvMobileDetection = tvMobileDetection;
        this.tvReceiveAlarmInformation = tvReceiveAlarmInformation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCameraAlarmSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root has no parent until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraAlarmSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, then adds the root to parent itself when attachToParent is
        // true. That path needs a non-null parent, and bind is still handed the layout root rather
        // than parent.
        View root = inflater.inflate(R.layout.activity_camera_alarm_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraAlarmSetBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID into id before searching, so any break leaves id at the first
        // missing view and the remaining lookups never run.
        missingId: {
            id = R.id.layout_content;
            // ViewBindings.findChildViewById searches the views below rootView and returns null
            // when none of them has that ID.
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.progress_bar_buzzer;
            ProgressBar progressBarBuzzer = ViewBindings.findChildViewById(rootView, id);
            if (progressBarBuzzer == null) {
                break missingId;
            }

            id = R.id.progress_bar_mobile_detection;
            ProgressBar progressBarMobileDetection = ViewBindings.findChildViewById(rootView, id);
            if (progressBarMobileDetection == null) {
                break missingId;
            }

            id = R.id.progress_bar_receive_alarm_information;
            ProgressBar progressBarReceiveAlarmInformation = ViewBindings.findChildViewById(rootView, id);
            if (progressBarReceiveAlarmInformation == null) {
                break missingId;
            }

            id = R.id.recycler_view_camera_alarm_push_account;
            RecyclerView recyclerViewCameraAlarmPushAccount = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCameraAlarmPushAccount == null) {
                break missingId;
            }

            id = R.id.switch_compat_buzzer;
            SwitchCompat switchCompatBuzzer = ViewBindings.findChildViewById(rootView, id);
            if (switchCompatBuzzer == null) {
                break missingId;
            }

            id = R.id.switch_compat_mobile_detection;
            SwitchCompat switchCompatMobileDetection = ViewBindings.findChildViewById(rootView, id);
            if (switchCompatMobileDetection == null) {
                break missingId;
            }

            id = R.id.switch_compat_receive_alarm_information;
            SwitchCompat switchCompatReceiveAlarmInformation = ViewBindings.findChildViewById(rootView, id);
            if (switchCompatReceiveAlarmInformation == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The include is bound only after its null check, so IncludeToolbarLayoutBinding.bind
            // always receives a found view.
            IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

            id = R.id.tv_alarm_push_account;
            TextView tvAlarmPushAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmPushAccount == null) {
                break missingId;
            }

            id = R.id.tv_buzzer;
            TextView tvBuzzer = ViewBindings.findChildViewById(rootView, id);
            if (tvBuzzer == null) {
                break missingId;
            }

            id = R.id.tv_mobile_detection;
            TextView tvMobileDetection = ViewBindings.findChildViewById(rootView, id);
            if (tvMobileDetection == null) {
                break missingId;
            }

            id = R.id.tv_receive_alarm_information;
            TextView tvReceiveAlarmInformation = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiveAlarmInformation == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout; the arguments follow the
            // constructor's parameter order exactly.
            return new ActivityCameraAlarmSetBinding((LinearLayout) rootView, layoutContent,
                    progressBarBuzzer, progressBarMobileDetection, progressBarReceiveAlarmInformation,
                    recyclerViewCameraAlarmPushAccount, switchCompatBuzzer, switchCompatMobileDetection,
                    switchCompatReceiveAlarmInformation, binding_title, tvAlarmPushAccount, tvBuzzer,
                    tvMobileDetection, tvReceiveAlarmInformation);
        }
        // Example: if the first five views are found but switch_compat_buzzer is not, id is
        // R.id.switch_compat_buzzer. getResourceName returns the full package:id/entry name, the
        // exception message ends with it, and the seven later lookups are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
