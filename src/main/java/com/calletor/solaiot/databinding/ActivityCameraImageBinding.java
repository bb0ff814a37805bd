/*
 * Binds the views of the activity_camera_image layout to typed final fields: a FrameLayout, a
 * recycler view and two included layouts. One include is wrapped in a ViewAdapterEmptyDataBinding
 * and the other in an IncludeToolbarLayoutBinding. The inflate overloads build the tree and pass
 * its root to bind, which resolves the four children in field order and throws with the first
 * missing view's name. getRoot returns the root LinearLayout.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityCameraImageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout layoutDelete;

    @NonNull
    public final ViewAdapterEmptyDataBinding layoutEmpty;

    @NonNull
    public final RecyclerView recyclerViewCameraImageList;

    @NonNull
    public final IncludeToolbarLayoutBinding title;

    public ActivityCameraImageBinding(@NonNull LinearLayout root,
            @NonNull FrameLayout layoutDelete, @NonNull ViewAdapterEmptyDataBinding layoutEmpty,
            @NonNull RecyclerView recyclerViewCameraImageList,
            @NonNull IncludeToolbarLayoutBinding title) {
        this.root = root;
        this.layoutDelete = layoutDelete;
        this.layoutEmpty = layoutEmpty;
        this.recyclerViewCameraImageList = recyclerViewCameraImageList;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCameraImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds to parent only when attachToParent is true, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_camera_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraImageBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before every search lets a break leave it at the missing view's ID.
        missingId: {
            id = R.id.layout_delete;
            FrameLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
            if (layoutDelete == null) {
                break missingId;
            }

            // The empty-data include is fetched as a plain View and null-checked before
            // ViewAdapterEmptyDataBinding.bind wraps it, so the wrapper never sees null.
            id = R.id.layout_empty;
            View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }
            ViewAdapterEmptyDataBinding binding_layoutEmpty = ViewAdapterEmptyDataBinding.bind(layoutEmpty);

            id = R.id.recycler_view_camera_image_list;
            RecyclerView recyclerViewCameraImageList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCameraImageList == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

            // Reached once all four lookups succeed; the cast requires rootView to be a
            // LinearLayout.
            return new ActivityCameraImageBinding((LinearLayout) rootView, layoutDelete,
                    binding_layoutEmpty, recyclerViewCameraImageList, binding_title);
        }
        // Example: if layoutDelete is found but the layout_empty view is not, id is
        // R.id.layout_empty and the message ends with its full resource name; the recycler and
        // toolbar lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
