/*
 * Exposes a LinearLayout root and two TextViews from one layout as fields, resolved once when the
 * holder is built. Every path to a holder goes through bind, whether it is called directly or
 * through either inflate overload. bind returns only after finding both ids beneath the root; a
 * missing one ends in a NullPointerException carrying its resource name.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterAirConditionControllerUpdateLogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDate;

    public AdapterAirConditionControllerUpdateLogBinding(@NonNull LinearLayout root,
                                                          @NonNull TextView tvContent, @NonNull TextView tvDate) {
        this.root = root;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AdapterAirConditionControllerUpdateLogBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with a null parent, so nothing is attached and the view
        // gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterAirConditionControllerUpdateLogBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_air_condition_controller_update_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterAirConditionControllerUpdateLogBinding bind(@NonNull View rootView) {
        // When a child view is missing, id holds the id that was not found.
        int id;
        missingId:
        {
            // tv_content is checked before tv_date, so when both are missing only tv_content is
            // reported.
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            return new AdapterAirConditionControllerUpdateLogBinding((LinearLayout) rootView, tvContent,
                    tvDate);
        }
        // This line runs only after a break, because the successful path returns inside the block,
        // so the throw is never reached when both views exist.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
