/*
 * Holds typed references to the views of the layout activity_air_mini_single_control, so callers
 * can reach each view through a field instead of looking it up by ID each time. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up every
 * required child in a fixed order and hands all of them to the constructor. The first ID that is
 * not found stops the lookups, and bind throws a NullPointerException naming that ID's resource.
 * The included title layout gets its own binding from IncludeToolbarMoreLayoutWhiteBinding.bind,
 * and every field is final and set once in the constructor.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * Instances made through bind (and so through either inflate) always have every field non-null,
 * because bind refuses to call the constructor while any required view is missing.
 */
public final class ActivityAirMiniSingleControlBinding implements ViewBinding {
    /**
     * The layout's outermost view. bind casts the view it is given to FrameLayout, so binding a
     * root of any other type fails there with a ClassCastException.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * Each ImageView field is filled from the ID whose snake-case name matches the field name, for
     * example imageAirModeCold from R.id.image_air_mode_cold, and every one of them is required.
     */
    @NonNull
    public final ImageView imageAirModeAutoXeransis;

    @NonNull
    public final ImageView imageAirModeAutomatic;

    @NonNull
    public final ImageView imageAirModeBlow;

    @NonNull
    public final ImageView imageAirModeCold;

    @NonNull
    public final ImageView imageAirModeFloorHeat;

    @NonNull
    public final ImageView imageAirModeHeat;

    @NonNull
    public final ImageView imageAirModeRefreshing;

    @NonNull
    public final ImageView imageAirModeSleep;

    @NonNull
    public final ImageView imageAirModeStrongHeat;

    @NonNull
    public final ImageView imageAirModeXeransis;

    /**
     * Found by R.id.image_air_status and required like the mode images above it.
     */
    @NonNull
    public final ImageView imageAirStatus;

    /**
     * The wind image fields follow the same name-to-ID rule, for example imageAirWindMidLow from
     * R.id.image_air_wind_mid_low.
     */
    @NonNull
    public final ImageView imageAirWindAutomatic;

    @NonNull
    public final ImageView imageAirWindHigh;

    @NonNull
    public final ImageView imageAirWindLow;

    @NonNull
    public final ImageView imageAirWindMid;

    @NonNull
    public final ImageView imageAirWindMidHigh;

    @NonNull
    public final ImageView imageAirWindMidLow;

    /**
     * Filled from R.id.image_temp_plus; imageTempReduce below comes from R.id.image_temp_reduce,
     * and bind requires both.
     */
    @NonNull
    public final ImageView imageTempPlus;

    @NonNull
    public final ImageView imageTempReduce;

    /**
     * The LinearLayout fields named layoutAirMode... are each found by the matching
     * layout_air_mode_... ID. Their declared type must agree with the view class in the layout,
     * because findChildViewById's result is cast to the declared type on assignment.
     */
    @NonNull
    public final LinearLayout layoutAirModeAutoXeransis;

    @NonNull
    public final LinearLayout layoutAirModeAutomatic;

    @NonNull
    public final LinearLayout layoutAirModeBlow;

    @NonNull
    public final LinearLayout layoutAirModeCold;

    @NonNull
    public final LinearLayout layoutAirModeFloorHeat;

    @NonNull
    public final LinearLayout layoutAirModeHeat;

    @NonNull
    public final LinearLayout layoutAirModeRefreshing;

    @NonNull
    public final LinearLayout layoutAirModeSleep;

    @NonNull
    public final LinearLayout layoutAirModeStrongHeat;

    @NonNull
    public final LinearLayout layoutAirModeXeransis;

    /**
     * layoutAirOff is typed FrameLayout while layoutAirOn below is a ConstraintLayout. Changing
     * either view's class in the layout needs the matching type change here, in the constructor
     * and in bind.
     */
    @NonNull
    public final FrameLayout layoutAirOff;

    @NonNull
    public final ConstraintLayout layoutAirOn;

    @NonNull
    public final LinearLayout layoutAirStatus;

    @NonNull
    public final LinearLayout layoutAirWindAutomatic;

    @NonNull
    public final LinearLayout layoutAirWindHigh;

    @NonNull
    public final LinearLayout layoutAirWindLow;

    @NonNull
    public final LinearLayout layoutAirWindMid;

    @NonNull
    public final LinearLayout layoutAirWindMidHigh;

    @NonNull
    public final LinearLayout layoutAirWindMidLow;

    /**
     * The NestedScrollView found by R.id.layout_content.
     */
    @NonNull
    public final NestedScrollView layoutContent;

    /**
     * Typed only as View, so bind checks that a view with R.id.status_bar_view exists but places
     * no demand on its class.
     */
    @NonNull
    public final View statusBarView;

    /**
     * Holds a nested binding rather than a View. The included layout's own children are reached
     * through this object's fields, not through lookups on this class.
     */
    @NonNull
    public final IncludeToolbarMoreLayoutWhiteBinding title;

    /**
     * TextViews found by tv_mode_describe, tv_temp and tv_wind_describe; bind requires all three.
     */
    @NonNull
    public final TextView tvModeDescribe;

    @NonNull
    public final TextView tvTemp;

    @NonNull
    public final TextView tvWindDescribe;

    /**
     * A plain View found by R.id.view_mode_wind; it is the last lookup bind makes.
     */
    @NonNull
    public final View viewModeWind;

    /**
     * Stores each argument as given and checks nothing itself, so the non-null contract rests on
     * bind, which verifies every view before calling here.
     */
    public ActivityAirMiniSingleControlBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView imageAirModeAutoXeransis,
            @NonNull ImageView imageAirModeAutomatic, @NonNull ImageView imageAirModeBlow,
            @NonNull ImageView imageAirModeCold, @NonNull ImageView imageAirModeFloorHeat,
            @NonNull ImageView imageAirModeHeat, @NonNull ImageView imageAirModeRefreshing,
            @NonNull ImageView imageAirModeSleep, @NonNull ImageView imageAirModeStrongHeat,
            @NonNull ImageView imageAirModeXeransis, @NonNull ImageView imageAirStatus,
            @NonNull ImageView imageAirWindAutomatic, @NonNull ImageView imageAirWindHigh,
            @NonNull ImageView imageAirWindLow, @NonNull ImageView imageAirWindMid,
            @NonNull ImageView imageAirWindMidHigh, @NonNull ImageView imageAirWindMidLow,
            @NonNull ImageView imageTempPlus, @NonNull ImageView imageTempReduce,
            @NonNull LinearLayout layoutAirModeAutoXeransis,
            @NonNull LinearLayout layoutAirModeAutomatic, @NonNull LinearLayout layoutAirModeBlow,
            @NonNull LinearLayout layoutAirModeCold, @NonNull LinearLayout layoutAirModeFloorHeat,
            @NonNull LinearLayout layoutAirModeHeat, @NonNull LinearLayout layoutAirModeRefreshing,
            @NonNull LinearLayout layoutAirModeSleep,
            @NonNull LinearLayout layoutAirModeStrongHeat,
            @NonNull LinearLayout layoutAirModeXeransis, @NonNull FrameLayout layoutAirOff,
            @NonNull ConstraintLayout layoutAirOn, @NonNull LinearLayout layoutAirStatus,
            @NonNull LinearLayout layoutAirWindAutomatic, @NonNull LinearLayout layoutAirWindHigh,
            @NonNull LinearLayout layoutAirWindLow, @NonNull LinearLayout layoutAirWindMid,
            @NonNull LinearLayout layoutAirWindMidHigh,
            @NonNull LinearLayout layoutAirWindMidLow, @NonNull NestedScrollView layoutContent,
            @NonNull View statusBarView, @NonNull IncludeToolbarMoreLayoutWhiteBinding title,
            @NonNull TextView tvModeDescribe, @NonNull TextView tvTemp,
            @NonNull TextView tvWindDescribe, @NonNull View viewModeWind) {
        // The arguments are positional, and many share a type, so bind's call must list them in
        // exactly this order. Swapping two LinearLayout arguments would still compile but would
        // bind the wrong views.
        this.rootView = rootView;
        this.imageAirModeAutoXeransis = imageAirModeAutoXeransis;
        this.imageAirModeAutomatic = imageAirModeAutomatic;
        this.imageAirModeBlow = imageAirModeBlow;
        this.imageAirModeCold = imageAirModeCold;
        this.imageAirModeFloorHeat = imageAirModeFloorHeat;
        this.imageAirModeHeat = imageAirModeHeat;
        this.imageAirModeRefreshing = imageAirModeRefreshing;
        this.imageAirModeSleep = imageAirModeSleep;
        this.imageAirModeStrongHeat = imageAirModeStrongHeat;
        this.imageAirModeXeransis = imageAirModeXeransis;
        this.imageAirStatus = imageAirStatus;
        this.imageAirWindAutomatic = imageAirWindAutomatic;
        this.imageAirWindHigh = imageAirWindHigh;
        this.imageAirWindLow = imageAirWindLow;
        this.imageAirWindMid = imageAirWindMid;
        this.imageAirWindMidHigh = imageAirWindMidHigh;
        this.imageAirWindMidLow = imageAirWindMidLow;
        this.imageTempPlus = imageTempPlus;
        this.imageTempReduce = imageTempReduce;
        this.layoutAirModeAutoXeransis = layoutAirModeAutoXeransis;
        this.layoutAirModeAutomatic = layoutAirModeAutomatic;
        this.layoutAirModeBlow = layoutAirModeBlow;
        this.layoutAirModeCold = layoutAirModeCold;
        this.layoutAirModeFloorHeat = layoutAirModeFloorHeat;
        this.layoutAirModeHeat = layoutAirModeHeat;
        this.layoutAirModeRefreshing = layoutAirModeRefreshing;
        this.layoutAirModeSleep = layoutAirModeSleep;
        this.layoutAirModeStrongHeat = layoutAirModeStrongHeat;
        this.layoutAirModeXeransis = layoutAirModeXeransis;
        this.layoutAirOff = layoutAirOff;
        this.layoutAirOn = layoutAirOn;
        this.layoutAirStatus = layoutAirStatus;
        this.layoutAirWindAutomatic = layoutAirWindAutomatic;
        this.layoutAirWindHigh = layoutAirWindHigh;
        this.layoutAirWindLow = layoutAirWindLow;
        this.layoutAirWindMid = layoutAirWindMid;
        this.layoutAirWindMidHigh = layoutAirWindMidHigh;
        this.layoutAirWindMidLow = layoutAirWindMidLow;
        this.layoutContent = layoutContent;
        this.statusBarView = statusBarView;
        this.title = title;
        this.tvModeDescribe = tvModeDescribe;
        this.tvTemp = tvTemp;
        this.tvWindDescribe = tvWindDescribe;
        this.viewModeWind = viewModeWind;
    }

    /**
     * Returns the root passed to the constructor, the view an Activity would give to
     * setContentView.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout parameters from the XML
     * are not resolved against any parent.
     */
    @NonNull
    public static ActivityAirMiniSingleControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent supplies layout parameters for the root even when attachToParent is false.
     * The parent must be non-null whenever attachToParent is true.
     */
    @NonNull
    public static ActivityAirMiniSingleControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater so that inflate returns the layout's own root rather
        // than the parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.activity_air_mini_single_control, parent, false);
        // Attaching by hand after inflating keeps the root as the value handed to bind. With a
        // null parent and attachToParent true, addView is called on null and throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any NullPointerException from a missing view propagates to the caller unchanged; by then
        // the root has already been added to the parent when attachToParent was true.
        return bind(root);
    }

    /**
     * Looks up every required view below rootView in a fixed order, then builds the binding from
     * them. It returns only when all lookups succeed and otherwise throws.
     */
    @NonNull
    public static ActivityAirMiniSingleControlBinding bind(@NonNull View rootView) {
        // Always holds the ID of the most recent lookup, so after a break it identifies the view
        // that was not found.
        int id;
        // A labeled block lets any failed lookup skip both the remaining lookups and the return,
        // landing on the throw after the block.
        missingId: {
            // findChildViewById searches the children of rootView, not rootView itself. For
            // example, if image_air_mode_blow is absent, the first two lookups succeed, id then
            // holds R.id.image_air_mode_blow, and no later ID is tried.
            id = R.id.image_air_mode_auto_xeransis;
            ImageView imageAirModeAutoXeransis = ViewBindings.findChildViewById(rootView, id);
            if (imageAirModeAutoXeransis == null) {
                break missingId;
            }
            id = R.id.image_air_mode_automatic;
            ImageView imageAirModeAutomatic = ViewBindings.findChildViewById(rootView, id);
            if (imageAirModeAutomatic == null) {
                break missingId;
            }
            id = R.id.image_air_mode_blow;
            ImageView imageAirModeBlow = ViewBindings.findChildViewById(rootView, id);
            if (imageAirModeBlow == null) {
                break missingId;
            }
            id = R.id.image_air_mode_cold;
            ImageView imageAirModeCold = ViewBindings.findChildViewById(rootView, id);
            if (imageAirModeCold == null) {
                break missingId;
            }
            id = R.id.image_air_mode_floor_heat;
            ImageView imageAirModeFloorHeat = ViewBindings.findChildViewById(rootView, id);
            if (imageAirModeFloorHeat == null) {
                break missingId;
            }
            id = R.id.image_air_mode_heat;
            ImageView imageAirModeHeat = ViewBindings.findChildViewById(rootView, id);
            if (imageAirModeHeat == null) {
                break missingId;
            }
            id = R.id.image_air_mode_refreshing;
            ImageView imageAirModeRefreshing = ViewBindings.findChildViewById(rootView, id);
            if (imageAirModeRefreshing == null) {
                break missingId;
            }
            id = R.id.image_air_mode_sleep;
            ImageView imageAirModeSleep = ViewBindings.findChildViewById(rootView, id);
            if (imageAirModeSleep == null) {
                break missingId;
            }
            id = R.id.image_air_mode_strong_heat;
            ImageView imageAirModeStrongHeat = ViewBindings.findChildViewById(rootView, id);
            if (imageAirModeStrongHeat == null) {
                break missingId;
            }
            id = R.id.image_air_mode_xeransis;
            ImageView imageAirModeXeransis = ViewBindings.findChildViewById(rootView, id);
            if (imageAirModeXeransis == null) {
                break missingId;
            }
            id = R.id.image_air_status;
            ImageView imageAirStatus = ViewBindings.findChildViewById(rootView, id);
            if (imageAirStatus == null) {
                break missingId;
            }
            id = R.id.image_air_wind_automatic;
            ImageView imageAirWindAutomatic = ViewBindings.findChildViewById(rootView, id);
            if (imageAirWindAutomatic == null) {
                break missingId;
            }
            id = R.id.image_air_wind_high;
            ImageView imageAirWindHigh = ViewBindings.findChildViewById(rootView, id);
            if (imageAirWindHigh == null) {
                break missingId;
            }
            id = R.id.image_air_wind_low;
            ImageView imageAirWindLow = ViewBindings.findChildViewById(rootView, id);
            if (imageAirWindLow == null) {
                break missingId;
            }
            id = R.id.image_air_wind_mid;
            ImageView imageAirWindMid = ViewBindings.findChildViewById(rootView, id);
            if (imageAirWindMid == null) {
                break missingId;
            }
            id = R.id.image_air_wind_mid_high;
            ImageView imageAirWindMidHigh = ViewBindings.findChildViewById(rootView, id);
            if (imageAirWindMidHigh == null) {
                break missingId;
            }
            id = R.id.image_air_wind_mid_low;
            ImageView imageAirWindMidLow = ViewBindings.findChildViewById(rootView, id);
            if (imageAirWindMidLow == null) {
                break missingId;
            }
            id = R.id.image_temp_plus;
            ImageView imageTempPlus = ViewBindings.findChildViewById(rootView, id);
            if (imageTempPlus == null) {
                break missingId;
            }
            id = R.id.image_temp_reduce;
            ImageView imageTempReduce = ViewBindings.findChildViewById(rootView, id);
            if (imageTempReduce == null) {
                break missingId;
            }
            id = R.id.layout_air_mode_auto_xeransis;
            LinearLayout layoutAirModeAutoXeransis = ViewBindings.findChildViewById(rootView, id);
            if (layoutAirModeAutoXeransis == null) {
                break missingId;
            }
            id = R.id.layout_air_mode_automatic;
            LinearLayout layoutAirModeAutomatic = ViewBindings.findChildViewById(rootView, id);
            if (layoutAirModeAutomatic == null) {
                break missingId;
            }
            id = R.id.layout_air_mode_blow;
            LinearLayout layoutAirModeBlow = ViewBindings.findChildViewById(rootView, id);
            if (layoutAirModeBlow == null) {
                break missingId;
            }
            id = R.id.layout_air_mode_cold;
            LinearLayout layoutAirModeCold = ViewBindings.findChildViewById(rootView, id);
            if (layoutAirModeCold == null) {
                break missingId;
            }
            id = R.id.layout_air_mode_floor_heat;
            LinearLayout layoutAirModeFloorHeat = ViewBindings.findChildViewById(rootView, id);
            if (layoutAirModeFloorHeat == null) {
                break missingId;
            }
            id = R.id.layout_air_mode_heat;
            LinearLayout layoutAirModeHeat = ViewBindings.findChildViewById(rootView, id);
            if (layoutAirModeHeat == null) {
                break missingId;
            }
            id = R.id.layout_air_mode_refreshing;
            LinearLayout layoutAirModeRefreshing = ViewBindings.findChildViewById(rootView, id);
            if (layoutAirModeRefreshing == null) {
                break missingId;
            }
            id = R.id.layout_air_mode_sleep;
            LinearLayout layoutAirModeSleep = ViewBindings.findChildViewById(rootView, id);
            if (layoutAirModeSleep == null) {
                break missingId;
            }
            id = R.id.layout_air_mode_strong_heat;
            LinearLayout layoutAirModeStrongHeat = ViewBindings.findChildViewById(rootView, id);
            if (layoutAirModeStrongHeat == null) {
                break missingId;
            }
            id = R.id.layout_air_mode_xeransis;
            LinearLayout layoutAirModeXeransis = ViewBindings.findChildViewById(rootView, id);
            if (layoutAirModeXeransis == null) {
                break missingId;
            }
            // Assigned to a FrameLayout variable, so a view of an incompatible class under
            // R.id.layout_air_off fails with a ClassCastException here rather than through the
            // break.
            id = R.id.layout_air_off;
            FrameLayout layoutAirOff = ViewBindings.findChildViewById(rootView, id);
            if (layoutAirOff == null) {
                break missingId;
            }
            // Same typing rule as the previous lookup, with ConstraintLayout as the required
            // class.
            id = R.id.layout_air_on;
            ConstraintLayout layoutAirOn = ViewBindings.findChildViewById(rootView, id);
            if (layoutAirOn == null) {
                break missingId;
            }
            id = R.id.layout_air_status;
            LinearLayout layoutAirStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutAirStatus == null) {
                break missingId;
            }
            id = R.id.layout_air_wind_automatic;
            LinearLayout layoutAirWindAutomatic = ViewBindings.findChildViewById(rootView, id);
            if (layoutAirWindAutomatic == null) {
                break missingId;
            }
            id = R.id.layout_air_wind_high;
            LinearLayout layoutAirWindHigh = ViewBindings.findChildViewById(rootView, id);
            if (layoutAirWindHigh == null) {
                break missingId;
            }
            id = R.id.layout_air_wind_low;
            LinearLayout layoutAirWindLow = ViewBindings.findChildViewById(rootView, id);
            if (layoutAirWindLow == null) {
                break missingId;
            }
            id = R.id.layout_air_wind_mid;
            LinearLayout layoutAirWindMid = ViewBindings.findChildViewById(rootView, id);
            if (layoutAirWindMid == null) {
                break missingId;
            }
            id = R.id.layout_air_wind_mid_high;
            LinearLayout layoutAirWindMidHigh = ViewBindings.findChildViewById(rootView, id);
            if (layoutAirWindMidHigh == null) {
                break missingId;
            }
            id = R.id.layout_air_wind_mid_low;
            LinearLayout layoutAirWindMidLow = ViewBindings.findChildViewById(rootView, id);
            if (layoutAirWindMidLow == null) {
                break missingId;
            }
            id = R.id.layout_content;
            NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }
            id = R.id.status_bar_view;
            View statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }
            // Only checks that the included layout's root exists; its inner views are checked by
            // the nested bind on the next line.
            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind leaves this method directly, without
            // reaching the throw below, and the lookups after it are skipped.
            IncludeToolbarMoreLayoutWhiteBinding binding_title = IncludeToolbarMoreLayoutWhiteBinding.bind(title);
            id = R.id.tv_mode_describe;
            TextView tvModeDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvModeDescribe == null) {
                break missingId;
            }
            id = R.id.tv_temp;
            TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }
            id = R.id.tv_wind_describe;
            TextView tvWindDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvWindDescribe == null) {
                break missingId;
            }
            // The final lookup; once it succeeds, every view the constructor needs has been found.
            id = R.id.view_mode_wind;
            View viewModeWind = ViewBindings.findChildViewById(rootView, id);
            if (viewModeWind == null) {
                break missingId;
            }
            // rootView is cast to FrameLayout only here, after all lookups have passed. The
            // argument list must mirror the constructor's parameter order one for one.
            return new ActivityAirMiniSingleControlBinding((FrameLayout) rootView, imageAirModeAutoXeransis, imageAirModeAutomatic, imageAirModeBlow, imageAirModeCold, imageAirModeFloorHeat, imageAirModeHeat, imageAirModeRefreshing, imageAirModeSleep, imageAirModeStrongHeat, imageAirModeXeransis, imageAirStatus, imageAirWindAutomatic, imageAirWindHigh, imageAirWindLow, imageAirWindMid, imageAirWindMidHigh, imageAirWindMidLow, imageTempPlus, imageTempReduce, layoutAirModeAutoXeransis, layoutAirModeAutomatic, layoutAirModeBlow, layoutAirModeCold, layoutAirModeFloorHeat, layoutAirModeHeat, layoutAirModeRefreshing, layoutAirModeSleep, layoutAirModeStrongHeat, layoutAirModeXeransis, layoutAirOff, layoutAirOn, layoutAirStatus, layoutAirWindAutomatic, layoutAirWindHigh, layoutAirWindLow, layoutAirWindMid, layoutAirWindMidHigh, layoutAirWindMidLow, layoutContent, statusBarView, binding_title, tvModeDescribe, tvTemp, tvWindDescribe, viewModeWind);
        }
        // The ID is turned back into its resource name for the message, for example
        // "com.calletor.solaiot:id/tv_temp". This is reached only through a break from the block
        // above.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so neither this method nor either inflate declares
        // it, and callers see it only at run time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
