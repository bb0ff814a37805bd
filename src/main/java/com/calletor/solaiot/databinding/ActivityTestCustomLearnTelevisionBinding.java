/*
 * Maps the layout activity_test_custom_learn_television onto final fields: eleven buttons, a
 * RoundMenuView and the toolbar include's binding. Both inflate overloads end in bind, which
 * searches for each id in field order and stops at the first one missing, turning it into a
 * NullPointerException that carries the resource name. A binding is returned only when all
 * thirteen lookups succeed, and after that the instance only holds those references.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.roundmenu.RoundMenuView;

public final class ActivityTestCustomLearnTelevisionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Fields run in alphabetical order, the same order bind checks them, so a layout missing
     * several buttons reports the first one alphabetically, for instance btn_back before
     * btn_power.
     */
    @NonNull
    public final AppCompatButton btnBack;

    @NonNull
    public final AppCompatButton btnFrequencyAdd;

    @NonNull
    public final AppCompatButton btnFrequencyReduce;

    @NonNull
    public final AppCompatButton btnHomePage;

    @NonNull
    public final AppCompatButton btnMenu;

    @NonNull
    public final AppCompatButton btnMoreKey;

    @NonNull
    public final AppCompatButton btnMute;

    @NonNull
    public final AppCompatButton btnNumberKey;

    @NonNull
    public final AppCompatButton btnPower;

    @NonNull
    public final AppCompatButton btnVolumeAdd;

    @NonNull
    public final AppCompatButton btnVolumeReduce;

    /**
     * Custom view from the app's widget package. The generic lookup result is assigned to this
     * type, so a view of another type under round_menu_view fails with ClassCastException, not
     * with the missing-view error.
     */
    @NonNull
    public final RoundMenuView roundMenuView;

    @NonNull
    public final IncludeToolbarLayoutBinding title;

    /**
     * Stores references without checks; only bind guarantees they come from this layout and are
     * non-null.
     */
    public ActivityTestCustomLearnTelevisionBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnFrequencyAdd,
            @NonNull AppCompatButton btnFrequencyReduce, @NonNull AppCompatButton btnHomePage,
            @NonNull AppCompatButton btnMenu, @NonNull AppCompatButton btnMoreKey,
            @NonNull AppCompatButton btnMute, @NonNull AppCompatButton btnNumberKey,
            @NonNull AppCompatButton btnPower, @NonNull AppCompatButton btnVolumeAdd,
            @NonNull AppCompatButton btnVolumeReduce, @NonNull RoundMenuView roundMenuView,
            @NonNull IncludeToolbarLayoutBinding title) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnFrequencyAdd = btnFrequencyAdd;
        this.btnFrequencyReduce = btnFrequencyReduce;
        this.btnHomePage = btnHomePage;
        this.btnMenu = btnMenu;
        this.btnMoreKey = btnMoreKey;
        this.btnMute = btnMute;
        this.btnNumberKey = btnNumberKey;
        this.btnPower = btnPower;
        this.btnVolumeAdd = btnVolumeAdd;
        this.btnVolumeReduce = btnVolumeReduce;
        this.roundMenuView = roundMenuView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestCustomLearnTelevisionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestCustomLearnTelevisionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout root, not parent, goes to bind; parent only
        // supplies layout params for the root.
        View root = inflater.inflate(R.layout.activity_test_custom_learn_television, parent, false);
        if (attachToParent) {
            // Attaches by hand when asked, so attaching still leaves the binding rooted at the
            // inflated view.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestCustomLearnTelevisionBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // A break from any lookup jumps to the error path after this block. Trace: if the first
        // ten buttons are found but btn_volume_reduce is not, id holds R.id.btn_volume_reduce, so
        // the exception names it and round_menu_view and title are never searched.
        missingId: {
            id = R.id.btn_back;
            AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_frequency_add;
            AppCompatButton btnFrequencyAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnFrequencyAdd == null) {
                break missingId;
            }

            id = R.id.btn_frequency_reduce;
            AppCompatButton btnFrequencyReduce = ViewBindings.findChildViewById(rootView, id);
            if (btnFrequencyReduce == null) {
                break missingId;
            }

            id = R.id.btn_home_page;
            AppCompatButton btnHomePage = ViewBindings.findChildViewById(rootView, id);
            if (btnHomePage == null) {
                break missingId;
            }

            id = R.id.btn_menu;
            AppCompatButton btnMenu = ViewBindings.findChildViewById(rootView, id);
            if (btnMenu == null) {
                break missingId;
            }

            id = R.id.btn_more_key;
            AppCompatButton btnMoreKey = ViewBindings.findChildViewById(rootView, id);
            if (btnMoreKey == null) {
                break missingId;
            }

            id = R.id.btn_mute;
            AppCompatButton btnMute = ViewBindings.findChildViewById(rootView, id);
            if (btnMute == null) {
                break missingId;
            }

            id = R.id.btn_number_key;
            AppCompatButton btnNumberKey = ViewBindings.findChildViewById(rootView, id);
            if (btnNumberKey == null) {
                break missingId;
            }

            id = R.id.btn_power;
            AppCompatButton btnPower = ViewBindings.findChildViewById(rootView, id);
            if (btnPower == null) {
                break missingId;
            }

            id = R.id.btn_volume_add;
            AppCompatButton btnVolumeAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnVolumeAdd == null) {
                break missingId;
            }

            id = R.id.btn_volume_reduce;
            AppCompatButton btnVolumeReduce = ViewBindings.findChildViewById(rootView, id);
            if (btnVolumeReduce == null) {
                break missingId;
            }

            id = R.id.round_menu_view;
            RoundMenuView roundMenuView = ViewBindings.findChildViewById(rootView, id);
            if (roundMenuView == null) {
                break missingId;
            }

            id = R.id.title;
            // Looked up as a plain View and wrapped by IncludeToolbarLayoutBinding.bind; the field
            // keeps that wrapper.
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

            // The root must be a LinearLayout; any other root type throws ClassCastException only
            // after every lookup has passed.
            return new ActivityTestCustomLearnTelevisionBinding((LinearLayout) rootView, btnBack,
                    btnFrequencyAdd, btnFrequencyReduce, btnHomePage, btnMenu, btnMoreKey, btnMute,
                    btnNumberKey, btnPower, btnVolumeAdd, btnVolumeReduce, roundMenuView,
                    binding_title);
        }
        // Converts the int id held at the break into its package:id/name string for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
