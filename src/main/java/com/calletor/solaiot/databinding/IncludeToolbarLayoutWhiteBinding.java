/*
 * Binds the white toolbar layout's FrameLayout root, its Toolbar and its title text view into one
 * holder. bind needs only the toolbar and toolbar_title ids, checked in that order. It throws a
 * NullPointerException with the resource name of the first one missing, and the inflate methods
 * just build the tree and call bind.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class IncludeToolbarLayoutWhiteBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    public IncludeToolbarLayoutWhiteBinding(@NonNull FrameLayout rootView,
            @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeToolbarLayoutWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached; the caller attaches getRoot where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeToolbarLayoutWhiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater, so the returned view is the layout root
        // and not the parent.
        View root = inflater.inflate(R.layout.include_toolbar_layout_white, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeToolbarLayoutWhiteBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // These ids are the same R.id constants the other toolbar binding uses, but the lookup
            // is confined to this rootView, so only views inside this tree match.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // The root is cast to FrameLayout without a check; any other root type throws
            // ClassCastException.
            return new IncludeToolbarLayoutWhiteBinding((FrameLayout) rootView, toolbar,
                    toolbarTitle);
        }
        // id holds whichever of the two ids was looked up last, so a missing toolbar is reported
        // even if toolbar_title is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
