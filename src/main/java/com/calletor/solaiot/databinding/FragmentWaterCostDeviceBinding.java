/*
 * Collects the water meter device screen's views into one holder of final, non-null references:
 * five buttons, three containers and four text views, beside the FrameLayout root. Both inflate
 * methods produce the view tree and pass its root to bind. bind searches the twelve ids in a fixed
 * order and stops at the first one absent, throwing a NullPointerException with that view's
 * resource name. A returned instance therefore has every field set, and each field is assigned
 * once in the constructor.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class FragmentWaterCostDeviceBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatButton btnCloseGate;

    @NonNull
    public final AppCompatButton btnOpenGate;

    @NonNull
    public final AppCompatButton btnSimulateArrears;

    @NonNull
    public final AppCompatButton btnSimulateArrears2;

    @NonNull
    public final AppCompatButton btnSyncRead;

    @NonNull
    public final FrameLayout layoutContent;

    @NonNull
    public final LinearLayout layoutType1;

    @NonNull
    public final RelativeLayout layoutType2;

    @NonNull
    public final TextView tvCurrentReading;

    @NonNull
    public final TextView tvGateStatus;

    @NonNull
    public final TextView tvReadTime;

    @NonNull
    public final TextView tvWaterMeterNumber;

    /**
     * Stores the views exactly as given, without checking them; the NonNull annotations document a
     * contract that bind meets by checking each lookup before calling this.
     */
    public FragmentWaterCostDeviceBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatButton btnCloseGate, @NonNull AppCompatButton btnOpenGate,
            @NonNull AppCompatButton btnSimulateArrears,
            @NonNull AppCompatButton btnSimulateArrears2, @NonNull AppCompatButton btnSyncRead,
            @NonNull FrameLayout layoutContent, @NonNull LinearLayout layoutType1,
            @NonNull RelativeLayout layoutType2, @NonNull TextView tvCurrentReading,
            @NonNull TextView tvGateStatus, @NonNull TextView tvReadTime,
            @NonNull TextView tvWaterMeterNumber) {
        this.rootView = rootView;
        this.btnCloseGate = btnCloseGate;
        this.btnOpenGate = btnOpenGate;
        this.btnSimulateArrears = btnSimulateArrears;
        this.btnSimulateArrears2 = btnSimulateArrears2;
        this.btnSyncRead = btnSyncRead;
        this.layoutContent = layoutContent;
        this.layoutType1 = layoutType1;
        this.layoutType2 = layoutType2;
        this.tvCurrentReading = tvCurrentReading;
        this.tvGateStatus = tvGateStatus;
        this.tvReadTime = tvReadTime;
        this.tvWaterMeterNumber = tvWaterMeterNumber;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWaterCostDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent-derived layout parameters; the caller must
        // attach getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWaterCostDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the tree, so it returns the layout root
        // rather than the parent. When parent is non-null, its layout parameters are still applied
        // to the root.
        View root = inflater.inflate(R.layout.fragment_water_cost_device, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException at addView,
        // before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWaterCostDeviceBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so after a break it still holds the id that failed.
        // With the order below, a layout missing both btn_open_gate and tv_read_time reports
        // btn_open_gate, because it is searched second.
        missingId: {
            id = R.id.btn_close_gate;
            AppCompatButton btnCloseGate = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseGate == null) {
                break missingId;
            }

            id = R.id.btn_open_gate;
            AppCompatButton btnOpenGate = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenGate == null) {
                break missingId;
            }

            id = R.id.btn_simulate_arrears;
            AppCompatButton btnSimulateArrears = ViewBindings.findChildViewById(rootView, id);
            if (btnSimulateArrears == null) {
                break missingId;
            }

            // btn_simulate_arrears and btn_simulate_arrears_2 are distinct ids, and both must
            // exist for bind to succeed.
            id = R.id.btn_simulate_arrears_2;
            AppCompatButton btnSimulateArrears2 = ViewBindings.findChildViewById(rootView, id);
            if (btnSimulateArrears2 == null) {
                break missingId;
            }

            id = R.id.btn_sync_read;
            AppCompatButton btnSyncRead = ViewBindings.findChildViewById(rootView, id);
            if (btnSyncRead == null) {
                break missingId;
            }

            id = R.id.layout_content;
            FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            // layout_type_1 and layout_type_2 are required together even though they are different
            // container types, a LinearLayout and a RelativeLayout; a layout lacking either one
            // cannot be bound.
            id = R.id.layout_type_1;
            LinearLayout layoutType1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutType1 == null) {
                break missingId;
            }

            id = R.id.layout_type_2;
            RelativeLayout layoutType2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutType2 == null) {
                break missingId;
            }

            id = R.id.tv_current_reading;
            TextView tvCurrentReading = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentReading == null) {
                break missingId;
            }

            id = R.id.tv_gate_status;
            TextView tvGateStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvGateStatus == null) {
                break missingId;
            }

            id = R.id.tv_read_time;
            TextView tvReadTime = ViewBindings.findChildViewById(rootView, id);
            if (tvReadTime == null) {
                break missingId;
            }

            id = R.id.tv_water_meter_number;
            TextView tvWaterMeterNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvWaterMeterNumber == null) {
                break missingId;
            }

            // The root is cast to FrameLayout without a check, so a layout whose root is another
            // type fails here with ClassCastException after all twelve lookups succeed.
            return new FragmentWaterCostDeviceBinding((FrameLayout) rootView, btnCloseGate,
                    btnOpenGate, btnSimulateArrears, btnSimulateArrears2, btnSyncRead, layoutContent,
                    layoutType1, layoutType2, tvCurrentReading, tvGateStatus, tvReadTime,
                    tvWaterMeterNumber);
        }
        // Reached only through a break; the thrown NullPointerException carries a name such as
        // package:id/tv_gate_status rather than the raw int id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
