/*
 * Binds the views of the activity_community_pay_fees layout to typed public fields: a FrameLayout
 * root and twenty-five required views looked up by ID. Callers go through an inflate overload,
 * which builds the view tree from the layout and passes its root to bind. bind looks up every
 * child in a fixed order, builds a nested binding for the included white toolbar, and only then
 * calls the constructor. If any lookup returns null, the search stops at that ID and a
 * NullPointerException naming its resource is thrown, so a partly filled binding is never
 * returned. Every field is final and set once, tying the binding to the one view tree it was made
 * from.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * 小区缴费界面
 */
public final class ActivityCommunityPayFeesBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to FrameLayout; getRoot returns this same object.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * Each of the five image fields below is resolved by its own ID in bind, and none is optional:
     * removing any of them from the layout makes bind throw.
     */
    @NonNull
    public final ImageView imageColdWaterCost;

    @NonNull
    public final ImageView imageElectricCost;

    @NonNull
    public final ImageView imageGasCost;

    @NonNull
    public final ImageView imageHotWaterCost;

    @NonNull
    public final ImageView imagePropertyCost;

    /**
     * These fields are declared as CardView, so the views with these IDs must be CardViews. The
     * generic result of findChildViewById is cast when assigned, so a different widget type fails
     * with ClassCastException at bind time.
     */
    @NonNull
    public final CardView layoutColdWaterFee;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final CardView layoutElectricityBill;

    @NonNull
    public final CardView layoutGasFee;

    @NonNull
    public final CardView layoutHotWaterFee;

    @NonNull
    public final CardView layoutPropertyPayment;

    /**
     * Unlike the CardView sections around it, this one must be a LinearLayout in the layout.
     */
    @NonNull
    public final LinearLayout layoutRealEstate;

    /**
     * Declared as a plain View, so any widget carrying this ID satisfies the lookup.
     */
    @NonNull
    public final View statusBarView;

    /**
     * Holds the nested binding rather than the included view; the toolbar's children are reached
     * through that binding's own fields.
     */
    @NonNull
    public final IncludeToolbarLayoutWhiteBinding title;

    /**
     * Each cost TextView has a matching Value TextView. Both are required and looked up
     * separately, so a layout must keep the pair together.
     */
    @NonNull
    public final TextView tvColdWaterCost;

    @NonNull
    public final TextView tvColdWaterCostValue;

    @NonNull
    public final TextView tvElectricCost;

    @NonNull
    public final TextView tvElectricCostValue;

    @NonNull
    public final TextView tvExpirationDate;

    @NonNull
    public final TextView tvGasCost;

    @NonNull
    public final TextView tvGasCostValue;

    @NonNull
    public final TextView tvHotWaterCost;

    @NonNull
    public final TextView tvHotWaterCostValue;

    @NonNull
    public final TextView tvPropertyPayment;

    @NonNull
    public final TextView tvRealEstateName;

    /**
     * The constructor takes the views in the same order bind finds them and only assigns them. It
     * does no null checks despite the annotations, so a direct caller must pass real views.
     */
    public ActivityCommunityPayFeesBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView imageColdWaterCost, @NonNull ImageView imageElectricCost,
            @NonNull ImageView imageGasCost, @NonNull ImageView imageHotWaterCost,
            @NonNull ImageView imagePropertyCost, @NonNull CardView layoutColdWaterFee,
            @NonNull LinearLayout layoutContent, @NonNull CardView layoutElectricityBill,
            @NonNull CardView layoutGasFee, @NonNull CardView layoutHotWaterFee,
            @NonNull CardView layoutPropertyPayment, @NonNull LinearLayout layoutRealEstate,
            @NonNull View statusBarView, @NonNull IncludeToolbarLayoutWhiteBinding title,
            @NonNull TextView tvColdWaterCost, @NonNull TextView tvColdWaterCostValue,
            @NonNull TextView tvElectricCost, @NonNull TextView tvElectricCostValue,
            @NonNull TextView tvExpirationDate, @NonNull TextView tvGasCost,
            @NonNull TextView tvGasCostValue, @NonNull TextView tvHotWaterCost,
            @NonNull TextView tvHotWaterCostValue, @NonNull TextView tvPropertyPayment,
            @NonNull TextView tvRealEstateName) {
        this.rootView = rootView;
        this.imageColdWaterCost = imageColdWaterCost;
        this.imageElectricCost = imageElectricCost;
        this.imageGasCost = imageGasCost;
        this.imageHotWaterCost = imageHotWaterCost;
        this.imagePropertyCost = imagePropertyCost;
        this.layoutColdWaterFee = layoutColdWaterFee;
        this.layoutContent = layoutContent;
        this.layoutElectricityBill = layoutElectricityBill;
        this.layoutGasFee = layoutGasFee;
        this.layoutHotWaterFee = layoutHotWaterFee;
        this.layoutPropertyPayment = layoutPropertyPayment;
        this.layoutRealEstate = layoutRealEstate;
        this.statusBarView = statusBarView;
        this.title = title;
        this.tvColdWaterCost = tvColdWaterCost;
        this.tvColdWaterCostValue = tvColdWaterCostValue;
        this.tvElectricCost = tvElectricCost;
        this.tvElectricCostValue = tvElectricCostValue;
        this.tvExpirationDate = tvExpirationDate;
        this.tvGasCost = tvGasCost;
        this.tvGasCostValue = tvGasCostValue;
        this.tvHotWaterCost = tvHotWaterCost;
        this.tvHotWaterCostValue = tvHotWaterCostValue;
        this.tvPropertyPayment = tvPropertyPayment;
        this.tvRealEstateName = tvRealEstateName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommunityPayFeesBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater ignores the root's layout params from XML, and the root
        // stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommunityPayFeesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root that suit the parent's
        // type, even though the root is not attached yet. The manual addView below then attaches
        // it only when asked, so the binding's root is the layout's FrameLayout in both cases.
        View root = inflater.inflate(R.layout.activity_community_pay_fees, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this throws NullPointerException before
            // bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommunityPayFeesBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its ID into id first, so a break carries the failing ID out to the
        // error path. For example, if tv_gas_cost is absent, the nineteen earlier lookups succeed,
        // id is set to R.id.tv_gas_cost, that lookup returns null, and the thrown message ends
        // with that resource's name.
        missingId: {
            id = R.id.image_cold_water_cost;
            ImageView imageColdWaterCost = ViewBindings.findChildViewById(rootView, id);
            if (imageColdWaterCost == null) {
                break missingId;
            }

            id = R.id.image_electric_cost;
            ImageView imageElectricCost = ViewBindings.findChildViewById(rootView, id);
            if (imageElectricCost == null) {
                break missingId;
            }

            id = R.id.image_gas_cost;
            ImageView imageGasCost = ViewBindings.findChildViewById(rootView, id);
            if (imageGasCost == null) {
                break missingId;
            }

            id = R.id.image_hot_water_cost;
            ImageView imageHotWaterCost = ViewBindings.findChildViewById(rootView, id);
            if (imageHotWaterCost == null) {
                break missingId;
            }

            id = R.id.image_property_cost;
            ImageView imagePropertyCost = ViewBindings.findChildViewById(rootView, id);
            if (imagePropertyCost == null) {
                break missingId;
            }

            id = R.id.layout_cold_water_fee;
            CardView layoutColdWaterFee = ViewBindings.findChildViewById(rootView, id);
            if (layoutColdWaterFee == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_electricity_bill;
            CardView layoutElectricityBill = ViewBindings.findChildViewById(rootView, id);
            if (layoutElectricityBill == null) {
                break missingId;
            }

            id = R.id.layout_gas_fee;
            CardView layoutGasFee = ViewBindings.findChildViewById(rootView, id);
            if (layoutGasFee == null) {
                break missingId;
            }

            id = R.id.layout_hot_water_fee;
            CardView layoutHotWaterFee = ViewBindings.findChildViewById(rootView, id);
            if (layoutHotWaterFee == null) {
                break missingId;
            }

            id = R.id.layout_property_payment;
            CardView layoutPropertyPayment = ViewBindings.findChildViewById(rootView, id);
            if (layoutPropertyPayment == null) {
                break missingId;
            }

            id = R.id.layout_real_estate;
            LinearLayout layoutRealEstate = ViewBindings.findChildViewById(rootView, id);
            if (layoutRealEstate == null) {
                break missingId;
            }

            id = R.id.status_bar_view;
            // This lookup accepts any View type, so only the view's absence can fail here.
            View statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }

            id = R.id.title;
            // The included toolbar is fetched as a plain View before being bound, because the ID
            // sits on the include's root rather than on a typed widget.
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Any exception thrown by this nested bind passes through this method unchanged,
            // because nothing here catches it.
            IncludeToolbarLayoutWhiteBinding binding_title = IncludeToolbarLayoutWhiteBinding.bind(title);

            id = R.id.tv_cold_water_cost;
            TextView tvColdWaterCost = ViewBindings.findChildViewById(rootView, id);
            if (tvColdWaterCost == null) {
                break missingId;
            }

            id = R.id.tv_cold_water_cost_value;
            TextView tvColdWaterCostValue = ViewBindings.findChildViewById(rootView, id);
            if (tvColdWaterCostValue == null) {
                break missingId;
            }

            id = R.id.tv_electric_cost;
            TextView tvElectricCost = ViewBindings.findChildViewById(rootView, id);
            if (tvElectricCost == null) {
                break missingId;
            }

            id = R.id.tv_electric_cost_value;
            TextView tvElectricCostValue = ViewBindings.findChildViewById(rootView, id);
            if (tvElectricCostValue == null) {
                break missingId;
            }

            id = R.id.tv_expiration_date;
            TextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExpirationDate == null) {
                break missingId;
            }

            id = R.id.tv_gas_cost;
            TextView tvGasCost = ViewBindings.findChildViewById(rootView, id);
            if (tvGasCost == null) {
                break missingId;
            }

            id = R.id.tv_gas_cost_value;
            TextView tvGasCostValue = ViewBindings.findChildViewById(rootView, id);
            if (tvGasCostValue == null) {
                break missingId;
            }

            id = R.id.tv_hot_water_cost;
            TextView tvHotWaterCost = ViewBindings.findChildViewById(rootView, id);
            if (tvHotWaterCost == null) {
                break missingId;
            }

            id = R.id.tv_hot_water_cost_value;
            TextView tvHotWaterCostValue = ViewBindings.findChildViewById(rootView, id);
            if (tvHotWaterCostValue == null) {
                break missingId;
            }

            id = R.id.tv_property_payment;
            TextView tvPropertyPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvPropertyPayment == null) {
                break missingId;
            }

            id = R.id.tv_real_estate_name;
            TextView tvRealEstateName = ViewBindings.findChildViewById(rootView, id);
            if (tvRealEstateName == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The cast requires the layout's
            // root to be a FrameLayout, or ClassCastException is thrown.
            return new ActivityCommunityPayFeesBinding((FrameLayout) rootView, imageColdWaterCost,
                    imageElectricCost, imageGasCost, imageHotWaterCost, imagePropertyCost,
                    layoutColdWaterFee, layoutContent, layoutElectricityBill, layoutGasFee,
                    layoutHotWaterFee, layoutPropertyPayment, layoutRealEstate, statusBarView,
                    binding_title, tvColdWaterCost, tvColdWaterCostValue, tvElectricCost,
                    tvElectricCostValue, tvExpirationDate, tvGasCost, tvGasCostValue,
                    tvHotWaterCost, tvHotWaterCostValue, tvPropertyPayment, tvRealEstateName);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message. It throws Resources.NotFoundException if the ID cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as a NullPointerException built from the resource
        // name found above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
