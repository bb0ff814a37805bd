/*
 * Holds the views of the fragment_password_login layout: a button, a checkbox, two EditText
 * fields, three ImageViews and two TextViews. The inflate overloads create the layout and pass its
 * root to bind. Bind looks up the nine child views in the fixed order shown and builds the binding
 * with the root cast to LinearLayout. The first lookup that returns null ends bind with a
 * NullPointerException naming that ID, so a binding made by bind has no null fields. Every field
 * is final, so the references never change after construction.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class FragmentPasswordLoginBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Declared as AppCompatButton, so the view found under btn_login must be an AppCompatButton or
     * a subclass. Any other view type fails with ClassCastException when bind assigns the lookup
     * result. The same holds for checkboxAgreement and AppCompatCheckBox.
     */
    @NonNull
    public final AppCompatButton btnLogin;

    @NonNull
    public final AppCompatCheckBox checkboxAgreement;

    @NonNull
    public final EditText editPassword;

    @NonNull
    public final EditText editPhoneNumber;

    @NonNull
    public final ImageView imageCleanPassword;

    @NonNull
    public final ImageView imageCleanPhoneNumber;

    @NonNull
    public final ImageView imagePasswordStatus;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvRetrievePassword;

    /**
     * Assigns each argument to its field unchanged and performs no null checks. Only bind's
     * lookups ensure the views exist, so direct callers carry that duty.
     */
    public FragmentPasswordLoginBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnLogin, @NonNull AppCompatCheckBox checkboxAgreement,
            @NonNull EditText editPassword, @NonNull EditText editPhoneNumber,
            @NonNull ImageView imageCleanPassword, @NonNull ImageView imageCleanPhoneNumber,
            @NonNull ImageView imagePasswordStatus, @NonNull TextView tvAgreement,
            @NonNull TextView tvRetrievePassword) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.checkboxAgreement = checkboxAgreement;
        this.editPassword = editPassword;
        this.editPhoneNumber = editPhoneNumber;
        this.imageCleanPassword = imageCleanPassword;
        this.imageCleanPhoneNumber = imageCleanPhoneNumber;
        this.imagePasswordStatus = imagePasswordStatus;
        this.tvAgreement = tvAgreement;
        this.tvRetrievePassword = tvRetrievePassword;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root's layout_ attributes are ignored
     * and the caller must place the view.
     */
    @NonNull
    public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so it returns the layout's own root rather than
     * parent, which the LinearLayout cast in bind depends on. With attachToParent true, parent
     * must be non-null or addView throws.
     */
    @NonNull
    public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_password_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPasswordLoginBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the lookup in progress, so the break carries it to the error
        // path. For example, if edit_phone_number were absent, btn_login, checkbox_agreement and
        // edit_password are found, and the fourth lookup returns null. The message then reports
        // edit_phone_number, and the five later IDs are never searched.
        missingId: {
            id = R.id.btn_login;
            AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.checkbox_agreement;
            AppCompatCheckBox checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
            if (checkboxAgreement == null) {
                break missingId;
            }

            id = R.id.edit_password;
            EditText editPassword = ViewBindings.findChildViewById(rootView, id);
            if (editPassword == null) {
                break missingId;
            }

            id = R.id.edit_phone_number;
            EditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (editPhoneNumber == null) {
                break missingId;
            }

            id = R.id.image_clean_password;
            ImageView imageCleanPassword = ViewBindings.findChildViewById(rootView, id);
            if (imageCleanPassword == null) {
                break missingId;
            }

            id = R.id.image_clean_phone_number;
            ImageView imageCleanPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (imageCleanPhoneNumber == null) {
                break missingId;
            }

            id = R.id.image_password_status;
            ImageView imagePasswordStatus = ViewBindings.findChildViewById(rootView, id);
            if (imagePasswordStatus == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_retrieve_password;
            TextView tvRetrievePassword = ViewBindings.findChildViewById(rootView, id);
            if (tvRetrievePassword == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the root is cast here, so a root that
            // is not a LinearLayout throws ClassCastException at this point.
            return new FragmentPasswordLoginBinding((LinearLayout) rootView, btnLogin,
                    checkboxAgreement, editPassword, editPhoneNumber, imageCleanPassword,
                    imageCleanPhoneNumber, imagePasswordStatus, tvAgreement, tvRetrievePassword);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
