/*
 * Binds the recharge record list layout: a LinearLayout root with a RecyclerView and a
 * SmartRefreshLayout found under it. Both inflate variants build the tree from the layout resource
 * and pass the root to bind. bind returns a holder only when both children exist; otherwise it
 * throws a NullPointerException naming the missing one.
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

public final class FragmentWaterCostRechargeRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewRechargeRecord;

    @NonNull
    public final SmartRefreshLayout refresh;

    public FragmentWaterCostRechargeRecordBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerViewRechargeRecord,
            @NonNull SmartRefreshLayout refresh) {
        this.rootView = rootView;
        this.recyclerViewRechargeRecord = recyclerViewRechargeRecord;
        this.refresh = refresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWaterCostRechargeRecordBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Returns a detached root; to place it in a container, use the three-argument form or add
        // getRoot to the container yourself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWaterCostRechargeRecordBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, so the returned view is the layout root itself; when
        // parent is non-null, it still provides layout parameters.
        View root = inflater.inflate(R.layout.fragment_water_cost_recharge_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWaterCostRechargeRecordBinding bind(@NonNull View rootView) {
        int id;
        // R.id.refresh is the same id constant the deduction record binding uses, but the search
        // runs only under this rootView, so only this layout's tree decides which view is found.
        missingId: {
            id = R.id.recycler_view_recharge_record;
            RecyclerView recyclerViewRechargeRecord = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewRechargeRecord == null) {
                break missingId;
            }

            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentWaterCostRechargeRecordBinding((LinearLayout) rootView,
                    recyclerViewRechargeRecord, refresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
