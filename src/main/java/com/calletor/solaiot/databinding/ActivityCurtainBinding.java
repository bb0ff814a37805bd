/*
 * Binds the activity_curtain layout to a fixed set of typed references: the root LinearLayout,
 * seven ImageViews, a ConstraintLayout, a CardView, a TextView and an included toolbar held as its
 * own binding. inflate creates the view tree and always passes its root to bind, which is also
 * callable directly on an existing view. bind checks that each required view is present, in a
 * fixed order, before any object is built. If one is absent, it reports the first missing ID by
 * name and creates nothing. Because all references are final, they stay fixed after construction.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * Implements ViewBinding, whose getRoot returns the inflated root.
 */
public final class ActivityCurtainBinding implements ViewBinding {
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
     * Holds the toolbar include as a binding built in bind, not as a plain View.
     */
    @NonNull
    public final IncludeToolbarMoreLayoutBinding title;

    @NonNull
    public final TextView tvProgress;

    /**
     * Only assigns fields. Callers must supply non-null views of the right types, which bind
     * guarantees before calling it.
     */
    public ActivityCurtainBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgCurtain,
                                   @NonNull ImageView imageClose, @NonNull ImageView imageCurtainLeft,
                                   @NonNull ImageView imageCurtainRight,
                                   @NonNull ImageView imageIntelligentLinkage,
                                   @NonNull ImageView imageOpen, @NonNull ImageView imageSuspend,
                                   @NonNull ConstraintLayout layoutCurtain,
                                   @NonNull CardView layoutIntelligentLinkage,
                                   @NonNull IncludeToolbarMoreLayoutBinding title,
                                   @NonNull TextView tvProgress) {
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
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCurtainBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is returned detached and without container-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCurtainBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached makes the call return the layout's own root, which bind needs.
        // Attaching happens separately below, only on request.
        View root = inflater.inflate(R.layout.activity_curtain, parent, false);
        // parent cannot be null when attachToParent is true, since addView is then invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCurtainBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its ID.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path, with id still
        // set to that lookup's ID. For example, if every view up to image_open is found but
        // image_suspend is not, id equals R.id.image_suspend when the break runs.
        missingId: {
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
            // The toolbar include is looked up as a generic View first, so its absence is caught
            // by the same null check and error path as the others.
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            // Reached only if no lookup returned null. The root is cast to LinearLayout, so a
            // layout with a different root type fails here.
            return new ActivityCurtainBinding((LinearLayout) rootView, bgCurtain, imageClose,
                    imageCurtainLeft, imageCurtainRight, imageIntelligentLinkage, imageOpen,
                    imageSuspend, layoutCurtain, layoutIntelligentLinkage, binding_title, tvProgress);
        }
        // The resource name, shaped like package:id/entry, makes the message point to a specific
        // view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind never returns a binding with missing views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
