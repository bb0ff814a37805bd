/*
 * Binds the views of the activity_curtain_panel layout to typed, final fields so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up each required child by id in a fixed order, stops at the first one that
 * is absent and throws, and otherwise builds the binding through the constructor. The included
 * toolbar gets its own binding from IncludeToolbarMoreLayoutBinding.bind, kept in title. Once
 * built, the instance only holds these references and keeps no other state.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * 窗帘操作面板布局 ViewBinding 类
 */
@SuppressWarnings("ALL")
public final class ActivityCurtainPanelBinding implements ViewBinding {


    /**
     * Top-level view of the inflated layout; bind casts the view it receives to LinearLayout, so
     * the layout's root must be one or a ClassCastException follows.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView bgCurtain;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final ImageView imageCurtainLeft;

    @NonNull
    public final ImageView imageCurtainRight;

    @NonNull
    public final ImageView imageIntelligentLinkage;

    @NonNull
    public final ImageView imageOpen;

    @NonNull
    public final ImageView imageSuspend;

    @NonNull
    public final ConstraintLayout layoutCurtain;

    @NonNull
    public final CardView layoutIntelligentLinkage;

    /**
     * Binding of the included toolbar found under R.id.title; its views are reached through this
     * object rather than through fields of this class.
     */
    @NonNull
    public final IncludeToolbarMoreLayoutBinding title;

    /**
     * Stores the given references as they are; bind is the path that checks each one is non-null
     * before calling this.
     */
    public ActivityCurtainPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgCurtain,
                                        @NonNull ImageView imageClose, @NonNull ImageView imageCurtainLeft,
                                        @NonNull ImageView imageCurtainRight, @NonNull ImageView imageIntelligentLinkage,
                                        @NonNull ImageView imageOpen, @NonNull ImageView imageSuspend,
                                        @NonNull ConstraintLayout layoutCurtain, @NonNull CardView layoutIntelligentLinkage,
                                        @NonNull IncludeToolbarMoreLayoutBinding title) {
        this.rootView = rootView;
        this.bgCurtain = bgCurtain;
        this.imageClose = imageClose;
        this.imageCurtainLeft = imageCurtainLeft;
        this.imageCurtainRight = imageCurtainRight;
        this.imageIntelligentLinkage = imageIntelligentLinkage;
        this.imageOpen = imageOpen;
        this.imageSuspend = imageSuspend;
        this.layoutCurtain = layoutCurtain;
        this.layoutIntelligentLinkage = layoutIntelligentLinkage;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of the layout from a LayoutInflater.
     *
     * @param inflater The LayoutInflater instance to use to inflate the layout.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static ActivityCurtainPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of the layout from a LayoutInflater.
     * If attachToParent is true, the inflated view is added to the parent.
     *
     * @param inflater    The LayoutInflater instance to use to inflate the layout.
     * @param parent      The parent to add the inflated view to.
     * @param attachToParent Whether to add the inflated view to the parent.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static ActivityCurtainPanelBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is always left to the explicit addView below.
        View root = inflater.inflate(R.layout.activity_curtain_panel, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is then called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCurtainPanelBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; after a break it still names the view that was not found,
        // which is what the error message reports.
        int id;
        // Breaking out of this labelled block skips the constructor call and falls through to the
        // throw below; the block's only normal exit is the return.
        missingId:
        {
            // Lookups run in this order, so when several views are missing only the first one,
            // starting here with bg_curtain, is reported.
            id = R.id.bg_curtain;
            ImageView bgCurtain = ViewBindings.findChildViewById(rootView, id);
            if (bgCurtain == null) {
                break missingId;
            }

            id = R.id.image_close;
            ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.image_curtain_left;
            ImageView imageCurtainLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageCurtainLeft == null) {
                break missingId;
            }

            id = R.id.image_curtain_right;
            ImageView imageCurtainRight = ViewBindings.findChildViewById(rootView, id);
            if (imageCurtainRight == null) {
                break missingId;
            }

            id = R.id.image_intelligent_linkage;
            ImageView imageIntelligentLinkage = ViewBindings.findChildViewById(rootView, id);
            if (imageIntelligentLinkage == null) {
                break missingId;
            }

            id = R.id.image_open;
            ImageView imageOpen = ViewBindings.findChildViewById(rootView, id);
            if (imageOpen == null) {
                break missingId;
            }

            id = R.id.image_suspend;
            ImageView imageSuspend = ViewBindings.findChildViewById(rootView, id);
            if (imageSuspend == null) {
                break missingId;
            }

            id = R.id.layout_curtain;
            ConstraintLayout layoutCurtain = ViewBindings.findChildViewById(rootView, id);
            if (layoutCurtain == null) {
                break missingId;
            }

            id = R.id.layout_intelligent_linkage;
            CardView layoutIntelligentLinkage = ViewBindings.findChildViewById(rootView, id);
            if (layoutIntelligentLinkage == null) {
                break missingId;
            }

            id = R.id.title;
            // Fetched as a plain View because it is the root of an included layout, whose own
            // children are bound by the nested binding.
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            IncludeToolbarMoreLayoutBinding title = IncludeToolbarMoreLayoutBinding.bind(titleView);

            // Reached only when all ten lookups succeeded, so every argument passed here is
            // non-null.
            return new ActivityCurtainPanelBinding((LinearLayout) rootView, bgCurtain, imageClose,
                    imageCurtainLeft, imageCurtainRight, imageIntelligentLinkage, imageOpen, imageSuspend,
                    layoutCurtain, layoutIntelligentLinkage, title);
        }
        // Turns the id into its resource name; if image_close is the one absent, the text takes
        // the form package:id/image_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
