/*
 * Holds typed references to the views of the activity_wifi_tea_service_key_details layout: three
 * button rows with their name labels, a sub icon, name and state section, and an included toolbar.
 * The inflate overloads build the view tree and pass its root to bind, which finds each required
 * child by ID in field order and hands them to the constructor. bind throws on the first absent
 * view, so a returned object always has all 13 child references set. The fields are final and
 * nothing else is stored.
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

public final class ActivityWifiTeaServiceKeyDetailsBinding implements ViewBinding {

    /**
     * Root of the inflated layout; bind casts its argument to LinearLayout to fill this, and
     * getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView imageElectricSubIcon;

    @NonNull
    public final LinearLayout layoutButton1; // 按键1

    @NonNull
    public final LinearLayout layoutButton2; // 按键2

    @NonNull
    public final LinearLayout layoutButton3; // 按键3

    /**
     * The sub icon, name and state each have a LinearLayout field as well as an ImageView or
     * TextView field, and bind requires both.
     */
    @NonNull
    public final LinearLayout layoutElectricSubIcon;

    @NonNull
    public final LinearLayout layoutElectricSubName;

    @NonNull
    public final LinearLayout layoutElectricSubState;

    /**
     * A nested binding for the included toolbar, of a different type from the one in
     * ActivityWifiTeaServiceBinding.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding title; // 顶栏

    @NonNull
    public final TextView tvButton1Name; // 按键1名称

    @NonNull
    public final TextView tvButton2Name; // 按键2名称

    @NonNull
    public final TextView tvButton3Name; // 按键3名称

    @NonNull
    public final TextView tvElectricSubName;

    @NonNull
    public final TextView tvElectricSubState;

    /**
     * Stores references only and checks nothing, so bind is what guarantees they are non-null. The
     * argument order in bind must match this list, since many parameters share a type.
     */
    public ActivityWifiTeaServiceKeyDetailsBinding(@NonNull LinearLayout rootLayout,
                                                    @NonNull ImageView imageElectricSubIcon,
                                                    @NonNull LinearLayout layoutButton1,
                                                    @NonNull LinearLayout layoutButton2,
                                                    @NonNull LinearLayout layoutButton3,
                                                    @NonNull LinearLayout layoutElectricSubIcon,
                                                    @NonNull LinearLayout layoutElectricSubName,
                                                    @NonNull LinearLayout layoutElectricSubState,
                                                    @NonNull IncludeToolbarLayoutBinding title,
                                                    @NonNull TextView tvButton1Name,
                                                    @NonNull TextView tvButton2Name,
                                                    @NonNull TextView tvButton3Name,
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
        this.tvButton2Name = tvButton2Name;
        this.tvButton3Name = tvButton3Name;
        this.tvElectricSubName = tvElectricSubName;
        this.tvElectricSubState = tvElectricSubState;
    }

    /**
     * Returns the layout root, typed as LinearLayout so callers need no cast.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_* attributes are not
     * turned into LayoutParams.
     */
    @NonNull
    public static ActivityWifiTeaServiceKeyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWifiTeaServiceKeyDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent,
                                                                  boolean attachToParent) {
        // Passing false keeps the returned view the layout root rather than parent, which is what
        // bind must receive; attaching happens on the next lines.
        View root = inflater.inflate(R.layout.activity_wifi_tea_service_key_details, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or addView throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        // If bind then throws, the view has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityWifiTeaServiceKeyDetailsBinding bind(@NonNull View rootView) {
        // id keeps the ID of the lookup in progress, so the message after a break names the
        // missing view.
        int id;
        // Any break jumps past this block to the throw. For example, if layout_button_2 is
        // missing, id stays R.id.layout_button_2, and the lookups for button 3, the sub sections,
        // the toolbar and the labels never run.
        missingId: {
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

            // The toolbar root is found as a plain View, and its own binding class resolves its
            // children on the next line.
            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

            id = R.id.tv_button_1_name;
            TextView tvButton1Name = ViewBindings.findChildViewById(rootView, id);
            if (tvButton1Name == null) {
                break missingId;
            }

            id = R.id.tv_button_2_name;
            TextView tvButton2Name = ViewBindings.findChildViewById(rootView, id);
            if (tvButton2Name == null) {
                break missingId;
            }

            id = R.id.tv_button_3_name;
            TextView tvButton3Name = ViewBindings.findChildViewById(rootView, id);
            if (tvButton3Name == null) {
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

            // The cast throws ClassCastException if the given root is not a LinearLayout, even
            // after every child was found.
            return new ActivityWifiTeaServiceKeyDetailsBinding((LinearLayout) rootView, imageElectricSubIcon,
                    layoutButton1, layoutButton2, layoutButton3, layoutElectricSubIcon, layoutElectricSubName,
                    layoutElectricSubState, binding_title, tvButton1Name, tvButton2Name, tvButton3Name,
                    tvElectricSubName, tvElectricSubState);
        }
        // The numeric ID is converted to its package:id/entry name for the message, and the
        // unchecked exception means callers need no try.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
