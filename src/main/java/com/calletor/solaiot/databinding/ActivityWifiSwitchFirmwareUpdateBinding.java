/*
 * Holds typed references to the views of the firmware update screen and builds them from an
 * inflated view tree. Both inflate overloads end in bind. bind looks up each required child by id
 * in a fixed order and either returns an instance with every field set or throws. A caller
 * therefore never receives a binding with a missing view. The toolbar child is not kept as a plain
 * view but wrapped in its own IncludeToolbarLayoutBinding, exposed as title.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.DonutProgress;

public final class ActivityWifiSwitchFirmwareUpdateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnCommonUpdateImmediately;

    @NonNull
    public final DonutProgress donutProgress;

    @NonNull
    public final NestedScrollView layoutContent;

    @NonNull
    public final LinearLayout layoutUpgradeTip;

    /**
     * A nested binding rather than a View, so the toolbar's inner views are reached through it.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding title;

    @NonNull
    public final TextView tvCurrentVersion;

    @NonNull
    public final TextView tvLatestVersion;

    /**
     * Takes views that are already resolved; bind is the path that checks each one exists before
     * calling this.
     */
    public ActivityWifiSwitchFirmwareUpdateBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnCommonUpdateImmediately,
            @NonNull DonutProgress donutProgress, @NonNull NestedScrollView layoutContent,
            @NonNull LinearLayout layoutUpgradeTip, @NonNull IncludeToolbarLayoutBinding title,
            @NonNull TextView tvCurrentVersion, @NonNull TextView tvLatestVersion) {
        this.rootView = rootView;
        this.btnCommonUpdateImmediately = btnCommonUpdateImmediately;
        this.donutProgress = donutProgress;
        this.layoutContent = layoutContent;
        this.layoutUpgradeTip = layoutUpgradeTip;
        this.title = title;
        this.tvCurrentVersion = tvCurrentVersion;
        this.tvLatestVersion = tvLatestVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind cast from the view it was given.
        return rootView;
    }

    @NonNull
    public static ActivityWifiSwitchFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the returned root for the caller
        // to place, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWifiSwitchFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is always false here, so the call returns the inflated root itself rather than
        // the parent, and bind gets the right view.
        View root = inflater.inflate(R.layout.activity_wifi_switch_firmware_update, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWifiSwitchFirmwareUpdateBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before its lookup. When a lookup returns null and breaks out of the
        // block, id still names the view that was missing. Checks stop at the first miss, so only
        // one id is ever reported.
        missingId: {
            id = R.id.btn_common_update_immediately;
            AppCompatButton btnCommonUpdateImmediately = ViewBindings.findChildViewById(rootView, id);
            if (btnCommonUpdateImmediately == null) {
                break missingId;
            }

            id = R.id.donut_progress;
            DonutProgress donutProgress = ViewBindings.findChildViewById(rootView, id);
            if (donutProgress == null) {
                break missingId;
            }

            id = R.id.layout_content;
            NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_upgrade_tip;
            LinearLayout layoutUpgradeTip = ViewBindings.findChildViewById(rootView, id);
            if (layoutUpgradeTip == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The included toolbar is found as a plain View and then wrapped; its inner views are
            // resolved by IncludeToolbarLayoutBinding.bind, not here.
            IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

            id = R.id.tv_current_version;
            TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentVersion == null) {
                break missingId;
            }

            id = R.id.tv_latest_version;
            TextView tvLatestVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvLatestVersion == null) {
                break missingId;
            }

            // Reached only when all seven children were found. The cast throws ClassCastException
            // if the given root is not a LinearLayout.
            return new ActivityWifiSwitchFirmwareUpdateBinding((LinearLayout) rootView,
                    btnCommonUpdateImmediately, donutProgress, layoutContent, layoutUpgradeTip,
                    binding_title, tvCurrentVersion, tvLatestVersion);
        }
        // Example: if donut_progress is absent, the button lookup succeeds and the next one breaks
        // with id equal to R.id.donut_progress. The message then ends with that id's full resource
        // name, in the form package:id/donut_progress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
