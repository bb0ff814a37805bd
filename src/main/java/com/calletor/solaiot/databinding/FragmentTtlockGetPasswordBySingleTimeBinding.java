/*
 * Binds the views of the single-time password layout into one holder of final, non-null
 * references. Both inflate methods turn the layout resource into a view tree and hand its root to
 * bind. bind looks up each required child by id in a fixed order and binds the nested success
 * layout through its own binding class. It returns a holder only when all four lookups succeed, so
 * every public field of a returned instance is set and is never reassigned.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class FragmentTtlockGetPasswordBySingleTimeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatButton btnGetPassword;

    @NonNull
    public final EditText editPassword;

    @NonNull
    public final LinearLayout layoutOperation;

    @NonNull
    public final ViewTtlockGetPasswordSuccessBinding layoutOperationSuccess;

    public FragmentTtlockGetPasswordBySingleTimeBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatButton btnGetPassword, @NonNull EditText editPassword,
            @NonNull LinearLayout layoutOperation,
            @NonNull ViewTtlockGetPasswordSuccessBinding layoutOperationSuccess) {
        this.rootView = rootView;
        this.btnGetPassword = btnGetPassword;
        this.editPassword = editPassword;
        this.layoutOperation = layoutOperation;
        this.layoutOperationSuccess = layoutOperationSuccess;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTtlockGetPasswordBySingleTimeBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the returned root is detached
        // and gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTtlockGetPasswordBySingleTimeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so that it returns the layout's own root and
        // parent only supplies layout parameters. Attachment happens below through addView, and a
        // true flag with a null parent fails there with a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_ttlock_get_password_by_single_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTtlockGetPasswordBySingleTimeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so breaking out of this block leaves
        // id naming the first missing view. For example, if the button is found but edit_password
        // is not, the message ends with a name of the form package:id/edit_password.
        missingId: {
            id = R.id.btn_get_password;
            AppCompatButton btnGetPassword = ViewBindings.findChildViewById(rootView, id);
            if (btnGetPassword == null) {
                break missingId;
            }

            id = R.id.edit_password;
            EditText editPassword = ViewBindings.findChildViewById(rootView, id);
            if (editPassword == null) {
                break missingId;
            }

            id = R.id.layout_operation;
            LinearLayout layoutOperation = ViewBindings.findChildViewById(rootView, id);
            if (layoutOperation == null) {
                break missingId;
            }

            id = R.id.layout_operation_success;
            View layoutOperationSuccess = ViewBindings.findChildViewById(rootView, id);
            if (layoutOperationSuccess == null) {
                break missingId;
            }
            // The included success layout is found as a plain View and then wrapped in its own
            // binding, which receives this same view as its root.
            ViewTtlockGetPasswordSuccessBinding binding_layoutOperationSuccess = ViewTtlockGetPasswordSuccessBinding.bind(layoutOperationSuccess);

            // The cast assumes the layout's root is a FrameLayout; any other root type throws
            // ClassCastException here, after all lookups have succeeded.
            return new FragmentTtlockGetPasswordBySingleTimeBinding((FrameLayout) rootView,
                    btnGetPassword, editPassword, layoutOperation, binding_layoutOperationSuccess);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
