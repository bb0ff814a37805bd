/*
 * Binds the layout activity_test_custom_learn_other to typed fields: a test button, a RecyclerView
 * and the binding of the toolbar include. Both inflate overloads end in bind, which finds the
 * three views in that order. It throws NullPointerException naming the first missing id, and
 * otherwise returns a binding with every field set.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityTestCustomLearnOtherBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnTest;

    /**
     * Only located here; no adapter or layout manager is set, which is left to the code that uses
     * the binding.
     */
    @NonNull
    public final RecyclerView recyclerViewDiyOther;

    @NonNull
    public final IncludeToolbarLayoutBinding title;

    public ActivityTestCustomLearnOtherBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnTest, @NonNull RecyclerView recyclerViewDiyOther,
            @NonNull IncludeToolbarLayoutBinding title) {
        this.rootView = rootView;
        this.btnTest = btnTest;
        this.recyclerViewDiyOther = recyclerViewDiyOther;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestCustomLearnOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestCustomLearnOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params and attaching happens separately, so bind always
        // gets the inflated root.
        View root = inflater.inflate(R.layout.activity_test_custom_learn_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestCustomLearnOtherBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Each lookup overwrites id before it searches, so on a break id names exactly the failed
        // view. For example, a layout lacking recycler_view_diy_other reports that id even though
        // btn_test was found.
        missingId: {
            id = R.id.btn_test;
            AppCompatButton btnTest = ViewBindings.findChildViewById(rootView, id);
            if (btnTest == null) {
                break missingId;
            }

            id = R.id.recycler_view_diy_other;
            RecyclerView recyclerViewDiyOther = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewDiyOther == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

            // The root is cast to LinearLayout, so bind given a view of another type throws
            // ClassCastException here.
            return new ActivityTestCustomLearnOtherBinding((LinearLayout) rootView, btnTest,
                    recyclerViewDiyOther, binding_title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
