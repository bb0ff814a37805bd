/*
 * Inflates activity_tan_ge_camera_lighting and binds its LinearLayout root to three LinearLayouts,
 * two TextViews and the included toolbar, exposed as an IncludeToolbarLayoutBinding. Both inflate
 * overloads pass the new tree to bind. bind checks the six ids in alphabetical order and returns
 * an instance only when all are present. Otherwise it throws a NullPointerException naming the
 * first absent id. The fields are final, so a different tree needs its own call to bind.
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

public final class ActivityBriroLinCameraLightingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final LinearLayout layoutLightingMode;

    @NonNull
    public final LinearLayout layoutNightVisionMode;

    /**
     * Holds the binding of the included toolbar, created in bind from the view under R.id.title.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding title;

    @NonNull
    public final TextView tvLightingMode;

    @NonNull
    public final TextView tvNightVisionMode;

    /**
     * Argument order mirrors the lookups in bind. Keep it aligned, since the LinearLayout and
     * TextView parameters can be swapped without a compile error.
     */
    public ActivityBriroLinCameraLightingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutLightingMode,
            @NonNull LinearLayout layoutNightVisionMode, @NonNull IncludeToolbarLayoutBinding title,
            @NonNull TextView tvLightingMode, @NonNull TextView tvNightVisionMode) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.layoutLightingMode = layoutLightingMode;
        this.layoutNightVisionMode = layoutNightVisionMode;
        this.title = title;
        this.tvLightingMode = tvLightingMode;
        this.tvNightVisionMode = tvNightVisionMode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBriroLinCameraLightingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied as LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBriroLinCameraLightingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides LayoutParams without attaching. attachToParent true requires a non-null
        // parent, because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_tan_ge_camera_lighting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBriroLinCameraLightingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // If layout_night_vision_mode is missing, the two lookups before it succeed, id stays at
        // layout_night_vision_mode, and later ids such as tv_lighting_mode are never checked.
        missingId: {
            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_lighting_mode;
            LinearLayout layoutLightingMode = ViewBindings.findChildViewById(rootView, id);
            if (layoutLightingMode == null) {
                break missingId;
            }

            id = R.id.layout_night_vision_mode;
            LinearLayout layoutNightVisionMode = ViewBindings.findChildViewById(rootView, id);
            if (layoutNightVisionMode == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The included toolbar is wrapped here, before the TextView ids are resolved.
            IncludeToolbarLayoutBinding titleBinding = IncludeToolbarLayoutBinding.bind(title);

            id = R.id.tv_lighting_mode;
            TextView tvLightingMode = ViewBindings.findChildViewById(rootView, id);
            if (tvLightingMode == null) {
                break missingId;
            }

            id = R.id.tv_night_vision_mode;
            TextView tvNightVisionMode = ViewBindings.findChildViewById(rootView, id);
            if (tvNightVisionMode == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast; any other root class throws
            // ClassCastException rather than reaching the missing-id message.
            return new ActivityBriroLinCameraLightingBinding((LinearLayout) rootView, layoutContent,
                    layoutLightingMode, layoutNightVisionMode, titleBinding, tvLightingMode,
                    tvNightVisionMode);
        }
        // Reached only through break, so id is the first lookup that returned null, rendered as a
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
