/*
 * Ties the layout activity_wifi_care_bed_key_set to typed fields for its six numbered node rows,
 * each row with a name and a state text, plus an included toolbar. inflate builds the layout and
 * delegates to bind. bind fetches nineteen children by id in a fixed order and passes them with
 * the root to the constructor. A missing id ends bind with an exception that names that id, so a
 * returned object never has an unset field. The instance is immutable after construction.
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

/**
 * Wifi护理床 按键设置页面
 */
public final class ActivityWifiCareBedKeySetBinding implements ViewBinding {
    /**
     * Filled by casting the view given to bind, so the layout must have a LinearLayout as its top
     * element.
     */
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Rows one to six. Each number matches the tvNodeNName and tvNodeNState fields below, for
     * example layoutNode3 with tvNode3Name and tvNode3State.
     */
    @NonNull
    public final LinearLayout layoutNode1;
    @NonNull
    public final LinearLayout layoutNode2;
    @NonNull
    public final LinearLayout layoutNode3;
    @NonNull
    public final LinearLayout layoutNode4;
    @NonNull
    public final LinearLayout layoutNode5;
    @NonNull
    public final LinearLayout layoutNode6;
    /**
     * A binding wrapping the included toolbar's root, made inside bind from the view with id
     * title, not the toolbar view itself.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding title;
    @NonNull
    public final TextView tvNode1Name;
    @NonNull
    public final TextView tvNode1State;
    @NonNull
    public final TextView tvNode2Name;
    @NonNull
    public final TextView tvNode2State;
    @NonNull
    public final TextView tvNode3Name;
    @NonNull
    public final TextView tvNode3State;
    @NonNull
    public final TextView tvNode4Name;
    @NonNull
    public final TextView tvNode4State;
    @NonNull
    public final TextView tvNode5Name;
    @NonNull
    public final TextView tvNode5State;
    @NonNull
    public final TextView tvNode6Name;
    @NonNull
    public final TextView tvNode6State;

    /**
     * Copies references only. There are no lookups and no null checks at run time, so code calling
     * it directly rather than through bind is responsible for passing views from one tree.
     */
    public ActivityWifiCareBedKeySetBinding(@NonNull LinearLayout rootLayout,
                                            @NonNull LinearLayout layoutNode1,
                                            @NonNull LinearLayout layoutNode2,
                                            @NonNull LinearLayout layoutNode3,
                                            @NonNull LinearLayout layoutNode4,
                                            @NonNull LinearLayout layoutNode5,
                                            @NonNull LinearLayout layoutNode6,
                                            @NonNull IncludeToolbarLayoutBinding title,
                                            @NonNull TextView tvNode1Name,
                                            @NonNull TextView tvNode1State,
                                            @NonNull TextView tvNode2Name,
                                            @NonNull TextView tvNode2State,
                                            @NonNull TextView tvNode3Name,
                                            @NonNull TextView tvNode3State,
                                            @NonNull TextView tvNode4Name,
                                            @NonNull TextView tvNode4State,
                                            @NonNull TextView tvNode5Name,
                                            @NonNull TextView tvNode5State,
                                            @NonNull TextView tvNode6Name,
                                            @NonNull TextView tvNode6State) {
        this.rootLayout = rootLayout;
        this.layoutNode1 = layoutNode1;
        this.layoutNode2 = layoutNode2;
        this.layoutNode3 = layoutNode3;
        this.layoutNode4 = layoutNode4;
        this.layoutNode5 = layoutNode5;
        this.layoutNode6 = layoutNode6;
        this.title = title;
        this.tvNode1Name = tvNode1Name;
        this.tvNode1State = tvNode1State;
        this.tvNode2Name = tvNode2Name;
        this.tvNode2State = tvNode2State;
        this.tvNode3Name = tvNode3Name;
        this.tvNode3State = tvNode3State;
        this.tvNode4Name = tvNode4Name;
        this.tvNode4State = tvNode4State;
        this.tvNode5Name = tvNode5Name;
        this.tvNode5State = tvNode5State;
        this.tvNode6Name = tvNode6Name;
        this.tvNode6State = tvNode6State;
    }

    /**
     * Hands back the same view that bind was given.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates without a parent. The root's layout_ attributes are not turned into LayoutParams,
     * and the view is not attached anywhere.
     */
    @NonNull
    public static ActivityWifiCareBedKeySetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because addView is called on it. With
     * false, parent may be null and is used only for the root's LayoutParams.
     */
    @NonNull
    public static ActivityWifiCareBedKeySetBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachToRoot in every case. With true, inflate would return the parent
        // instead of the inflated root, and bind would search from the wrong view.
        View root = inflater.inflate(R.layout.activity_wifi_care_bed_key_set, parent, false);
        // Adding the root here, after inflation, puts it at the end of parent's children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs an already inflated tree whose top is a LinearLayout with all nineteen ids somewhere
     * beneath it. The views found are stored and not modified.
     */
    @NonNull
    public static ActivityWifiCareBedKeySetBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so on a break it still holds the id that was just not found.
        // The throw at the end reads it.
        int id;
        // Any null lookup leaves this block by break and lands on the code that throws. Only the
        // path where every lookup succeeds reaches the return inside.
        missingId:
        {
            // The order matters only for which missing view is reported. If, say, layout_node_2
            // and tv_node_5_name were both absent, the block exits at layout_node_2, and
            // tv_node_5_name is never searched for.
            id = R.id.layout_node_1;
            LinearLayout layoutNode1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutNode1 == null) {
                break missingId;
            }

            id = R.id.layout_node_2;
            LinearLayout layoutNode2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutNode2 == null) {
                break missingId;
            }

            id = R.id.layout_node_3;
            LinearLayout layoutNode3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutNode3 == null) {
                break missingId;
            }

            id = R.id.layout_node_4;
            LinearLayout layoutNode4 = ViewBindings.findChildViewById(rootView, id);
            if (layoutNode4 == null) {
                break missingId;
            }

            id = R.id.layout_node_5;
            LinearLayout layoutNode5 = ViewBindings.findChildViewById(rootView, id);
            if (layoutNode5 == null) {
                break missingId;
            }

            id = R.id.layout_node_6;
            LinearLayout layoutNode6 = ViewBindings.findChildViewById(rootView, id);
            if (layoutNode6 == null) {
                break missingId;
            }

            id = R.id.title;
            // Looked up untyped, because only the included toolbar layout's root is needed to
            // build its binding on the next line.
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Runs only after the title view was found. Every lookup after this line can still
            // fail and discard the object just made.
            IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

            id = R.id.tv_node_1_name;
            TextView tvNode1Name = ViewBindings.findChildViewById(rootView, id);
            if (tvNode1Name == null) {
                break missingId;
            }

            id = R.id.tv_node_1_state;
            TextView tvNode1State = ViewBindings.findChildViewById(rootView, id);
            if (tvNode1State == null) {
                break missingId;
            }

            id = R.id.tv_node_2_name;
            TextView tvNode2Name = ViewBindings.findChildViewById(rootView, id);
            if (tvNode2Name == null) {
                break missingId;
            }

            id = R.id.tv_node_2_state;
            TextView tvNode2State = ViewBindings.findChildViewById(rootView, id);
            if (tvNode2State == null) {
                break missingId;
            }

            id = R.id.tv_node_3_name;
            TextView tvNode3Name = ViewBindings.findChildViewById(rootView, id);
            if (tvNode3Name == null) {
                break missingId;
            }

            id = R.id.tv_node_3_state;
            TextView tvNode3State = ViewBindings.findChildViewById(rootView, id);
            if (tvNode3State == null) {
                break missingId;
            }

            id = R.id.tv_node_4_name;
            TextView tvNode4Name = ViewBindings.findChildViewById(rootView, id);
            if (tvNode4Name == null) {
                break missingId;
            }

            id = R.id.tv_node_4_state;
            TextView tvNode4State = ViewBindings.findChildViewById(rootView, id);
            if (tvNode4State == null) {
                break missingId;
            }

            id = R.id.tv_node_5_name;
            TextView tvNode5Name = ViewBindings.findChildViewById(rootView, id);
            if (tvNode5Name == null) {
                break missingId;
            }

            id = R.id.tv_node_5_state;
            TextView tvNode5State = ViewBindings.findChildViewById(rootView, id);
            if (tvNode5State == null) {
                break missingId;
            }

            id = R.id.tv_node_6_name;
            TextView tvNode6Name = ViewBindings.findChildViewById(rootView, id);
            if (tvNode6Name == null) {
                break missingId;
            }

            id = R.id.tv_node_6_state;
            TextView tvNode6State = ViewBindings.findChildViewById(rootView, id);
            if (tvNode6State == null) {
                break missingId;
            }

            // Casts rootView without a check. A non-LinearLayout root throws ClassCastException
            // here, only after all nineteen lookups have passed.
            return new ActivityWifiCareBedKeySetBinding((LinearLayout) rootView, layoutNode1,
                    layoutNode2, layoutNode3, layoutNode4, layoutNode5, layoutNode6, binding_title,
                    tvNode1Name, tvNode1State, tvNode2Name, tvNode2State, tvNode3Name, tvNode3State, tvNode4Name,
                    tvNode4State, tvNode5Name, tvNode5State, tvNode6Name, tvNode6State);
        }
        // Resolves the id to a readable name, such as "com.calletor.solaiot:id/layout_node_4", so
        // the message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The same exception type covers every one of the nineteen lookups, and the message is the
        // only way to tell which view was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
