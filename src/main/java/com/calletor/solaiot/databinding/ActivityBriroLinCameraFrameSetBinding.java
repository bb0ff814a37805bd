/*
 * Inflates activity_tan_ge_camera_frame_set and binds its LinearLayout root to five children: two
 * LinearLayouts, a RelativeLayout, a TextView and the included toolbar. The toolbar is exposed as
 * an IncludeToolbarLayoutBinding rather than a View. Every inflate path goes through bind. bind
 * either returns an instance whose fields were all found or throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityBriroLinCameraFrameSetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutContent;

    /**
     * The only RelativeLayout field. The layout must use that class, or a subclass, under
     * layout_content_display, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout layoutContentDisplay;

    @NonNull
    public final LinearLayout layoutScreenRotation;

    /**
     * Built in bind by wrapping the view found under R.id.title, so its own fields come from the
     * included toolbar layout.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding title;

    @NonNull
    public final TextView tvScreenRotation;

    public ActivityBriroLinCameraFrameSetBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutContent, @NonNull RelativeLayout layoutContentDisplay,
            @NonNull LinearLayout layoutScreenRotation, @NonNull IncludeToolbarLayoutBinding title,
            @NonNull TextView tvScreenRotation) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.layoutContentDisplay = layoutContentDisplay;
        this.layoutScreenRotation = layoutScreenRotation;
        this.title = title;
        this.tvScreenRotation = tvScreenRotation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBriroLinCameraFrameSetBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not applied as LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBriroLinCameraFrameSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends LayoutParams but is not attached here. attachToParent true needs a non-null
        // parent, because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_tan_ge_camera_frame_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBriroLinCameraFrameSetBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // If layout_screen_rotation is absent, the two earlier lookups succeed, id is left at
        // layout_screen_rotation, and the message names that id even when later ids are also
        // missing.
        missingId: {
            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_content_display;
            RelativeLayout layoutContentDisplay = ViewBindings.findChildViewById(rootView, id);
            if (layoutContentDisplay == null) {
                break missingId;
            }

            id = R.id.layout_screen_rotation;
            LinearLayout layoutScreenRotation = ViewBindings.findChildViewById(rootView, id);
            if (layoutScreenRotation == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Wrapping runs before tv_screen_rotation is looked up, so the toolbar binding is
            // built even when a later id turns out to be missing.
            IncludeToolbarLayoutBinding titleBinding = IncludeToolbarLayoutBinding.bind(title);

            id = R.id.tv_screen_rotation;
            TextView tvScreenRotation = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenRotation == null) {
                break missingId;
            }

            // Requires the inflated root to be a LinearLayout; otherwise this cast throws
            // ClassCastException.
            return new ActivityBriroLinCameraFrameSetBinding((LinearLayout) rootView, layoutContent,
                    layoutContentDisplay, layoutScreenRotation, titleBinding, tvScreenRotation);
        }
        // Only reached through break, so id is the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
