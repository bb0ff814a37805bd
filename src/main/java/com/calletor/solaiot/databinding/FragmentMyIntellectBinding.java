/*
 * Binds the fragment_my_intellect layout. The inflate overloads create the view tree and pass its
 * root to bind, which finds the scene list and the refresh container by ID and wraps them with the
 * root cast to FrameLayout. A missing view stops bind at the first failed lookup and throws
 * NullPointerException naming that ID.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMyIntellectBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MyRecyclerView recyclerViewSceneList;

    @NonNull
    public final SmartRefreshLayout refresh;

    public FragmentMyIntellectBinding(@NonNull FrameLayout rootView,
            @NonNull MyRecyclerView recyclerViewSceneList, @NonNull SmartRefreshLayout refresh) {
        this.rootView = rootView;
        this.recyclerViewSceneList = recyclerViewSceneList;
        this.refresh = refresh;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyIntellectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent but never lets the inflater attach, so the result is the new root.
     * parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static FragmentMyIntellectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_intellect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyIntellectBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a null result breaks out with id still naming the
        // missing view. recycler_view_scene_list is checked before refresh.
        missingId: {
            id = R.id.recycler_view_scene_list;
            MyRecyclerView recyclerViewSceneList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewSceneList == null) {
                break missingId;
            }

            // The search is confined to this rootView, so a view with the same ID elsewhere in the
            // window cannot be picked up.
            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            return new FragmentMyIntellectBinding((FrameLayout) rootView, recyclerViewSceneList,
                    refresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
