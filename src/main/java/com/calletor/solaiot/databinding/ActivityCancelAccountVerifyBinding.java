/*
 * Binds the views of the activity_cancel_account_verify layout to typed public fields, so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required child by ID, wraps the included toolbar in its own
 * binding, and then builds the object. If any ID is missing, the lookup stops and an exception
 * naming that ID is thrown.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * 注销认证界面
 */
public final class ActivityCancelAccountVerifyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final EditText editPassword;

    @NonNull
    public final IncludeToolbarLayoutBinding title;

    @NonNull
    public final TextView tvPhoneNumber;

    public ActivityCancelAccountVerifyBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnNext, @NonNull EditText editPassword,
            @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvPhoneNumber) {
        // The constructor only stores references and does no lookups, so bind is the path that
        // yields checked, non-null fields.
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.editPassword = editPassword;
        this.title = title;
        this.tvPhoneNumber = tvPhoneNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCancelAccountVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false creates the root detached; the caller must attach it, for
        // example through setContentView(binding.getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCancelAccountVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because inflate with true would return the parent
        // instead of the layout's own root. If attachToParent is true, parent must not be null or
        // addView throws.
        View root = inflater.inflate(R.layout.activity_cancel_account_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCancelAccountVerifyBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so when a break leaves this block id still holds
        // the ID that failed, and the message below names it.
        missingId: {
            id = R.id.btn_next;
            AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.edit_password;
            EditText editPassword = ViewBindings.findChildViewById(rootView, id);
            if (editPassword == null) {
                break missingId;
            }

            id = R.id.title;
            // The title child is fetched as a plain View and handed to the toolbar binding's bind,
            // which resolves the toolbar's own children.
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

            id = R.id.tv_phone_number;
            TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a LinearLayout; any other root type
            // throws ClassCastException here.
            return new ActivityCancelAccountVerifyBinding((LinearLayout) rootView, btnNext,
                    editPassword, binding_title, tvPhoneNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
