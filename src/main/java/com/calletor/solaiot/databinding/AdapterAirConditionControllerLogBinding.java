/*
 * Holds a LinearLayout root and three TextViews from one layout, so code that shows an entry can
 * set them without searching the tree each time. inflate produces the root and passes it to bind,
 * which finds tv_content, tv_date and tv_time in that order. bind returns a holder only when all
 * three exist; otherwise it throws a NullPointerException naming the first one missing.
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

public final class AdapterAirConditionControllerLogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTime;

    /**
     * No validation happens here; building a holder directly with this constructor bypasses the
     * check that bind performs.
     */
    public AdapterAirConditionControllerLogBinding(@NonNull LinearLayout root,
                                                    @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvTime) {
        this.root = root;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AdapterAirConditionControllerLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterAirConditionControllerLogBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and then added by hand, so bind always receives the new
        // root, never the parent, whichever flag is passed.
        View root = inflater.inflate(R.layout.adapter_air_condition_controller_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterAirConditionControllerLogBinding bind(@NonNull View rootView) {
        // When a child view is missing, id holds the id that was not found.
        int id;
        missingId:
        {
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

            // Example: a layout with tv_content and tv_date but no tv_time passes two checks,
            // breaks here with id set to R.id.tv_time, and the message names tv_time.
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new AdapterAirConditionControllerLogBinding((LinearLayout) rootView, tvContent,
                    tvDate, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
