/*
 * Binds the layout activity_wifi_care_bed_modify_icon to typed fields: six LinearLayout sections
 * and the included toolbar. inflate creates the tree, and bind looks up seven children by id, in a
 * fixed order, before calling the constructor. The first id not found makes bind throw with that
 * id in the message, so a returned binding has all eight fields set. Nothing changes after
 * construction.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * Wifi护理床 电动床 修改图标
 */
public final class ActivityWifiCareBedModifyIconBinding implements ViewBinding {
    /**
     * Comes from casting bind's argument, so the layout's top element must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout layoutBedBack;
    @NonNull
    public final LinearLayout layoutBedFoot;
    @NonNull
    public final LinearLayout layoutBedHead;
    @NonNull
    public final LinearLayout layoutBedRotate;
    @NonNull
    public final LinearLayout layoutBedTail;
    @NonNull
    public final LinearLayout layoutWholeBed;
    /**
     * The toolbar is held as its own binding object, built in bind from the view with id title.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding title;

    /**
     * Stores references only, with no lookups or run-time null checks.
     */
    public ActivityWifiCareBedModifyIconBinding(@NonNull LinearLayout rootLayout,
                                                @NonNull LinearLayout layoutBedBack,
                                                @NonNull LinearLayout layoutBedFoot,
                                                @NonNull LinearLayout layoutBedHead,
                                                @NonNull LinearLayout layoutBedRotate,
                                                @NonNull LinearLayout layoutBedTail,
                                                @NonNull LinearLayout layoutWholeBed,
                                                @NonNull IncludeToolbarLayoutBinding title) {
        this.rootLayout = rootLayout;
        this.layoutBedBack = layoutBedBack;
        this.layoutBedFoot = layoutBedFoot;
        this.layoutBedHead = layoutBedHead;
        this.layoutBedRotate = layoutBedRotate;
        this.layoutBedTail = layoutBedTail;
        this.layoutWholeBed = layoutWholeBed;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityWifiCareBedModifyIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent fails at addView. Inflation itself never attaches,
     * so the inflated root, not the parent, reaches bind.
     */
    @NonNull
    public static ActivityWifiCareBedModifyIconBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wifi_care_bed_modify_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a LinearLayout root with all seven ids below it.
     */
    @NonNull
    public static ActivityWifiCareBedModifyIconBinding bind(@NonNull View rootView) {
        // Keeps the last id tried, which after a break is the missing one.
        int id;
        // Each failed lookup breaks out of this block to the throw, skipping the return inside.
        missingId:
        {
            // The first absent id in this order is the one reported. If both layout_bed_head and
            // layout_whole_bed were missing, the message would name layout_bed_head.
            id = R.id.layout_bed_back;
            LinearLayout layoutBedBack = ViewBindings.findChildViewById(rootView, id);
            if (layoutBedBack == null) {
                break missingId;
            }

            id = R.id.layout_bed_foot;
            LinearLayout layoutBedFoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutBedFoot == null) {
                break missingId;
            }

            id = R.id.layout_bed_head;
            LinearLayout layoutBedHead = ViewBindings.findChildViewById(rootView, id);
            if (layoutBedHead == null) {
                break missingId;
            }

            id = R.id.layout_bed_rotate;
            LinearLayout layoutBedRotate = ViewBindings.findChildViewById(rootView, id);
            if (layoutBedRotate == null) {
                break missingId;
            }

            id = R.id.layout_bed_tail;
            LinearLayout layoutBedTail = ViewBindings.findChildViewById(rootView, id);
            if (layoutBedTail == null) {
                break missingId;
            }

            id = R.id.layout_whole_bed;
            LinearLayout layoutWholeBed = ViewBindings.findChildViewById(rootView, id);
            if (layoutWholeBed == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Reached only after the title view was found. Its result becomes the title field.
            IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

            // The unchecked cast throws ClassCastException if the root is not a LinearLayout,
            // after all lookups have passed.
            return new ActivityWifiCareBedModifyIconBinding((LinearLayout) rootView, layoutBedBack,
                    layoutBedFoot, layoutBedHead, layoutBedRotate, layoutBedTail, layoutWholeBed, binding_title);
        }
        // Gives a readable name, such as "com.calletor.solaiot:id/layout_bed_tail", for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is the same for every missing view; only the message differs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
