/*
 * Binds the activity_camera_reset layout, which needs only an AppCompatButton with ID btn_next and
 * the included toolbar under a LinearLayout root. inflate creates the layout and passes its root
 * to bind. bind returns the binding or throws, naming the missing view.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityCameraResetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnNext;
    @NonNull
    public final IncludeToolbarLayoutBinding title;

    public ActivityCameraResetBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnNext,
                                       @NonNull IncludeToolbarLayoutBinding title) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.title = title;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraResetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind gets the inflated root rather than the parent; a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_camera_reset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraResetBinding bind(@NonNull View rootView) {
        // btn_next is checked before title, so if both are absent only btn_next is named.
        int id = R.id.btn_next;
        AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
        if (btnNext != null) {
            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                IncludeToolbarLayoutBinding titleBinding = IncludeToolbarLayoutBinding.bind(title);
                // Reached after both lookups succeed; rootView must be a LinearLayout for the
                // cast.
                return new ActivityCameraResetBinding((LinearLayout) rootView, btnNext, titleBinding);
            }
        }
        // id holds whichever of the two IDs failed its check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
