/*
 * Holds typed references into the activity_cancel_account layout: a next button, an agreement
 * checkbox and the included toolbar binding. inflate creates the view tree, and bind looks up each
 * child, returning a filled instance or throwing with the first missing ID.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityCancelAccountBinding implements ViewBinding {
/**
 * This root field is named rootView, the same name as bind's parameter. Inside the static bind
 * method, that name always refers to the parameter.
 */
@NonNull
public final LinearLayout rootView;

@NonNull
public final AppCompatButton btnNext;

@NonNull
public final AppCompatCheckBox checkboxAgreement;

@NonNull
public final IncludeToolbarLayoutBinding title;

public ActivityCancelAccountBinding(@NonNull LinearLayout rootView,
    @NonNull AppCompatButton btnNext, @NonNull AppCompatCheckBox checkboxAgreement,
    @NonNull IncludeToolbarLayoutBinding title) {
  this.rootView = rootView;
  this.btnNext = btnNext;
  this.checkboxAgreement = checkboxAgreement;
  this.title = title;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater never attaches the view itself. When attachToParent is true, parent must be
  // non-null because addView is called on it.
  View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
  int id;
  // id is set before each lookup so the throw below can name which of btn_next, checkbox_agreement
  // or title was absent. The three are checked in that order.
  missingId: {
    id = R.id.btn_next;
    AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
    if (btnNext == null) {
      break missingId;
    }

    id = R.id.checkbox_agreement;
    AppCompatCheckBox checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
    if (checkboxAgreement == null) {
      break missingId;
    }

    id = R.id.title;
    View title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      break missingId;
    }
    IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

    return new ActivityCancelAccountBinding((LinearLayout) rootView, btnNext, checkboxAgreement,
        binding_title);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
