/*
 * Provides typed access to the water cost recharge layout: a LinearLayout root containing an
 * EditText, a confirm button, a balance container and two text views. inflate builds the tree and
 * defers to bind, which requires all five children. bind checks them in the order button, edit,
 * balance layout, balance value, house name, and throws a NullPointerException naming the first
 * missing one. The fields are final, so a binding keeps pointing at the same views for its
 * lifetime.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class FragmentWaterCostRechargeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnConfirmRecharge;

    @NonNull
    public final EditText edit;

    @NonNull
    public final RelativeLayout layoutBalanceYuan;

    @NonNull
    public final TextView tvBalanceValue;

    @NonNull
    public final TextView tvHouseName;

    public FragmentWaterCostRechargeBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnConfirmRecharge, @NonNull EditText edit,
            @NonNull RelativeLayout layoutBalanceYuan, @NonNull TextView tvBalanceValue,
            @NonNull TextView tvHouseName) {
        this.rootView = rootView;
        this.btnConfirmRecharge = btnConfirmRecharge;
        this.edit = edit;
        this.layoutBalanceYuan = layoutBalanceYuan;
        this.tvBalanceValue = tvBalanceValue;
        this.tvHouseName = tvHouseName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWaterCostRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWaterCostRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root instead of the parent,
        // which is what bind needs; attachment, if requested, follows through addView.
        View root = inflater.inflate(R.layout.fragment_water_cost_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWaterCostRechargeBinding bind(@NonNull View rootView) {
        int id;
        // A view that exists under one of these ids but has another type fails at its assignment
        // with ClassCastException, not through this block, since the generic lookup result is cast
        // to the declared type.
        missingId: {
            id = R.id.btn_confirm_recharge;
            AppCompatButton btnConfirmRecharge = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmRecharge == null) {
                break missingId;
            }

            id = R.id.edit;
            EditText edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.layout_balance_yuan;
            RelativeLayout layoutBalanceYuan = ViewBindings.findChildViewById(rootView, id);
            if (layoutBalanceYuan == null) {
                break missingId;
            }

            id = R.id.tv_balance_value;
            TextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceValue == null) {
                break missingId;
            }

            id = R.id.tv_house_name;
            TextView tvHouseName = ViewBindings.findChildViewById(rootView, id);
            if (tvHouseName == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root throws
            // ClassCastException.
            return new FragmentWaterCostRechargeBinding((LinearLayout) rootView, btnConfirmRecharge,
                    edit, layoutBalanceYuan, tvBalanceValue, tvHouseName);
        }
        // id still holds the last id assigned, which is the one whose lookup returned null. For
        // example, a missing tv_house_name is reported only after the four earlier views were
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
