/*
 * Binds the sub-port selection screen: three ImageViews and three RelativeLayouts, one pair per
 * sub-port count, plus the shared toolbar, under a LinearLayout root. Callers either inflate
 * through this class or hand an existing tree to bind. bind resolves all seven children in a fixed
 * order. It either returns a binding with every field set or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityWifiSwitchModifySubPortBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The image and layout fields come in matching pairs named one, two and three; each pair is
     * resolved from its own id.
     */
    @NonNull
    public final ImageView imageOneSubPort;

    @NonNull
    public final ImageView imageThreeSubPort;

    @NonNull
    public final ImageView imageTwoSubPort;

    @NonNull
    public final RelativeLayout layoutOneSubPort;

    @NonNull
    public final RelativeLayout layoutThreeSubPort;

    @NonNull
    public final RelativeLayout layoutTwoSubPort;

    /**
     * A nested binding for the included toolbar rather than a plain View.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding title;

    /**
     * Parameters are ordered one, three, two within each group, and bind passes its values in that
     * same order. Swapping two arguments of the same type would still compile but cross the
     * fields.
     */
    public ActivityWifiSwitchModifySubPortBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageOneSubPort, @NonNull ImageView imageThreeSubPort,
            @NonNull ImageView imageTwoSubPort, @NonNull RelativeLayout layoutOneSubPort,
            @NonNull RelativeLayout layoutThreeSubPort, @NonNull RelativeLayout layoutTwoSubPort,
            @NonNull IncludeToolbarLayoutBinding title) {
        this.rootView = rootView;
        this.imageOneSubPort = imageOneSubPort;
        this.imageThreeSubPort = imageThreeSubPort;
        this.imageTwoSubPort = imageTwoSubPort;
        this.layoutOneSubPort = layoutOneSubPort;
        this.layoutThreeSubPort = layoutThreeSubPort;
        this.layoutTwoSubPort = layoutTwoSubPort;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWifiSwitchModifySubPortBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to take layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWifiSwitchModifySubPortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach argument is always false, so the call returns the layout root for bind.
        // Attaching, if asked for, happens below.
        View root = inflater.inflate(R.layout.activity_wifi_switch_modify_sub_port, parent, false);
        // When this flag is true the parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWifiSwitchModifySubPortBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run images one, three, two, then layouts one, three, two, then the toolbar. id
        // is assigned before each lookup so the failure exit names the view that broke the chain.
        missingId: {
            id = R.id.image_one_sub_port;
            ImageView imageOneSubPort = ViewBindings.findChildViewById(rootView, id);
            if (imageOneSubPort == null) {
                break missingId;
            }

            id = R.id.image_three_sub_port;
            ImageView imageThreeSubPort = ViewBindings.findChildViewById(rootView, id);
            if (imageThreeSubPort == null) {
                break missingId;
            }

            id = R.id.image_two_sub_port;
            ImageView imageTwoSubPort = ViewBindings.findChildViewById(rootView, id);
            if (imageTwoSubPort == null) {
                break missingId;
            }

            id = R.id.layout_one_sub_port;
            RelativeLayout layoutOneSubPort = ViewBindings.findChildViewById(rootView, id);
            if (layoutOneSubPort == null) {
                break missingId;
            }

            id = R.id.layout_three_sub_port;
            RelativeLayout layoutThreeSubPort = ViewBindings.findChildViewById(rootView, id);
            if (layoutThreeSubPort == null) {
                break missingId;
            }

            id = R.id.layout_two_sub_port;
            RelativeLayout layoutTwoSubPort = ViewBindings.findChildViewById(rootView, id);
            if (layoutTwoSubPort == null) {
                break missingId;
            }

            // Checked last, so a missing toolbar is reported only when all six port views were
            // found.
            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The toolbar's inner views are resolved by IncludeToolbarLayoutBinding.bind, not by
            // this method.
            IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

            // Reached only after all seven lookups succeed. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ActivityWifiSwitchModifySubPortBinding((LinearLayout) rootView,
                    imageOneSubPort, imageThreeSubPort, imageTwoSubPort, layoutOneSubPort,
                    layoutThreeSubPort, layoutTwoSubPort, binding_title);
        }
        // Example: if layout_two_sub_port is missing, the first five lookups succeed and the sixth
        // breaks with id equal to R.id.layout_two_sub_port. That full resource name then ends the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
