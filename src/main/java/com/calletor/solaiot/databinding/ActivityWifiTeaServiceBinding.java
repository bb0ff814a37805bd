/*
 * Holds typed references to the views of the activity_wifi_tea_service layout, so callers can
 * reach them without repeated findViewById calls. The inflate overloads build the view tree from
 * the layout resource and pass its root to bind. bind looks up every required child by ID, wraps
 * the included toolbar in its own binding, and passes everything to the constructor. The object is
 * built once, all fields are final, and nothing else is stored. bind stops and throws at the first
 * absent view, so a returned object always has all 30 child references set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityWifiTeaServiceBinding implements ViewBinding {

    /**
     * Root of the inflated layout and the object getRoot returns; bind casts the view it was given
     * to LinearLayout to fill this.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Buttons are named by node and bit: nodes one to three have two each, and nodes four and five
     * have three, twelve in all.
     */
    @NonNull
    public final TextView btnNode1Bit1; // 一节点按键1

    @NonNull
    public final TextView btnNode1Bit2; // 一节点按键2

    @NonNull
    public final TextView btnNode2Bit1; // 二节点按键1

    @NonNull
    public final TextView btnNode2Bit2; // 二节点按键2

    @NonNull
    public final TextView btnNode3Bit1; // 三节点按键1

    @NonNull
    public final TextView btnNode3Bit2; // 三节点按键2

    @NonNull
    public final TextView btnNode4Bit1; // 四节点按键1

    @NonNull
    public final TextView btnNode4Bit2; // 四节点按键2

    @NonNull
    public final TextView btnNode4Bit3; // 四节点按键3

    @NonNull
    public final TextView btnNode5Bit1; // 五节点按键1

    @NonNull
    public final TextView btnNode5Bit2; // 五节点按键2

    @NonNull
    public final TextView btnNode5Bit3; // 五节点按键3

    /**
     * The one image outside the per-node groups; bind requires it like every other view.
     */
    @NonNull
    public final ImageView imageElectricIcon;

    @NonNull
    public final ImageView imageNode1; // 一节点图标

    @NonNull
    public final ImageView imageNode2; // 二节点图标

    @NonNull
    public final ImageView imageNode3; // 三节点图标

    @NonNull
    public final ImageView imageNode4; // 四节点图标

    @NonNull
    public final ImageView imageNode5; // 五节点图标

    @NonNull
    public final LinearLayout layoutContent; // 内容

    @NonNull
    public final ConstraintLayout layoutNode1; // 一节点布局

    @NonNull
    public final ConstraintLayout layoutNode2; // 二节点布局

    @NonNull
    public final ConstraintLayout layoutNode3; // 三节点布局

    @NonNull
    public final ConstraintLayout layoutNode4; // 四节点布局

    @NonNull
    public final ConstraintLayout layoutNode5; // 五节点布局

    /**
     * A nested binding rather than a raw view, so the included toolbar's own children are reached
     * through this object.
     */
    @NonNull
    public final IncludeToolbarMoreLayoutBinding title; // 顶栏

    @NonNull
    public final TextView tvNode1Name; // 一节点名称

    @NonNull
    public final TextView tvNode2Name; // 二节点名称

    @NonNull
    public final TextView tvNode3Name; // 三节点名称

    @NonNull
    public final TextView tvNode4Name; // 四节点名称

    @NonNull
    public final TextView tvNode5Name; // 五节点名称

    public ActivityWifiTeaServiceBinding(@NonNull LinearLayout rootLayout, @NonNull TextView btnNode1Bit1,
                                          @NonNull TextView btnNode1Bit2, @NonNull TextView btnNode2Bit1,
                                          @NonNull TextView btnNode2Bit2, @NonNull TextView btnNode3Bit1,
                                          @NonNull TextView btnNode3Bit2, @NonNull TextView btnNode4Bit1,
                                          @NonNull TextView btnNode4Bit2, @NonNull TextView btnNode4Bit3,
                                          @NonNull TextView btnNode5Bit1, @NonNull TextView btnNode5Bit2,
                                          @NonNull TextView btnNode5Bit3, @NonNull ImageView imageElectricIcon,
                                          @NonNull ImageView imageNode1, @NonNull ImageView imageNode2,
                                          @NonNull ImageView imageNode3, @NonNull ImageView imageNode4,
                                          @NonNull ImageView imageNode5, @NonNull LinearLayout layoutContent,
                                          @NonNull ConstraintLayout layoutNode1, @NonNull ConstraintLayout layoutNode2,
                                          @NonNull ConstraintLayout layoutNode3, @NonNull ConstraintLayout layoutNode4,
                                          @NonNull ConstraintLayout layoutNode5, @NonNull IncludeToolbarMoreLayoutBinding title,
                                          @NonNull TextView tvNode1Name, @NonNull TextView tvNode2Name,
                                          @NonNull TextView tvNode3Name, @NonNull TextView tvNode4Name,
                                          @NonNull TextView tvNode5Name) {
        // Each parameter maps to the field of the same name. The argument order at the call in
        // bind must match this parameter list exactly, because many neighbouring parameters share
        // a type and a swap would still compile.
        this.rootLayout = rootLayout;
        this.btnNode1Bit1 = btnNode1Bit1;
        this.btnNode1Bit2 = btnNode1Bit2;
        this.btnNode2Bit1 = btnNode2Bit1;
        this.btnNode2Bit2 = btnNode2Bit2;
        this.btnNode3Bit1 = btnNode3Bit1;
        this.btnNode3Bit2 = btnNode3Bit2;
        this.btnNode4Bit1 = btnNode4Bit1;
        this.btnNode4Bit2 = btnNode4Bit2;
        this.btnNode4Bit3 = btnNode4Bit3;
        this.btnNode5Bit1 = btnNode5Bit1;
        this.btnNode5Bit2 = btnNode5Bit2;
        this.btnNode5Bit3 = btnNode5Bit3;
        this.imageElectricIcon = imageElectricIcon;
        this.imageNode1 = imageNode1;
        this.imageNode2 = imageNode2;
        this.imageNode3 = imageNode3;
        this.imageNode4 = imageNode4;
        this.imageNode5 = imageNode5;
        this.layoutContent = layoutContent;
        this.layoutNode1 = layoutNode1;
        this.layoutNode2 = layoutNode2;
        this.layoutNode3 = layoutNode3;
        this.layoutNode4 = layoutNode4;
        this.layoutNode5 = layoutNode5;
        this.title = title;
        this.tvNode1Name = tvNode1Name;
        this.tvNode2Name = tvNode2Name;
        this.tvNode3Name = tvNode3Name;
        this.tvNode4Name = tvNode4Name;
        this.tvNode5Name = tvNode5Name;
    }

    /**
     * Returns the view to place into a window or parent, typed as LinearLayout so callers need no
     * cast.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Shorthand for inflating with no parent and no attaching; without a parent, the root's
     * layout_* attributes have no container to produce LayoutParams from, so they are not applied.
     */
    @NonNull
    public static ActivityWifiTeaServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given, supplies LayoutParams for the root even though the inflater itself never
     * attaches it.
     */
    @NonNull
    public static ActivityWifiTeaServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root instead of the parent, which
        // bind needs; attaching is done by hand just below.
        View root = inflater.inflate(R.layout.activity_wifi_tea_service, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent here throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        // If bind throws because a view is missing, the inflated tree has already been added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityWifiTeaServiceBinding bind(@NonNull View rootView) {
        // Always holds the ID of the lookup in progress, so after a break it names the view that
        // was not found.
        int id;
        // Any break leaves this labelled block and falls through to the throw below; only the
        // return at the end of the block exits normally.
        missingId: {
            // Lookups run in the same order as the fields. For example, if btn_node_1_bit_1 is
            // found but btn_node_1_bit_2 is not, id is left at R.id.btn_node_1_bit_2, the
            // remaining lookups are skipped, and the error names that ID.
            id = R.id.btn_node_1_bit_1;
            TextView btnNode1Bit1 = ViewBindings.findChildViewById(rootView, id);
            if (btnNode1Bit1 == null) {
                break missingId;
            }

            id = R.id.btn_node_1_bit_2;
            TextView btnNode1Bit2 = ViewBindings.findChildViewById(rootView, id);
            if (btnNode1Bit2 == null) {
                break missingId;
            }

            id = R.id.btn_node_2_bit_1;
            TextView btnNode2Bit1 = ViewBindings.findChildViewById(rootView, id);
            if (btnNode2Bit1 == null) {
                break missingId;
            }

            id = R.id.btn_node_2_bit_2;
            TextView btnNode2Bit2 = ViewBindings.findChildViewById(rootView, id);
            if (btnNode2Bit2 == null) {
                break missingId;
            }

            id = R.id.btn_node_3_bit_1;
            TextView btnNode3Bit1 = ViewBindings.findChildViewById(rootView, id);
            if (btnNode3Bit1 == null) {
                break missingId;
            }

            id = R.id.btn_node_3_bit_2;
            TextView btnNode3Bit2 = ViewBindings.findChildViewById(rootView, id);
            if (btnNode3Bit2 == null) {
                break missingId;
            }

            id = R.id.btn_node_4_bit_1;
            TextView btnNode4Bit1 = ViewBindings.findChildViewById(rootView, id);
            if (btnNode4Bit1 == null) {
                break missingId;
            }

            id = R.id.btn_node_4_bit_2;
            TextView btnNode4Bit2 = ViewBindings.findChildViewById(rootView, id);
            if (btnNode4Bit2 == null) {
                break missingId;
            }

            id = R.id.btn_node_4_bit_3;
            TextView btnNode4Bit3 = ViewBindings.findChildViewById(rootView, id);
            if (btnNode4Bit3 == null) {
                break missingId;
            }

            id = R.id.btn_node_5_bit_1;
            TextView btnNode5Bit1 = ViewBindings.findChildViewById(rootView, id);
            if (btnNode5Bit1 == null) {
                break missingId;
            }

            id = R.id.btn_node_5_bit_2;
            TextView btnNode5Bit2 = ViewBindings.findChildViewById(rootView, id);
            if (btnNode5Bit2 == null) {
                break missingId;
            }

            id = R.id.btn_node_5_bit_3;
            TextView btnNode5Bit3 = ViewBindings.findChildViewById(rootView, id);
            if (btnNode5Bit3 == null) {
                break missingId;
            }

            // Lookups are grouped by view kind, not by node: all buttons, then the images, then
            // the layouts, the toolbar and the names. The first missing ID reported depends on
            // this order, not on screen position.
            id = R.id.image_electric_icon;
            ImageView imageElectricIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageElectricIcon == null) {
                break missingId;
            }

            id = R.id.image_node_1;
            ImageView imageNode1 = ViewBindings.findChildViewById(rootView, id);
            if (imageNode1 == null) {
                break missingId;
            }

            id = R.id.image_node_2;
            ImageView imageNode2 = ViewBindings.findChildViewById(rootView, id);
            if (imageNode2 == null) {
                break missingId;
            }

            id = R.id.image_node_3;
            ImageView imageNode3 = ViewBindings.findChildViewById(rootView, id);
            if (imageNode3 == null) {
                break missingId;
            }

            id = R.id.image_node_4;
            ImageView imageNode4 = ViewBindings.findChildViewById(rootView, id);
            if (imageNode4 == null) {
                break missingId;
            }

            id = R.id.image_node_5;
            ImageView imageNode5 = ViewBindings.findChildViewById(rootView, id);
            if (imageNode5 == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_node_1;
            ConstraintLayout layoutNode1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutNode1 == null) {
                break missingId;
            }

            id = R.id.layout_node_2;
            ConstraintLayout layoutNode2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutNode2 == null) {
                break missingId;
            }

            id = R.id.layout_node_3;
            ConstraintLayout layoutNode3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutNode3 == null) {
                break missingId;
            }

            id = R.id.layout_node_4;
            ConstraintLayout layoutNode4 = ViewBindings.findChildViewById(rootView, id);
            if (layoutNode4 == null) {
                break missingId;
            }

            id = R.id.layout_node_5;
            ConstraintLayout layoutNode5 = ViewBindings.findChildViewById(rootView, id);
            if (layoutNode5 == null) {
                break missingId;
            }

            id = R.id.title;
            // Fetched as a plain View because it is the root of an included layout; the next line
            // wraps it.
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The included toolbar's children are resolved by its own binding class, so they are
            // not looked up here against rootView.
            IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

            id = R.id.tv_node_1_name;
            TextView tvNode1Name = ViewBindings.findChildViewById(rootView, id);
            if (tvNode1Name == null) {
                break missingId;
            }

            id = R.id.tv_node_2_name;
            TextView tvNode2Name = ViewBindings.findChildViewById(rootView, id);
            if (tvNode2Name == null) {
                break missingId;
            }

            id = R.id.tv_node_3_name;
            TextView tvNode3Name = ViewBindings.findChildViewById(rootView, id);
            if (tvNode3Name == null) {
                break missingId;
            }

            id = R.id.tv_node_4_name;
            TextView tvNode4Name = ViewBindings.findChildViewById(rootView, id);
            if (tvNode4Name == null) {
                break missingId;
            }

            id = R.id.tv_node_5_name;
            TextView tvNode5Name = ViewBindings.findChildViewById(rootView, id);
            if (tvNode5Name == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind was given a root that is not a
            // LinearLayout, even when every child was found.
            return new ActivityWifiTeaServiceBinding((LinearLayout) rootView, btnNode1Bit1, btnNode1Bit2,
                    btnNode2Bit1, btnNode2Bit2, btnNode3Bit1, btnNode3Bit2, btnNode4Bit1, btnNode4Bit2, btnNode4Bit3,
                    btnNode5Bit1, btnNode5Bit2, btnNode5Bit3, imageElectricIcon, imageNode1, imageNode2, imageNode3,
                    imageNode4, imageNode5, layoutContent, layoutNode1, layoutNode2, layoutNode3, layoutNode4,
                    layoutNode5, binding_title, tvNode1Name, tvNode2Name, tvNode3Name, tvNode4Name, tvNode5Name);
        }
        // getResourceName turns the numeric ID into a readable name of the form package:id/entry
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so callers of inflate and bind need no try, and a layout
        // missing a required ID fails at bind time rather than later at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
