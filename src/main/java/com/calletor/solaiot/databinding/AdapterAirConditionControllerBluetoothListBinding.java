/*
 * Provides a holder over a layout rooted in a LinearLayout, exposing two ImageViews and two
 * TextViews as public final fields. Both inflate overloads pass through bind. inflate builds the
 * view tree from its layout resource and adds it to the parent only when asked. bind then searches
 * the views beneath the root for each of the four ids and stops at the first one that is missing.
 * Callers reach the top view through getRoot and its children through the fields, which stay fixed
 * for the holder's life.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * Every field is assigned once in the constructor, and each is annotated as non-null.
 */
public final class AdapterAirConditionControllerBluetoothListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView imageAirConditionController;

    @NonNull
    public final ImageView imageHide;

    @NonNull
    public final TextView tvAirConditionControllerInfo;

    @NonNull
    public final TextView tvAirConditionControllerName;

    public AdapterAirConditionControllerBluetoothListBinding(@NonNull LinearLayout root,
                                                              @NonNull ImageView imageAirConditionController, @NonNull ImageView imageHide,
                                                              @NonNull TextView tvAirConditionControllerInfo, @NonNull TextView tvAirConditionControllerName) {
        this.root = root;
        this.imageAirConditionController = imageAirConditionController;
        this.imageHide = imageHide;
        this.tvAirConditionControllerInfo = tvAirConditionControllerInfo;
        this.tvAirConditionControllerName = tvAirConditionControllerName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AdapterAirConditionControllerBluetoothListBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment, so the returned view carries
        // no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterAirConditionControllerBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
                                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent here, even with attachToRoot false, lets the inflater build layout
        // parameters suited to that parent's type.
        View root = inflater.inflate(R.layout.adapter_air_condition_controller_bluetooth_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterAirConditionControllerBluetoothListBinding bind(@NonNull View rootView) {
        // When a child view is missing, id holds the id that was not found.
        int id;
        // Each successful lookup falls through to the next. A break leaves the block with id
        // naming the failed view and skips the return.
        missingId:
        {
            id = R.id.image_air_condition_controller;
            ImageView imageAirConditionController = ViewBindings.findChildViewById(rootView, id);
            if (imageAirConditionController == null) {
                break missingId;
            }

            id = R.id.image_hide;
            ImageView imageHide = ViewBindings.findChildViewById(rootView, id);
            if (imageHide == null) {
                break missingId;
            }

            id = R.id.tv_air_condition_controller_info;
            TextView tvAirConditionControllerInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvAirConditionControllerInfo == null) {
                break missingId;
            }

            id = R.id.tv_air_condition_controller_name;
            TextView tvAirConditionControllerName = ViewBindings.findChildViewById(rootView, id);
            if (tvAirConditionControllerName == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the cast requires the root view to be
            // a LinearLayout, or a ClassCastException is thrown.
            return new AdapterAirConditionControllerBluetoothListBinding((LinearLayout) rootView,
                    imageAirConditionController, imageHide, tvAirConditionControllerInfo,
                    tvAirConditionControllerName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
