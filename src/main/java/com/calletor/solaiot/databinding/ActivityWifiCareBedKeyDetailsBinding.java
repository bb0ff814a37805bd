/*
 * Keeps a direct reference to each view that the code below looks up in the layout
 * activity_wifi_care_bed_key_details, so later code reads fields instead of searching by id. Both
 * inflate methods build the layout and pass its root to bind. bind finds sixteen children by id in
 * a fixed order, turns the title view into a toolbar binding, and hands everything to the
 * constructor. If any lookup fails, bind throws instead of returning a half-filled object, so each
 * field of a returned binding refers to a real view. All fields are final, and nothing changes
 * after construction.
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
 * Wifi护理床 按键设置页面 按键详情页面
 */
public final class ActivityWifiCareBedKeyDetailsBinding implements ViewBinding {
    /**
     * Top of the bound tree. bind fills this field by casting rootView to LinearLayout, so the
     * layout's top element has to be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView imageElectricSubIcon;
    @NonNull
    public final LinearLayout layoutButton1;
    @NonNull
    public final LinearLayout layoutButton2;
    @NonNull
    public final LinearLayout layoutButton3;
    @NonNull
    public final LinearLayout layoutElectricSubIcon;
    @NonNull
    public final LinearLayout layoutElectricSubName;
    @NonNull
    public final LinearLayout layoutElectricSubState;
    /**
     * Holds a binding object for the included toolbar, not a view. bind builds it from the child
     * whose id is title.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding title;
    @NonNull
    public final TextView tvButton1Name;
    @NonNull
    public final TextView tvButton1State;
    @NonNull
    public final TextView tvButton2Name;
    @NonNull
    public final TextView tvButton2State;
    @NonNull
    public final TextView tvButton3Name;
    @NonNull
    public final TextView tvButton3State;
    @NonNull
    public final TextView tvElectricSubName;
    @NonNull
    public final TextView tvElectricSubState;

    public ActivityWifiCareBedKeyDetailsBinding(@NonNull LinearLayout rootLayout,
                                                @NonNull ImageView imageElectricSubIcon,
                                                @NonNull LinearLayout layoutButton1,
                                                @NonNull LinearLayout layoutButton2,
                                                @NonNull LinearLayout layoutButton3,
                                                @NonNull LinearLayout layoutElectricSubIcon,
                                                @NonNull LinearLayout layoutElectricSubName,
                                                @NonNull LinearLayout layoutElectricSubState,
                                                @NonNull IncludeToolbarLayoutBinding title,
                                                @NonNull TextView tvButton1Name,
                                                @NonNull TextView tvButton1State,
                                                @NonNull TextView tvButton2Name,
                                                @NonNull TextView tvButton2State,
                                                @NonNull TextView tvButton3Name,
                                                @NonNull TextView tvButton3State,
                                                @NonNull TextView tvElectricSubName,
                                                @NonNull TextView tvElectricSubState) {
        this.rootLayout = rootLayout;
        this.imageElectricSubIcon = imageElectricSubIcon;
        this.layoutButton1 = layoutButton1;
        this.layoutButton2 = layoutButton2;
        this.layoutButton3 = layoutButton3;
        this.layoutElectricSubIcon = layoutElectricSubIcon;
        this.layoutElectricSubName = layoutElectricSubName;
        this.layoutElectricSubState = layoutElectricSubState;
        this.title = title;
        this.tvButton1Name = tvButton1Name;
        this.tvButton1State = tvButton1State;
        this.tvButton2Name = tvButton2Name;
        this.tvButton2State = tvButton2State;
        this.tvButton3Name = tvButton3Name;
        this.tvButton3State = tvButton3State;
        this.tvElectricSubName = tvElectricSubName;
        this.tvElectricSubState = tvElectricSubState;
    }

    /**
     * Returns the same view that bind received, as the ViewBinding interface requires.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent. The root's layout_ attributes then get no container to build
     * LayoutParams from, and the view is left detached.
     */
    @NonNull
    public static ActivityWifiCareBedKeyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false. With true, parent.addView is called
     * on it.
     */
    @NonNull
    public static ActivityWifiCareBedKeyDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
        // root rather than the parent, and bind needs that root. A non-null parent still supplies
        // the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_wifi_care_bed_key_details, parent, false);
        if (attachToParent) {
            // Attaching after inflation adds the root as the last child of parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any inflated tree whose top is a LinearLayout with all sixteen required ids beneath
     * it. It makes no view and changes none.
     */
    @NonNull
    public static ActivityWifiCareBedKeyDetailsBinding bind(@NonNull View rootView) {
        // Always holds the id tried most recently. After a break it is the id that was not found,
        // and the exception message below is built from it.
        int id;
        // Gives every failed lookup one exit: a null result breaks out of this block to the throw
        // and skips the constructor.
        missingId:
        {
            // Lookups run in this order and stop at the first miss. For example, if both
            // layout_button_1 and tv_button_3_state were absent, the block exits at
            // layout_button_1, and only that id is named in the message.
            id = R.id.image_electric_sub_icon;
            ImageView imageElectricSubIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageElectricSubIcon == null) {
                break missingId;
            }

            id = R.id.layout_button_1;
            LinearLayout layoutButton1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutButton1 == null) {
                break missingId;
            }

            id = R.id.layout_button_2;
            LinearLayout layoutButton2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutButton2 == null) {
                break missingId;
            }

            id = R.id.layout_button_3;
            LinearLayout layoutButton3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutButton3 == null) {
                break missingId;
            }

            id = R.id.layout_electric_sub_icon;
            LinearLayout layoutElectricSubIcon = ViewBindings.findChildViewById(rootView, id);
            if (layoutElectricSubIcon == null) {
                break missingId;
            }

            id = R.id.layout_electric_sub_name;
            LinearLayout layoutElectricSubName = ViewBindings.findChildViewById(rootView, id);
            if (layoutElectricSubName == null) {
                break missingId;
            }

            id = R.id.layout_electric_sub_state;
            LinearLayout layoutElectricSubState = ViewBindings.findChildViewById(rootView, id);
            if (layoutElectricSubState == null) {
                break missingId;
            }

            id = R.id.title;
            // Kept as a plain View and not cast. Typed access comes from the binding made from it
            // next.
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Reached only when the title view exists. The returned binding is what the title
            // field later holds.
            IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

            id = R.id.tv_button_1_name;
            TextView tvButton1Name = ViewBindings.findChildViewById(rootView, id);
            if (tvButton1Name == null) {
                break missingId;
            }

            id = R.id.tv_button_1_state;
            TextView tvButton1State = ViewBindings.findChildViewById(rootView, id);
            if (tvButton1State == null) {
                break missingId;
            }

            id = R.id.tv_button_2_name;
            TextView tvButton2Name = ViewBindings.findChildViewById(rootView, id);
            if (tvButton2Name == null) {
                break missingId;
            }

            id = R.id.tv_button_2_state;
            TextView tvButton2State = ViewBindings.findChildViewById(rootView, id);
            if (tvButton2State == null) {
                break missingId;
            }

            id = R.id.tv_button_3_name;
            TextView tvButton3Name = ViewBindings.findChildViewById(rootView, id);
            if (tvButton3Name == null) {
                break missingId;
            }

            id = R.id.tv_button_3_state;
            TextView tvButton3State = ViewBindings.findChildViewById(rootView, id);
            if (tvButton3State == null) {
                break missingId;
            }

            id = R.id.tv_electric_sub_name;
            TextView tvElectricSubName = ViewBindings.findChildViewById(rootView, id);
            if (tvElectricSubName == null) {
                break missingId;
            }

            id = R.id.tv_electric_sub_state;
            TextView tvElectricSubState = ViewBindings.findChildViewById(rootView, id);
            if (tvElectricSubState == null) {
                break missingId;
            }

            // The cast of rootView is unchecked here. A top element that is not a LinearLayout
            // fails with ClassCastException at this point, after all sixteen lookups have
            // succeeded.
            return new ActivityWifiCareBedKeyDetailsBinding((LinearLayout) rootView,
                    imageElectricSubIcon, layoutButton1, layoutButton2, layoutButton3,
                    layoutElectricSubIcon, layoutElectricSubName, layoutElectricSubState,
                    binding_title, tvButton1Name, tvButton1State, tvButton2Name, tvButton2State,
                    tvButton3Name, tvButton3State, tvElectricSubName, tvElectricSubState);
        }
        // Turns the numeric id into a readable name, such as
        // "com.calletor.solaiot:id/tv_button_2_state", for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // Whichever lookup failed, the exception type is NullPointerException, so only the message
        // tells the cases apart.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
