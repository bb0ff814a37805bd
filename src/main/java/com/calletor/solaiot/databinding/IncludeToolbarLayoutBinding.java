/*
 * Binds the toolbar layout: a FrameLayout root containing a Toolbar and title and subtitle text
 * views. The inflate methods feed the inflated root to bind. bind requires all three ids and
 * throws a NullPointerException naming the first one absent, in the order toolbar, subtitle,
 * title.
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

public final class IncludeToolbarLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarSubtitle;

    @NonNull
    public final TextView toolbarTitle;

    public IncludeToolbarLayoutBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar,
            @NonNull TextView toolbarSubtitle, @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarSubtitle = toolbarSubtitle;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces an unattached root whose placement is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, the inflater returns the layout root; the parent, when given, only
        // contributes layout parameters until addView runs below.
        View root = inflater.inflate(R.layout.include_toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeToolbarLayoutBinding bind(@NonNull View rootView) {
        int id;
        // This binding also requires toolbar_subtitle, which the white toolbar binding does not
        // look up; a layout without it fails here with that id's name.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_subtitle;
            TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSubtitle == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // The cast needs a FrameLayout root; any other root type throws ClassCastException.
            return new IncludeToolbarLayoutBinding((FrameLayout) rootView, toolbar, toolbarSubtitle,
                    toolbarTitle);
        }
        // The message names the failing view through getResourceName, so the failure points to the
        // layout entry rather than an int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
