/*
 * Binds the views of the activity_camera_image_details layout to typed final fields: an ImageView,
 * a ViewPager2 and an included toolbar layout wrapped in an IncludeToolbarLayoutBinding. The
 * inflate overloads build the tree and pass its root to bind, which finds the three children in
 * field order and builds the binding. If a child is missing, bind throws naming the first one not
 * found, and getRoot returns the root LinearLayout.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.R;

public final class ActivityCameraImageDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView imageDelete;

    @NonNull
    public final IncludeToolbarLayoutBinding title;

    @NonNull
    public final ViewPager2 viewPager;

    public ActivityCameraImageDetailsBinding(@NonNull LinearLayout root,
            @NonNull ImageView imageDelete, @NonNull IncludeToolbarLayoutBinding title,
            @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.imageDelete = imageDelete;
        this.title = title;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCameraImageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraImageDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false during inflation; the root is added to parent afterwards only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_camera_image_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraImageDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_delete;
            ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
            if (imageDelete == null) {
                break missingId;
            }

            // The include is null-checked as a plain View before IncludeToolbarLayoutBinding.bind
            // wraps it.
            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Requires rootView to be a LinearLayout.
            return new ActivityCameraImageDetailsBinding((LinearLayout) rootView, imageDelete,
                    binding_title, viewPager);
        }
        // Example: if imageDelete is found but the title view is not, id is R.id.title, the view
        // pager lookup is skipped, and the message ends with the full resource name for title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
