/*
 * Wraps the layout activity_test_custom_learn_electric_fan so callers reach its views through
 * typed final fields instead of repeated id lookups. Both inflate overloads end in bind, which
 * looks up every required view in a fixed order, wraps the toolbar include in its own binding, and
 * passes everything to the constructor. The first lookup that returns null stops the chain and
 * becomes a NullPointerException naming that view's id, so a binding that is returned has every
 * field set. The object keeps no state beyond the references it was built with.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityTestCustomLearnElectricFanBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the view it receives to LinearLayout and stores that same
     * object here, and getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The seven button fields from here to imageWindSpeed come from ids image_definite_time
     * through image_wind_speed, and each is checked for null in bind before construction.
     */
    @NonNull
    public final AppCompatButton imageDefiniteTime;

    @NonNull
    public final AppCompatButton imageMode;

    @NonNull
    public final AppCompatButton imageMore;

    @NonNull
    public final AppCompatButton imageNegativeIon;

    @NonNull
    public final AppCompatButton imagePower;

    @NonNull
    public final AppCompatButton imageSwingWind;

    @NonNull
    public final AppCompatButton imageWindSpeed;

    /**
     * Holds the nested binding that IncludeToolbarLayoutBinding.bind builds from the view with id
     * title, not that raw view.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding title;

    /**
     * The six TextView fields are looked up after the buttons and the toolbar, so a missing text
     * view is reported only when all of those were found.
     */
    @NonNull
    public final TextView tvDefiniteTime;

    @NonNull
    public final TextView tvMode;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvNegativeIon;

    @NonNull
    public final TextView tvSwingWind;

    @NonNull
    public final TextView tvWindSpeed;

    /**
     * Only stores references and checks nothing, so code calling it directly instead of through
     * bind must supply views from this layout itself.
     */
    public ActivityTestCustomLearnElectricFanBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton imageDefiniteTime, @NonNull AppCompatButton imageMode,
            @NonNull AppCompatButton imageMore, @NonNull AppCompatButton imageNegativeIon,
            @NonNull AppCompatButton imagePower, @NonNull AppCompatButton imageSwingWind,
            @NonNull AppCompatButton imageWindSpeed,
            @NonNull IncludeToolbarLayoutBinding title,
            @NonNull TextView tvDefiniteTime, @NonNull TextView tvMode, @NonNull TextView tvMore,
            @NonNull TextView tvNegativeIon, @NonNull TextView tvSwingWind,
            @NonNull TextView tvWindSpeed) {
        this.rootView = rootView;
        this.imageDefiniteTime = imageDefiniteTime;
        this.imageMode = imageMode;
        this.imageMore = imageMore;
        this.imageNegativeIon = imageNegativeIon;
        this.imagePower = imagePower;
        this.imageSwingWind = imageSwingWind;
        this.imageWindSpeed = imageWindSpeed;
        this.title = title;
        this.tvDefiniteTime = tvDefiniteTime;
        this.tvMode = tvMode;
        this.tvMore = tvMore;
        this.tvNegativeIon = tvNegativeIon;
        this.tvSwingWind = tvSwingWind;
        this.tvWindSpeed = tvWindSpeed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so the root's layout_*
     * attributes have no parent to build layout params from.
     */
    @NonNull
    public static ActivityTestCustomLearnElectricFanBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestCustomLearnElectricFanBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned View is the layout root rather than
        // the parent; passing parent still lets the inflater build the root's layout params.
        View root = inflater.inflate(R.layout.activity_test_custom_learn_electric_fan, parent, false);
        // Attaching is done by hand after inflation, so bind still receives the layout root and
        // not the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestCustomLearnElectricFanBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Any break jumps past this block to the error path, while the return inside it skips that
        // path. Each lookup writes id first, so on a break id names the view that failed. Example:
        // if image_definite_time is found but image_mode is not, id holds R.id.image_mode when the
        // break happens, the message names image_mode, and the remaining views are never searched.
        missingId: {
            id = R.id.image_definite_time;
            AppCompatButton imageDefiniteTime = ViewBindings.findChildViewById(rootView, id);
            if (imageDefiniteTime == null) {
                break missingId;
            }

            id = R.id.image_mode;
            AppCompatButton imageMode = ViewBindings.findChildViewById(rootView, id);
            if (imageMode == null) {
                break missingId;
            }

            id = R.id.image_more;
            AppCompatButton imageMore = ViewBindings.findChildViewById(rootView, id);
            if (imageMore == null) {
                break missingId;
            }

            id = R.id.image_negative_ion;
            AppCompatButton imageNegativeIon = ViewBindings.findChildViewById(rootView, id);
            if (imageNegativeIon == null) {
                break missingId;
            }

            id = R.id.image_power;
            AppCompatButton imagePower = ViewBindings.findChildViewById(rootView, id);
            if (imagePower == null) {
                break missingId;
            }

            id = R.id.image_swing_wind;
            AppCompatButton imageSwingWind = ViewBindings.findChildViewById(rootView, id);
            if (imageSwingWind == null) {
                break missingId;
            }

            id = R.id.image_wind_speed;
            AppCompatButton imageWindSpeed = ViewBindings.findChildViewById(rootView, id);
            if (imageWindSpeed == null) {
                break missingId;
            }

            id = R.id.title;
            // Fetched as a plain View and handed to IncludeToolbarLayoutBinding.bind; the
            // resulting binding is what the title field holds.
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

            id = R.id.tv_definite_time;
            TextView tvDefiniteTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDefiniteTime == null) {
                break missingId;
            }

            id = R.id.tv_mode;
            TextView tvMode = ViewBindings.findChildViewById(rootView, id);
            if (tvMode == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_negative_ion;
            TextView tvNegativeIon = ViewBindings.findChildViewById(rootView, id);
            if (tvNegativeIon == null) {
                break missingId;
            }

            id = R.id.tv_swing_wind;
            TextView tvSwingWind = ViewBindings.findChildViewById(rootView, id);
            if (tvSwingWind == null) {
                break missingId;
            }

            id = R.id.tv_wind_speed;
            TextView tvWindSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvWindSpeed == null) {
                break missingId;
            }

            // The cast expects the layout root to be a LinearLayout; a root of another type throws
            // ClassCastException here, after all lookups have succeeded.
            return new ActivityTestCustomLearnElectricFanBinding((LinearLayout) rootView,
                    imageDefiniteTime, imageMode, imageMore, imageNegativeIon, imagePower,
                    imageSwingWind, imageWindSpeed, binding_title, tvDefiniteTime, tvMode, tvMore,
                    tvNegativeIon, tvSwingWind, tvWindSpeed);
        }
        // getResourceName turns the numeric id into its package:id/name form, so the message reads
        // like "Missing required view with ID: <package>:id/tv_mode" instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
