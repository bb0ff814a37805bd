/*
 * Binds the key settings screen, which needs only a RecyclerView and the shared toolbar under a
 * LinearLayout root. The inflate overloads create the view tree and pass it to bind. bind either
 * returns a binding with both fields set or throws a NullPointerException naming the missing id.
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

public final class ActivityWifiSwitchKeySetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewElectricKeySet;

    @NonNull
    public final IncludeToolbarLayoutBinding title;

    public ActivityWifiSwitchKeySetBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerViewElectricKeySet,
            @NonNull IncludeToolbarLayoutBinding title) {
        this.rootView = rootView;
        this.recyclerViewElectricKeySet = recyclerViewElectricKeySet;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWifiSwitchKeySetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller attaches the root, for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWifiSwitchKeySetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater, so bind always receives the layout's own root
        // view.
        View root = inflater.inflate(R.layout.activity_wifi_switch_key_set, parent, false);
        // parent must be non-null when this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWifiSwitchKeySetBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a null result can break out and still leave id naming the
        // missing view. The list is checked before the toolbar.
        missingId: {
            id = R.id.recycler_view_electric_key_set;
            RecyclerView recyclerViewElectricKeySet = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewElectricKeySet == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The toolbar view is wrapped so its inner views are reached through a nested binding.
            IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

            // Casting assumes the root is a LinearLayout, otherwise ClassCastException.
            return new ActivityWifiSwitchKeySetBinding((LinearLayout) rootView,
                    recyclerViewElectricKeySet, binding_title);
        }
        // Example: a tree without the list breaks at the first check with id equal to
        // R.id.recycler_view_electric_key_set.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
