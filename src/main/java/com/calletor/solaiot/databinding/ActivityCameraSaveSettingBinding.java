/*
 * Binds the activity_camera_save_setting layout: a content container, a RelativeLayout with ID
 * layout_format_sd_card, two TextViews for remaining and total SD card capacity, and the included
 * toolbar, all under a LinearLayout root. inflate builds the layout and hands the root to bind.
 * bind checks the five children in order and either constructs the binding or throws with the name
 * of the first missing ID. The fields are final, so each binding keeps the views of one inflation.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityCameraSaveSettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutContent;
    /**
     * A RelativeLayout, while layoutContent is a LinearLayout. bind's local types must match
     * whatever the layout declares, or the assignment throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout layoutFormatSdCard;
    @NonNull
    public final IncludeToolbarLayoutBinding title;
    @NonNull
    public final TextView tvSdCardStorageCapacityRemaining;
    @NonNull
    public final TextView tvSdCardStorageCapacityTotal;

    public ActivityCameraSaveSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutContent,
                                             @NonNull RelativeLayout layoutFormatSdCard, @NonNull IncludeToolbarLayoutBinding title,
                                             @NonNull TextView tvSdCardStorageCapacityRemaining,
                                             @NonNull TextView tvSdCardStorageCapacityTotal) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.layoutFormatSdCard = layoutFormatSdCard;
        this.title = title;
        this.tvSdCardStorageCapacityRemaining = tvSdCardStorageCapacityRemaining;
        this.tvSdCardStorageCapacityTotal = tvSdCardStorageCapacityTotal;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraSaveSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraSaveSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams during inflation. The root is added to it
        // afterwards, and only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_camera_save_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraSaveSettingBinding bind(@NonNull View rootView) {
        // Lookup order is layout_content, layout_format_sd_card, title, then the two capacity
        // texts; id tracks the current one for the error below.
        int id = R.id.layout_content;
        LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
        if (layoutContent != null) {
            id = R.id.layout_format_sd_card;
            RelativeLayout layoutFormatSdCard = ViewBindings.findChildViewById(rootView, id);
            if (layoutFormatSdCard != null) {
                id = R.id.title;
                View title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // Built before the capacity text views are checked, so a missing capacity view
                    // still throws after this binding was made.
                    IncludeToolbarLayoutBinding titleBinding = IncludeToolbarLayoutBinding.bind(title);
                    id = R.id.tv_sd_card_storage_capacity_remaining;
                    TextView tvSdCardStorageCapacityRemaining = ViewBindings.findChildViewById(rootView, id);
                    if (tvSdCardStorageCapacityRemaining != null) {
                        id = R.id.tv_sd_card_storage_capacity_total;
                        TextView tvSdCardStorageCapacityTotal = ViewBindings.findChildViewById(rootView, id);
                        if (tvSdCardStorageCapacityTotal != null) {
                            // Needs rootView to be a LinearLayout, or the cast throws
                            // ClassCastException.
                            return new ActivityCameraSaveSettingBinding((LinearLayout) rootView, layoutContent,
                                    layoutFormatSdCard, titleBinding, tvSdCardStorageCapacityRemaining, tvSdCardStorageCapacityTotal);
                        }
                    }
                }
            }
        }
        // If only tv_sd_card_storage_capacity_total is absent, id equals that ID here and the
        // message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
