/*
 * Wraps the deduction record layout, whose root is a LinearLayout and which contains a
 * SmartRefreshLayout and a RecyclerView, in a holder of direct references. Inflation and binding
 * share one path: both inflate methods create the tree and pass its root to bind. bind requires
 * both children and throws a NullPointerException naming the first one that is absent.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWaterCostDeductionRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewChargingRecord;

    @NonNull
    public final SmartRefreshLayout refresh;

    public FragmentWaterCostDeductionRecordBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerViewChargingRecord,
            @NonNull SmartRefreshLayout refresh) {
        this.rootView = rootView;
        this.recyclerViewChargingRecord = recyclerViewChargingRecord;
        this.refresh = refresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWaterCostDeductionRecordBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent means the returned root is unattached, and the XML layout parameters of
        // its root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWaterCostDeductionRecordBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_water_cost_deduction_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWaterCostDeductionRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The RecyclerView is searched first, so if both ids are missing the exception reports
            // recycler_view_charging_record rather than refresh.
            id = R.id.recycler_view_charging_record;
            RecyclerView recyclerViewChargingRecord = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewChargingRecord == null) {
                break missingId;
            }

            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the unchecked cast throws ClassCastException for
            // any other root type.
            return new FragmentWaterCostDeductionRecordBinding((LinearLayout) rootView,
                    recyclerViewChargingRecord, refresh);
        }
        // getResourceName turns the saved int id back into its full resource name for the message;
        // an id unknown to the resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
