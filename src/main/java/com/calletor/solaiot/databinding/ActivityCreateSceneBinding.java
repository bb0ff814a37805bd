/*
 * Gives code typed access to the views of the activity_create_scene layout: the root LinearLayout
 * and twelve views found under it, one of which is an included toolbar held as its own binding.
 * Callers normally use an inflate overload, which inflates the layout and passes the root to bind.
 * bind looks up every child by ID in a fixed order and calls the constructor only after all of
 * them are found. A layout missing any one of them makes bind throw rather than return a partly
 * filled binding. All fields are final, so a binding keeps pointing at the same views for its
 * whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * Implementing ViewBinding lets generic code reach this layout's root through getRoot without
 * knowing the concrete type.
 */
public final class ActivityCreateSceneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageAddJustExecute;

    @NonNull
    public final ImageView imageAddWhenever;

    @NonNull
    public final ImageView imageMore;

    @NonNull
    public final ImageView imageWhenever;

    @NonNull
    public final CardView layoutOne;

    @NonNull
    public final CardView layoutTwo;

    @NonNull
    public final CardView layoutWhenever;

    @NonNull
    public final RecyclerView recyclerViewExecuteList;

    /**
     * Holds a binding object for the included toolbar, not the raw View found under R.id.title.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding title;

    @NonNull
    public final TextView tvWhenever;

    @NonNull
    public final TextView tvWheneverTip;

    @NonNull
    public final View viewLine;

    /**
     * Stores each argument without checks, so the non-null contract rests on the caller; bind
     * meets it by null-checking every lookup first.
     */
    public ActivityCreateSceneBinding(@NonNull LinearLayout rootView,
                                       @NonNull ImageView imageAddJustExecute, @NonNull ImageView imageAddWhenever,
                                       @NonNull ImageView imageMore, @NonNull ImageView imageWhenever, @NonNull CardView layoutOne,
                                       @NonNull CardView layoutTwo, @NonNull CardView layoutWhenever,
                                       @NonNull RecyclerView recyclerViewExecuteList, @NonNull IncludeToolbarLayoutBinding title,
                                       @NonNull TextView tvWhenever, @NonNull TextView tvWheneverTip, @NonNull View viewLine) {
        this.rootView = rootView;
        this.imageAddJustExecute = imageAddJustExecute;
        this.imageAddWhenever = imageAddWhenever;
        this.imageMore = imageMore;
        this.imageWhenever = imageWhenever;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutWhenever = layoutWhenever;
        this.recyclerViewExecuteList = recyclerViewExecuteList;
        this.title = title;
        this.tvWhenever = tvWhenever;
        this.tvWheneverTip = tvWheneverTip;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateSceneBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is not attached anywhere, so the caller must add it to the
        // screen, for example through getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateSceneBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only so the root gets matching layout params, and inflates detached. With
        // attachToRoot set to true, LayoutInflater would return the parent instead, and bind would
        // then run on the wrong view.
        View root = inflater.inflate(R.layout.activity_create_scene, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateSceneBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its ID.
        int id;
        // id is reassigned just before each lookup, so a break leaves it holding the ID of the
        // view that was not found. For example, if image_add_just_execute and image_add_whenever
        // are found but image_more is not, id ends as R.id.image_more and the message names that
        // view.
        missingId: {
            id = R.id.image_add_just_execute;
            ImageView imageAddJustExecute = ViewBindings.findChildViewById(rootView, id);
            if (imageAddJustExecute == null) {
                break missingId;
            }

            id = R.id.image_add_whenever;
            ImageView imageAddWhenever = ViewBindings.findChildViewById(rootView, id);
            if (imageAddWhenever == null) {
                break missingId;
            }

            id = R.id.image_more;
            ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
            if (imageMore == null) {
                break missingId;
            }

            id = R.id.image_whenever;
            ImageView imageWhenever = ViewBindings.findChildViewById(rootView, id);
            if (imageWhenever == null) {
                break missingId;
            }

            id = R.id.layout_one;
            CardView layoutOne = ViewBindings.findChildViewById(rootView, id);
            if (layoutOne == null) {
                break missingId;
            }

            id = R.id.layout_two;
            CardView layoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTwo == null) {
                break missingId;
            }

            id = R.id.layout_whenever;
            CardView layoutWhenever = ViewBindings.findChildViewById(rootView, id);
            if (layoutWhenever == null) {
                break missingId;
            }

            id = R.id.recycler_view_execute_list;
            RecyclerView recyclerViewExecuteList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewExecuteList == null) {
                break missingId;
            }

            id = R.id.title;
            // The include is first found as a plain View and null-checked here, so a missing
            // include is reported through this method's own message before it is wrapped.
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

            id = R.id.tv_whenever;
            TextView tvWhenever = ViewBindings.findChildViewById(rootView, id);
            if (tvWhenever == null) {
                break missingId;
            }

            id = R.id.tv_whenever_tip;
            TextView tvWheneverTip = ViewBindings.findChildViewById(rootView, id);
            if (tvWheneverTip == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The cast requires the layout's root
            // to be a LinearLayout; any other root type fails here with a ClassCastException.
            return new ActivityCreateSceneBinding((LinearLayout) rootView, imageAddJustExecute,
                    imageAddWhenever, imageMore, imageWhenever, layoutOne, layoutTwo, layoutWhenever,
                    recyclerViewExecuteList, binding_title, tvWhenever, tvWheneverTip, viewLine);
        }
        // Converts the numeric ID into its resource name, in the form package:id/entry, so the
        // exception says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is returned on this path, so callers never receive an object with unset
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
