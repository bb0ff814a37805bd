/*
 * Binds the views of the activity_compound_switch layout to typed fields: a LinearLayout root
 * holding a content container, a tab strip, a toolbar include and a ViewPager2. The inflate
 * overloads build the tree and pass its root to bind. bind resolves each child by ID in order and
 * wraps the include in its own binding. A missing ID aborts with an exception naming it.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.R;
import com.google.android.material.tabs.TabLayout;

/**
 * 复合开关界面
 */
public final class ActivityCompoundSwitchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final TabLayout tabCompoundSwitch;

    /**
     * Holds the binding for the toolbar include, not the included view itself, so its children are
     * reached through that binding.
     */
    @NonNull
    public final IncludeToolbarMoreLayoutBinding title;

    @NonNull
    public final ViewPager2 viewPagerCompoundSwitch;

    /**
     * The constructor only assigns fields; it is normally called from bind, after every lookup has
     * passed.
     */
    public ActivityCompoundSwitchBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutContent, @NonNull TabLayout tabCompoundSwitch,
            @NonNull IncludeToolbarMoreLayoutBinding title,
            @NonNull ViewPager2 viewPagerCompoundSwitch) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.tabCompoundSwitch = tabCompoundSwitch;
        this.title = title;
        this.viewPagerCompoundSwitch = viewPagerCompoundSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompoundSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompoundSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater, so the returned root is always the layout's
        // LinearLayout. With attachToParent true, parent must be non-null for addView to succeed.
        View root = inflater.inflate(R.layout.activity_compound_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompoundSwitchBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so when a lookup fails and breaks out, it holds the
        // missing view's ID for the error message.
        missingId: {
            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.tab_compound_switch;
            TabLayout tabCompoundSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tabCompoundSwitch == null) {
                break missingId;
            }

            id = R.id.title;
            // The included layout is looked up as a plain View and then resolved by
            // IncludeToolbarMoreLayoutBinding.bind; any exception from that call propagates
            // directly.
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

            id = R.id.view_pager_compound_switch;
            ViewPager2 viewPagerCompoundSwitch = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerCompoundSwitch == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityCompoundSwitchBinding((LinearLayout) rootView, layoutContent,
                    tabCompoundSwitch, binding_title, viewPagerCompoundSwitch);
        }
        // The numeric ID is turned into its resource name so the exception identifies which view
        // was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
