/*
 * Binds the fragment_room_electric layout, whose root FrameLayout is held both as rootView and as
 * layoutContent. Only the electric list is looked up by ID. The inflate overloads build the tree
 * and pass its root to bind, which throws NullPointerException naming the ID if the list is
 * missing.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.MyRecyclerView;

public final class FragmentRoomElectricBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Holds the same object as rootView, so changes made through either field affect the one root
     * view. findChildViewById only searches below the root and could not return it.
     */
    @NonNull
    public final FrameLayout layoutContent;

    @NonNull
    public final MyRecyclerView recyclerViewElectricList;

    public FragmentRoomElectricBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout layoutContent,
            @NonNull MyRecyclerView recyclerViewElectricList) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.recyclerViewElectricList = recyclerViewElectricList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoomElectricBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater returns the new root because attaching is never delegated to it. Attaching is
     * done by addView, which needs parent to be non-null when attachToParent is true.
     */
    @NonNull
    public static FragmentRoomElectricBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_room_electric, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomElectricBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root view itself serves as the content layout
            FrameLayout layoutContent = (FrameLayout) rootView;

            // The FrameLayout cast above runs before any lookup, so a root of another type throws
            // ClassCastException before the missing-ID path can be reached.
            id = R.id.recycler_view_electric_list;
            MyRecyclerView recyclerViewElectricList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewElectricList == null) {
                break missingId;
            }

            return new FragmentRoomElectricBinding((FrameLayout) rootView, layoutContent,
                    recyclerViewElectricList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
