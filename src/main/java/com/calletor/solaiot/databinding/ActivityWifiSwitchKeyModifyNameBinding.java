/*
 * Binds the key rename screen: an EditText for the name, a RecyclerView listing recommended names,
 * and the shared toolbar, all under a LinearLayout root. Callers inflate through this class or
 * pass an existing tree to bind. bind resolves each child by id and only builds an instance when
 * all three are present; otherwise it throws with the missing id's resource name.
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

public final class ActivityWifiSwitchKeyModifyNameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText editElectricKeyName;

    @NonNull
    public final RecyclerView recyclerViewElectricKeyRecommendNameList;

    @NonNull
    public final IncludeToolbarLayoutBinding title;

    public ActivityWifiSwitchKeyModifyNameBinding(@NonNull LinearLayout rootView,
            @NonNull EditText editElectricKeyName,
            @NonNull RecyclerView recyclerViewElectricKeyRecommendNameList,
            @NonNull IncludeToolbarLayoutBinding title) {
        this.rootView = rootView;
        this.editElectricKeyName = editElectricKeyName;
        this.recyclerViewElectricKeyRecommendNameList = recyclerViewElectricKeyRecommendNameList;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWifiSwitchKeyModifyNameBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWifiSwitchKeyModifyNameBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the returned value is the layout root. That root
        // is what bind and getRoot expect.
        View root = inflater.inflate(R.layout.activity_wifi_switch_key_modify_name, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWifiSwitchKeyModifyNameBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives one shared failure exit. id is updated before each lookup so
        // that exit reports exactly the view that was not found.
        missingId: {
            id = R.id.edit_electric_key_name;
            EditText editElectricKeyName = ViewBindings.findChildViewById(rootView, id);
            if (editElectricKeyName == null) {
                break missingId;
            }

            id = R.id.recycler_view_electric_key_recommend_name_list;
            RecyclerView recyclerViewElectricKeyRecommendNameList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewElectricKeyRecommendNameList == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Only the toolbar is wrapped in a nested binding; its own children are checked by
            // IncludeToolbarLayoutBinding.bind.
            IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

            // Reached only after all three lookups succeed. The root must be a LinearLayout or the
            // cast throws.
            return new ActivityWifiSwitchKeyModifyNameBinding((LinearLayout) rootView,
                    editElectricKeyName, recyclerViewElectricKeyRecommendNameList, binding_title);
        }
        // Example: if the recommend name list is missing, the edit text is found but discarded. id
        // holds R.id.recycler_view_electric_key_recommend_name_list, and that full name appears in
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
