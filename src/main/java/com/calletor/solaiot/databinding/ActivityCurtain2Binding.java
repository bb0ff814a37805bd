/*
 * Binds the activity_curtain_2 layout: it keeps its root LinearLayout and eleven views found under
 * it, including a ConstraintLayout, a CardView, a progress TextView and an included toolbar
 * wrapped in its own binding. The two inflate overloads both end in bind. bind resolves each view
 * by ID in declaration order and builds the object only when every lookup succeeds. Otherwise it
 * throws, naming the first ID it could not find. The fields are final and set once by the
 * constructor, so no state changes after binding.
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
 * getRoot from ViewBinding exposes the LinearLayout root to code that only knows the interface.
 */
public final class ActivityCurtain2Binding implements ViewBinding {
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
     * The included toolbar is exposed through its own binding type rather than as the View found
     * under R.id.title.
     */
    @NonNull
    public final IncludeToolbarMoreLayoutBinding title;

    @NonNull
    public final TextView tvProgress;

    /**
     * Assigns the fields exactly as passed; the constructor does no lookups or null checks of its
     * own.
     */
    public ActivityCurtain2Binding(@NonNull LinearLayout rootView, @NonNull ImageView bgCurtain,
                                    @NonNull ImageView imageClose, @NonNull ImageView imageCurtainLeft,
                                    @NonNull ImageView imageCurtainRight, @NonNull ImageView imageIntelligentLinkage,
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
    public static ActivityCurtain2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the returned root has no parent until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCurtain2Binding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. If it were true, LayoutInflater would return parent
        // rather than the layout's root, and bind below would search the wrong view.
        View root = inflater.inflate(R.layout.activity_curtain_2, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCurtain2Binding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its ID.
        int id;
        // Each step writes id before its lookup and breaks on null, so after a break id is the
        // first missing view's ID. For example, with bg_curtain and image_close present but
        // image_curtain_left absent, the third step breaks and id is R.id.image_curtain_left.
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
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Runs only after the null check above, so the wrapper is built from an existing view.
            IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            // Only reachable once all eleven views were found. The root must be a LinearLayout, or
            // the cast throws a ClassCastException.
            return new ActivityCurtain2Binding((LinearLayout) rootView, bgCurtain, imageClose,
                    imageCurtainLeft, imageCurtainRight, imageIntelligentLinkage, imageOpen,
                    imageSuspend, layoutCurtain, layoutIntelligentLinkage, binding_title, tvProgress);
        }
        // getResourceName yields a readable package:id/entry string for the failing ID, used in
        // the message below.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception replaces a return value, so no partly filled binding escapes.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
