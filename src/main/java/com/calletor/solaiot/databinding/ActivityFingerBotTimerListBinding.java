/*
 * Gives typed access to the views of the activity_finger_bot_timer_list layout: a content
 * container, the RecyclerView, and a toolbar whose title and subtitle views are bound directly.
 * Both inflate methods end in bind, which looks each view up by ID and passes them to the
 * constructor to store in final fields. A missing view ends the process with a
 * NullPointerException naming the first absent ID.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * 指头机器人-定时器列表页
 */
public final class ActivityFingerBotTimerListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout layoutContent;

    /**
     * This binding only holds the RecyclerView; it sets no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView recyclerViewFingerBotTimer;

    /**
     * The toolbar and its title and subtitle views are bound one by one from this layout, unlike
     * the other bindings shown, which wrap an included toolbar in IncludeToolbarLayoutBinding.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * An ImageView despite its name; typed to match the view found in the layout.
     */
    @NonNull
    public final ImageView toolbarSubtitle;

    @NonNull
    public final TextView toolbarTitle;

    public ActivityFingerBotTimerListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutContent,
            @NonNull RecyclerView recyclerViewFingerBotTimer, @NonNull Toolbar toolbar,
            @NonNull ImageView toolbarSubtitle, @NonNull TextView toolbarTitle) {
        this.root = rootView;
        this.layoutContent = layoutContent;
        this.recyclerViewFingerBotTimer = recyclerViewFingerBotTimer;
        this.toolbar = toolbar;
        this.toolbarSubtitle = toolbarSubtitle;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityFingerBotTimerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, layout params for the root cannot be built at inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFingerBotTimerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attachToRoot is false so the inflated root
        // is returned, and a true attachToParent requires a non-null parent for the manual
        // addView.
        View root = inflater.inflate(R.layout.activity_finger_bot_timer_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFingerBotTimerListBinding bind(@NonNull View rootView) {
        // Keeps the ID being looked up, so the throw after the block reports the first view not
        // found.
        int id;
        missingId: {
            // Lookups run in constructor order, and any null breaks out before the later ones run.
            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.recycler_view_finger_bot_timer;
            RecyclerView recyclerViewFingerBotTimer = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewFingerBotTimer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_subtitle;
            ImageView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSubtitle == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout. The cast is reached only once all five children are
            // found, so a wrong root type fails here with ClassCastException.
            return new ActivityFingerBotTimerListBinding((LinearLayout) rootView, layoutContent,
                    recyclerViewFingerBotTimer, toolbar, toolbarSubtitle, toolbarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only by a break from the block above, so id names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
