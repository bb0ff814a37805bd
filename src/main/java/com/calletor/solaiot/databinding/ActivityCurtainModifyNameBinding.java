/*
 * Binds the activity_curtain_modify_name layout: its root LinearLayout, a text field, a
 * RecyclerView and an included toolbar kept as its own binding. inflate builds the view tree and
 * passes the root to bind, which finds the three views by ID in order. bind constructs the binding
 * only when all three exist and otherwise throws, naming the first one missing.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityCurtainModifyNameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText editElectricName;

    @NonNull
    public final RecyclerView recyclerViewElectricRecommendNameList;

    @NonNull
    public final IncludeToolbarLayoutBinding title;

    /**
     * Stores the three views and root unchanged; validation has already happened in bind.
     */
    public ActivityCurtainModifyNameBinding(@NonNull LinearLayout rootView,
                                             @NonNull EditText editElectricName,
                                             @NonNull RecyclerView recyclerViewElectricRecommendNameList,
                                             @NonNull IncludeToolbarLayoutBinding title) {
        this.rootView = rootView;
        this.editElectricName = editElectricName;
        this.recyclerViewElectricRecommendNameList = recyclerViewElectricRecommendNameList;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCurtainModifyNameBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back detached, so the caller is responsible for adding it to a window or
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCurtainModifyNameBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as this layout's root; passing
        // true would return parent, and bind would fail to find its views.
        View root = inflater.inflate(R.layout.activity_curtain_modify_name, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCurtainModifyNameBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its ID.
        int id;
        // id tracks the lookup in progress, so a break leaves it at the missing view. For example,
        // if edit_electric_name is found but the recycler list is not, id is
        // R.id.recycler_view_electric_recommend_name_list.
        missingId: {
            id = R.id.edit_electric_name;
            EditText editElectricName = ViewBindings.findChildViewById(rootView, id);
            if (editElectricName == null) {
                break missingId;
            }

            id = R.id.recycler_view_electric_recommend_name_list;
            RecyclerView recyclerViewElectricRecommendNameList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewElectricRecommendNameList == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Wrapped only after the null check above.
            IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

            // Reached when all three lookups succeed. The root must be a LinearLayout for the cast
            // to pass.
            return new ActivityCurtainModifyNameBinding((LinearLayout) rootView, editElectricName,
                    recyclerViewElectricRecommendNameList, binding_title);
        }
        // Maps the failing ID to its package:id/entry name so the message below identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
