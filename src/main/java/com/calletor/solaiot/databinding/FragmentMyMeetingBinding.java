/*
 * Binds the fragment_my_meeting layout. The inflate overloads build the view tree and pass its
 * root to bind, which finds the meeting list RecyclerView and the refresh container by ID. Bind
 * wraps them with the root cast to LinearLayout, or throws NullPointerException naming the first
 * ID it could not find.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMyMeetingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewMyMeetingList;

    @NonNull
    public final SmartRefreshLayout refresh;

    public FragmentMyMeetingBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerViewMyMeetingList, @NonNull SmartRefreshLayout refresh) {
        this.rootView = rootView;
        this.recyclerViewMyMeetingList = recyclerViewMyMeetingList;
        this.refresh = refresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, layout_ attributes on the root are dropped and the view is not attached to
     * anything.
     */
    @NonNull
    public static FragmentMyMeetingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so it returns the new root that bind expects. Attaching happens
     * by addView, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static FragmentMyMeetingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_meeting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyMeetingBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order shown; if both views were absent, only
        // recycler_view_my_meeting_list would appear in the message, because the first null breaks
        // out before refresh is searched.
        missingId: {
            id = R.id.recycler_view_my_meeting_list;
            RecyclerView recyclerViewMyMeetingList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewMyMeetingList == null) {
                break missingId;
            }

            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            // The cast runs only after both lookups succeed; a root of another type throws
            // ClassCastException here instead of the missing-view exception.
            return new FragmentMyMeetingBinding((LinearLayout) rootView, recyclerViewMyMeetingList,
                    refresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
