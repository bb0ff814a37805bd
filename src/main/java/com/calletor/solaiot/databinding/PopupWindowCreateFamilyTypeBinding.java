/*
 * Binds popup_window_create_family_type, a CardView root holding two LinearLayout rows found by
 * the layout_create and layout_scan ids. inflate creates the root and passes it to bind, which
 * returns a binding only when both rows are found and otherwise throws naming the missing id.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class PopupWindowCreateFamilyTypeBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayout layoutCreate;

  @NonNull
  public final LinearLayout layoutScan;

  public PopupWindowCreateFamilyTypeBinding(@NonNull CardView rootView,
      @NonNull LinearLayout layoutCreate, @NonNull LinearLayout layoutScan) {
    this.rootView = rootView;
    this.layoutCreate = layoutCreate;
    this.layoutScan = layoutScan;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowCreateFamilyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: there is no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowCreateFamilyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the CardView root, which bind casts; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_window_create_family_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowCreateFamilyTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // layout_create is checked first, so if both rows are absent the message names
      // layout_create.
      id = R.id.layout_create;
      LinearLayout layoutCreate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreate == null) {
        break missingId;
      }

      id = R.id.layout_scan;
      LinearLayout layoutScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutScan == null) {
        break missingId;
      }

      return new PopupWindowCreateFamilyTypeBinding((CardView) rootView, layoutCreate, layoutScan);
    }
    // For example, with only layout_scan absent, id still holds that value and the message ends in
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
