/*
 * Inflates activity_tan_ge_camera_info and exposes its LinearLayout root, a content LinearLayout,
 * five TextViews and the included toolbar as an IncludeToolbarLayoutBinding. The five TextViews
 * are for copy, device id, model, name and firmware version. The inflate overloads hand the new
 * tree to bind, which checks each id in alphabetical order. bind constructs the binding only once
 * every id is found. The first missing id ends the search and goes into a NullPointerException
 * message.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityBriroLinCameraInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutContent;

    /**
     * A nested binding, not a View, built in bind from the include found under R.id.title.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding title;

    /**
     * This class only stores tvCopy; any listener on it has to be set by the code holding the
     * binding.
     */
    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvDeviceId;

    @NonNull
    public final TextView tvDeviceModel;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvFirmwareVersion;

    /**
     * Parameter order matches the lookup order in bind. Five parameters share the TextView type,
     * so a swap would compile silently.
     */
    public ActivityBriroLinCameraInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutContent,
            @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvCopy,
            @NonNull TextView tvDeviceId, @NonNull TextView tvDeviceModel,
            @NonNull TextView tvDeviceName, @NonNull TextView tvFirmwareVersion) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.title = title;
        this.tvCopy = tvCopy;
        this.tvDeviceId = tvDeviceId;
        this.tvDeviceModel = tvDeviceModel;
        this.tvDeviceName = tvDeviceName;
        this.tvFirmwareVersion = tvFirmwareVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBriroLinCameraInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent leaves the root's layout_ attributes unresolved as
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBriroLinCameraInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams only. When attachToParent is true, parent must be non-null
        // because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_tan_ge_camera_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBriroLinCameraInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // With tv_device_model missing, the lookups for layout_content, title, tv_copy and
        // tv_device_id succeed first. The exception then names tv_device_model even if
        // tv_firmware_version is also absent.
        missingId: {
            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The toolbar binding is created here, before the TextView ids are checked.
            IncludeToolbarLayoutBinding titleBinding = IncludeToolbarLayoutBinding.bind(title);

            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_device_id;
            TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceId == null) {
                break missingId;
            }

            id = R.id.tv_device_model;
            TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceModel == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_firmware_version;
            TextView tvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvFirmwareVersion == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast; a different root class throws
            // ClassCastException here.
            return new ActivityBriroLinCameraInfoBinding((LinearLayout) rootView, layoutContent,
                    titleBinding, tvCopy, tvDeviceId, tvDeviceModel, tvDeviceName, tvFirmwareVersion);
        }
        // id holds the lookup that failed, and getResourceName renders it as package:id/entry for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
