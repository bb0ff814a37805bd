/*
 * Gathers typed references to the views of one inflated layout so callers can reach them without
 * looking each one up themselves. The inflate overloads build the view tree from
 * R.layout.activity_test_custom_learn_air_conditioner_step_1 and then hand its root to bind, which
 * is also the entry point when a view tree already exists. bind looks up every required id in a
 * fixed order and passes the results to the constructor. It stops at the first id that is not
 * found and throws a NullPointerException naming that id. The nested title view is turned into its
 * own IncludeToolbarLayoutBinding rather than stored as a plain view.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * Holds nothing but final references assigned once in the constructor, so an instance never
 * changes after bind returns it; everything it offers is those fields plus getRoot.
 */
public final class ActivityTestCustomLearnAirConditionerStep1Binding implements ViewBinding {
    /**
     * Root of the bound tree; bind fills it by casting the view it was given, so the layout's top
     * element must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The two buttons are found by the ids btn_restore_default and btn_start_study; like every
     * field here, a layout without either id makes bind fail instead of leaving the field null.
     */
    @NonNull
    public final AppCompatButton btnRestoreDefault;

    @NonNull
    public final AppCompatButton btnStartStudy;

    /**
     * One ImageView for each of the five mode groups (auto, blow, cold, heat, xeransis) and one
     * for each of the two power groups, seven in all.
     */
    @NonNull
    public final ImageView imageAutoMode;

    @NonNull
    public final ImageView imageBlowMode;

    @NonNull
    public final ImageView imageColdMode;

    @NonNull
    public final ImageView imageHeatMode;

    @NonNull
    public final ImageView imagePowerClose;

    @NonNull
    public final ImageView imagePowerOpen;

    @NonNull
    public final ImageView imageXeransisMode;

    /**
     * Each of the five mode groups has the same shape: a LinearLayout, a Temp RelativeLayout, a
     * Wind RelativeLayout, plus the matching image and the two TextViews declared further down.
     */
    @NonNull
    public final LinearLayout layoutAutoMode;

    @NonNull
    public final RelativeLayout layoutAutoModeTemp;

    @NonNull
    public final RelativeLayout layoutAutoModeWind;

    @NonNull
    public final LinearLayout layoutBlowMode;

    @NonNull
    public final RelativeLayout layoutBlowModeTemp;

    @NonNull
    public final RelativeLayout layoutBlowModeWind;

    @NonNull
    public final LinearLayout layoutColdMode;

    @NonNull
    public final RelativeLayout layoutColdModeTemp;

    @NonNull
    public final RelativeLayout layoutColdModeWind;

    @NonNull
    public final LinearLayout layoutHeatMode;

    @NonNull
    public final RelativeLayout layoutHeatModeTemp;

    @NonNull
    public final RelativeLayout layoutHeatModeWind;

    /**
     * Unlike the mode groups, the two power groups have no Temp or Wind layouts or TextViews, only
     * a LinearLayout and an ImageView each.
     */
    @NonNull
    public final LinearLayout layoutPowerClose;

    @NonNull
    public final LinearLayout layoutPowerOpen;

    @NonNull
    public final LinearLayout layoutXeransisMode;

    @NonNull
    public final RelativeLayout layoutXeransisModeTemp;

    @NonNull
    public final RelativeLayout layoutXeransisModeWind;

    /**
     * Typed as a binding rather than a View: bind finds the view with id title and wraps it with
     * IncludeToolbarLayoutBinding.bind before storing it here.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding title;

    /**
     * Ten TextViews, one Temp and one Wind per mode group, mirroring the Temp and Wind
     * RelativeLayouts above.
     */
    @NonNull
    public final TextView tvAutoModeTemp;

    @NonNull
    public final TextView tvAutoModeWind;

    @NonNull
    public final TextView tvBlowModeTemp;

    @NonNull
    public final TextView tvBlowModeWind;

    @NonNull
    public final TextView tvColdModeTemp;

    @NonNull
    public final TextView tvColdModeWind;

    @NonNull
    public final TextView tvHeatModeTemp;

    @NonNull
    public final TextView tvHeatModeWind;

    @NonNull
    public final TextView tvXeransisModeTemp;

    @NonNull
    public final TextView tvXeransisModeWind;

    /**
     * Takes views that are already resolved and does no lookup or null check of its own; bind is
     * the path that guarantees each argument is non-null. The parameter order must stay in step
     * with the argument list in bind's final call, because many neighbouring parameters share a
     * type and a swap would still compile.
     */
    public ActivityTestCustomLearnAirConditionerStep1Binding(@NonNull LinearLayout rootView,
                                                              @NonNull AppCompatButton btnRestoreDefault, @NonNull AppCompatButton btnStartStudy,
                                                              @NonNull ImageView imageAutoMode, @NonNull ImageView imageBlowMode,
                                                              @NonNull ImageView imageColdMode, @NonNull ImageView imageHeatMode,
                                                              @NonNull ImageView imagePowerClose, @NonNull ImageView imagePowerOpen,
                                                              @NonNull ImageView imageXeransisMode, @NonNull LinearLayout layoutAutoMode,
                                                              @NonNull RelativeLayout layoutAutoModeTemp,
                                                              @NonNull RelativeLayout layoutAutoModeWind,
                                                              @NonNull LinearLayout layoutBlowMode,
                                                              @NonNull RelativeLayout layoutBlowModeTemp,
                                                              @NonNull RelativeLayout layoutBlowModeWind,
                                                              @NonNull LinearLayout layoutColdMode,
                                                              @NonNull RelativeLayout layoutColdModeTemp,
                                                              @NonNull RelativeLayout layoutColdModeWind,
                                                              @NonNull LinearLayout layoutHeatMode,
                                                              @NonNull RelativeLayout layoutHeatModeTemp,
                                                              @NonNull RelativeLayout layoutHeatModeWind,
                                                              @NonNull LinearLayout layoutPowerClose, @NonNull LinearLayout layoutPowerOpen,
                                                              @NonNull LinearLayout layoutXeransisMode,
                                                              @NonNull RelativeLayout layoutXeransisModeTemp,
                                                              @NonNull RelativeLayout layoutXeransisModeWind,
                                                              @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvAutoModeTemp,
                                                              @NonNull TextView tvAutoModeWind, @NonNull TextView tvBlowModeTemp,
                                                              @NonNull TextView tvBlowModeWind, @NonNull TextView tvColdModeTemp,
                                                              @NonNull TextView tvColdModeWind, @NonNull TextView tvHeatModeTemp,
                                                              @NonNull TextView tvHeatModeWind, @NonNull TextView tvXeransisModeTemp,
                                                              @NonNull TextView tvXeransisModeWind) {
        // Plain field assignments; no copying or validation happens here, so each field refers to
        // the exact view object found in the tree.
        this.rootView = rootView;
        this.btnRestoreDefault = btnRestoreDefault;
        this.btnStartStudy = btnStartStudy;
        this.imageAutoMode = imageAutoMode;
        this.imageBlowMode = imageBlowMode;
        this.imageColdMode = imageColdMode;
        this.imageHeatMode = imageHeatMode;
        this.imagePowerClose = imagePowerClose;
        this.imagePowerOpen = imagePowerOpen;
        this.imageXeransisMode = imageXeransisMode;
        this.layoutAutoMode = layoutAutoMode;
        this.layoutAutoModeTemp = layoutAutoModeTemp;
        this.layoutAutoModeWind = layoutAutoModeWind;
        this.layoutBlowMode = layoutBlowMode;
        this.layoutBlowModeTemp = layoutBlowModeTemp;
        this.layoutBlowModeWind = layoutBlowModeWind;
        this.layoutColdMode = layoutColdMode;
        this.layoutColdModeTemp = layoutColdModeTemp;
        this.layoutColdModeWind = layoutColdModeWind;
        this.layoutHeatMode = layoutHeatMode;
        this.layoutHeatModeTemp = layoutHeatModeTemp;
        this.layoutHeatModeWind = layoutHeatModeWind;
        this.layoutPowerClose = layoutPowerClose;
        this.layoutPowerOpen = layoutPowerOpen;
        this.layoutXeransisMode = layoutXeransisMode;
        this.layoutXeransisModeTemp = layoutXeransisModeTemp;
        this.layoutXeransisModeWind = layoutXeransisModeWind;
        this.title = title;
        this.tvAutoModeTemp = tvAutoModeTemp;
        this.tvAutoModeWind = tvAutoModeWind;
        this.tvBlowModeTemp = tvBlowModeTemp;
        this.tvBlowModeWind = tvBlowModeWind;
        this.tvColdModeTemp = tvColdModeTemp;
        this.tvColdModeWind = tvColdModeWind;
        this.tvHeatModeTemp = tvHeatModeTemp;
        this.tvHeatModeWind = tvHeatModeWind;
        this.tvXeransisModeTemp = tvXeransisModeTemp;
        this.tvXeransisModeWind = tvXeransisModeWind;
    }

    /**
     * Part of the ViewBinding contract; returns the same LinearLayout that bind cast from its
     * argument, which is the view a caller would place on screen.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the field rather than looking anything up again, so repeated calls always give
        // the same object.
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attachment; with a null parent the inflater has
     * no container from which to build layout parameters for the root.
     */
    @NonNull
    public static ActivityTestCustomLearnAirConditionerStep1Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument overload, so both entry points end in the same bind
        // call.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the view is added through
     * parent.addView; with false, parent only informs inflation.
     */
    @NonNull
    public static ActivityTestCustomLearnAirConditionerStep1Binding inflate(@NonNull LayoutInflater inflater,
                                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false: the inflater then returns the layout's own
        // root rather than the parent, and that root is what bind needs to cast to LinearLayout.
        View root = inflater.inflate(R.layout.activity_test_custom_learn_air_conditioner_step_1, parent, false);
        // Attaching by hand after inflation gives the same placement as letting the inflater
        // attach, while keeping root pointing at the inflated layout.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every lookup, the null checks and the possible exception happen inside bind, so an
        // inflate call can throw the same NullPointerException.
        return bind(root);
    }

    /**
     * Resolves each view by id beneath rootView and returns a fully populated binding, or throws
     * if any required id is absent; it does not inflate anything, so it also works on a tree built
     * elsewhere.
     */
    @NonNull
    public static ActivityTestCustomLearnAirConditionerStep1Binding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup just failed; the error message at the end is built from it.
        int id;
        // Labeled block used as an early exit: any lookup that returns null breaks out past the
        // return statement and falls through to the throw.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss. For example, if
            // btn_restore_default is found but btn_start_study is not, id equals
            // R.id.btn_start_study at the break and only that name is reported, even if later ids
            // are missing too.
            id = R.id.btn_restore_default;
            // ViewBindings.findChildViewById searches below rootView and returns null when no
            // matching view exists, which is the signal every following check relies on.
            AppCompatButton btnRestoreDefault = ViewBindings.findChildViewById(rootView, id);
            if (btnRestoreDefault == null) {
                break missingId;
            }

            id = R.id.btn_start_study;
            AppCompatButton btnStartStudy = ViewBindings.findChildViewById(rootView, id);
            if (btnStartStudy == null) {
                break missingId;
            }

            id = R.id.image_auto_mode;
            ImageView imageAutoMode = ViewBindings.findChildViewById(rootView, id);
            if (imageAutoMode == null) {
                break missingId;
            }

            id = R.id.image_blow_mode;
            ImageView imageBlowMode = ViewBindings.findChildViewById(rootView, id);
            if (imageBlowMode == null) {
                break missingId;
            }

            id = R.id.image_cold_mode;
            ImageView imageColdMode = ViewBindings.findChildViewById(rootView, id);
            if (imageColdMode == null) {
                break missingId;
            }

            id = R.id.image_heat_mode;
            ImageView imageHeatMode = ViewBindings.findChildViewById(rootView, id);
            if (imageHeatMode == null) {
                break missingId;
            }

            id = R.id.image_power_close;
            ImageView imagePowerClose = ViewBindings.findChildViewById(rootView, id);
            if (imagePowerClose == null) {
                break missingId;
            }

            id = R.id.image_power_open;
            ImageView imagePowerOpen = ViewBindings.findChildViewById(rootView, id);
            if (imagePowerOpen == null) {
                break missingId;
            }

            id = R.id.image_xeransis_mode;
            ImageView imageXeransisMode = ViewBindings.findChildViewById(rootView, id);
            if (imageXeransisMode == null) {
                break missingId;
            }

            // The mode-group containers come after the seven images; the same
            // null-check-then-break step repeats for each of them.
            id = R.id.layout_auto_mode;
            LinearLayout layoutAutoMode = ViewBindings.findChildViewById(rootView, id);
            if (layoutAutoMode == null) {
                break missingId;
            }

            id = R.id.layout_auto_mode_temp;
            RelativeLayout layoutAutoModeTemp = ViewBindings.findChildViewById(rootView, id);
            if (layoutAutoModeTemp == null) {
                break missingId;
            }

            id = R.id.layout_auto_mode_wind;
            RelativeLayout layoutAutoModeWind = ViewBindings.findChildViewById(rootView, id);
            if (layoutAutoModeWind == null) {
                break missingId;
            }

            id = R.id.layout_blow_mode;
            LinearLayout layoutBlowMode = ViewBindings.findChildViewById(rootView, id);
            if (layoutBlowMode == null) {
                break missingId;
            }

            id = R.id.layout_blow_mode_temp;
            RelativeLayout layoutBlowModeTemp = ViewBindings.findChildViewById(rootView, id);
            if (layoutBlowModeTemp == null) {
                break missingId;
            }

            id = R.id.layout_blow_mode_wind;
            RelativeLayout layoutBlowModeWind = ViewBindings.findChildViewById(rootView, id);
            if (layoutBlowModeWind == null) {
                break missingId;
            }

            id = R.id.layout_cold_mode;
            LinearLayout layoutColdMode = ViewBindings.findChildViewById(rootView, id);
            if (layoutColdMode == null) {
                break missingId;
            }

            id = R.id.layout_cold_mode_temp;
            RelativeLayout layoutColdModeTemp = ViewBindings.findChildViewById(rootView, id);
            if (layoutColdModeTemp == null) {
                break missingId;
            }

            id = R.id.layout_cold_mode_wind;
            RelativeLayout layoutColdModeWind = ViewBindings.findChildViewById(rootView, id);
            if (layoutColdModeWind == null) {
                break missingId;
            }

            id = R.id.layout_heat_mode;
            LinearLayout layoutHeatMode = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeatMode == null) {
                break missingId;
            }

            id = R.id.layout_heat_mode_temp;
            RelativeLayout layoutHeatModeTemp = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeatModeTemp == null) {
                break missingId;
            }

            id = R.id.layout_heat_mode_wind;
            RelativeLayout layoutHeatModeWind = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeatModeWind == null) {
                break missingId;
            }

            // Power group containers are checked after all five mode groups' layouts, following
            // the field order rather than any grouping by mode.
            id = R.id.layout_power_close;
            LinearLayout layoutPowerClose = ViewBindings.findChildViewById(rootView, id);
            if (layoutPowerClose == null) {
                break missingId;
            }

            id = R.id.layout_power_open;
            LinearLayout layoutPowerOpen = ViewBindings.findChildViewById(rootView, id);
            if (layoutPowerOpen == null) {
                break missingId;
            }

            id = R.id.layout_xeransis_mode;
            LinearLayout layoutXeransisMode = ViewBindings.findChildViewById(rootView, id);
            if (layoutXeransisMode == null) {
                break missingId;
            }

            id = R.id.layout_xeransis_mode_temp;
            RelativeLayout layoutXeransisModeTemp = ViewBindings.findChildViewById(rootView, id);
            if (layoutXeransisModeTemp == null) {
                break missingId;
            }

            id = R.id.layout_xeransis_mode_wind;
            RelativeLayout layoutXeransisModeWind = ViewBindings.findChildViewById(rootView, id);
            if (layoutXeransisModeWind == null) {
                break missingId;
            }

            // The title id is checked like any other before wrapping, so a missing title produces
            // this method's own error message, naming title, rather than a failure inside the
            // nested bind.
            id = R.id.title;
            // Typed as a plain View because only the nested binding's own bind knows the types
            // inside it.
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The nested binding is built as soon as its view is found, before the remaining
            // TextView lookups; if one of those later lookups misses, this object is simply
            // dropped along with the other locals.
            IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

            // The ten TextView lookups are the last step; a layout that has every container and
            // image but lacks one of these texts still fails here.
            id = R.id.tv_auto_mode_temp;
            TextView tvAutoModeTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoModeTemp == null) {
                break missingId;
            }

            id = R.id.tv_auto_mode_wind;
            TextView tvAutoModeWind = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoModeWind == null) {
                break missingId;
            }

            id = R.id.tv_blow_mode_temp;
            TextView tvBlowModeTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvBlowModeTemp == null) {
                break missingId;
            }

            id = R.id.tv_blow_mode_wind;
            TextView tvBlowModeWind = ViewBindings.findChildViewById(rootView, id);
            if (tvBlowModeWind == null) {
                break missingId;
            }

            id = R.id.tv_cold_mode_temp;
            TextView tvColdModeTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvColdModeTemp == null) {
                break missingId;
            }

            id = R.id.tv_cold_mode_wind;
            TextView tvColdModeWind = ViewBindings.findChildViewById(rootView, id);
            if (tvColdModeWind == null) {
                break missingId;
            }

            id = R.id.tv_heat_mode_temp;
            TextView tvHeatModeTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvHeatModeTemp == null) {
                break missingId;
            }

            id = R.id.tv_heat_mode_wind;
            TextView tvHeatModeWind = ViewBindings.findChildViewById(rootView, id);
            if (tvHeatModeWind == null) {
                break missingId;
            }

            id = R.id.tv_xeransis_mode_temp;
            TextView tvXeransisModeTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvXeransisModeTemp == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all required ids were found, so no
            // constructor argument can be null.
            id = R.id.tv_xeransis_mode_wind;
            TextView tvXeransisModeWind = ViewBindings.findChildViewById(rootView, id);
            if (tvXeransisModeWind == null) {
                break missingId;
            }

            // The cast is unchecked: a root that is not a LinearLayout raises ClassCastException
            // here, after every id lookup has already succeeded.
            return new ActivityTestCustomLearnAirConditionerStep1Binding((LinearLayout) rootView,
                    btnRestoreDefault, btnStartStudy, imageAutoMode, imageBlowMode, imageColdMode,
                    imageHeatMode, imagePowerClose, imagePowerOpen, imageXeransisMode,
                    layoutAutoMode, layoutAutoModeTemp, layoutAutoModeWind, layoutBlowMode,
                    layoutBlowModeTemp, layoutBlowModeWind, layoutColdMode, layoutColdModeTemp,
                    layoutColdModeWind, layoutHeatMode, layoutHeatModeTemp, layoutHeatModeWind,
                    layoutPowerClose, layoutPowerOpen, layoutXeransisMode, layoutXeransisModeTemp,
                    layoutXeransisModeWind, binding_title, tvAutoModeTemp, tvAutoModeWind,
                    tvBlowModeTemp, tvBlowModeWind, tvColdModeTemp, tvColdModeWind, tvHeatModeTemp,
                    tvHeatModeWind, tvXeransisModeTemp, tvXeransisModeWind);
        }
        // Reached only through a break. getResourceName turns the numeric id left in id into its
        // readable resource name, so the message names the view instead of printing a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a mismatch between this binding and the layout it was given, such as a renamed
        // or removed id. The exception propagates to whoever called bind or inflate, and no
        // partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
