/*
 * Gives code that fills a CardView-rooted item typed access to two ImageViews, a FrameLayout and
 * two TextViews. The static inflate methods create the tree and defer to bind, which resolves the
 * five ids one after another and builds the holder only once every view is found. A single id
 * variable tracks the current lookup, so the failure path after the labeled block can report
 * exactly which view was absent. getRoot exposes the CardView itself.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * The holder keeps references to views that belong to the inflated tree under root.
 */
public final class AdapterAirConditionControllerListBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final ImageView imageChoice;

    @NonNull
    public final ImageView imageElectricIcon;

    @NonNull
    public final FrameLayout layoutChoice;

    @NonNull
    public final TextView tvElectricName;

    @NonNull
    public final TextView tvElectricStatus;

    public AdapterAirConditionControllerListBinding(@NonNull CardView root,
                                                     @NonNull ImageView imageChoice, @NonNull ImageView imageElectricIcon,
                                                     @NonNull FrameLayout layoutChoice, @NonNull TextView tvElectricName,
                                                     @NonNull TextView tvElectricStatus) {
        this.root = root;
        this.imageChoice = imageChoice;
        this.imageElectricIcon = imageElectricIcon;
        this.layoutChoice = layoutChoice;
        this.tvElectricName = tvElectricName;
        this.tvElectricStatus = tvElectricStatus;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static AdapterAirConditionControllerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on it.
     */
    @NonNull
    public static AdapterAirConditionControllerListBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so the inflater returns the new view itself, which bind
        // then casts and searches.
        View root = inflater.inflate(R.layout.adapter_air_condition_controller_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterAirConditionControllerListBinding bind(@NonNull View rootView) {
        // When a child view is missing, id holds the id that was not found.
        int id;
        missingId:
        {
            id = R.id.image_choice;
            ImageView imageChoice = ViewBindings.findChildViewById(rootView, id);
            if (imageChoice == null) {
                break missingId;
            }

            id = R.id.image_electric_icon;
            ImageView imageElectricIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageElectricIcon == null) {
                break missingId;
            }

            // layout_choice is looked up as a FrameLayout. findChildViewById is generic, so a view
            // of another type under this id would fail with ClassCastException at this assignment
            // rather than with a NullPointerException.
            id = R.id.layout_choice;
            FrameLayout layoutChoice = ViewBindings.findChildViewById(rootView, id);
            if (layoutChoice == null) {
                break missingId;
            }

            id = R.id.tv_electric_name;
            TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
            if (tvElectricName == null) {
                break missingId;
            }

            // If only tv_electric_status is absent, the four earlier lookups succeed first and the
            // message names tv_electric_status.
            id = R.id.tv_electric_status;
            TextView tvElectricStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvElectricStatus == null) {
                break missingId;
            }

            return new AdapterAirConditionControllerListBinding((CardView) rootView, imageChoice,
                    imageElectricIcon, layoutChoice, tvElectricName, tvElectricStatus);
        }
        // The id is converted to its full resource name, in package:type/entry form, so the
        // exception text identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
