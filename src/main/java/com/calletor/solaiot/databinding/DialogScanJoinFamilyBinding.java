/*
 * Binds the scan-to-join-family dialog layout, giving typed access to a join button and a family
 * name label inside a CardView root. bind looks up the button first and then the label, and throws
 * a NullPointerException naming the first one it cannot find.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class DialogScanJoinFamilyBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatButton btnJoinFamily;

  @NonNull
  public final TextView tvFamilyName;

  public DialogScanJoinFamilyBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnJoinFamily, @NonNull TextView tvFamilyName) {
    this.rootView = rootView;
    this.btnJoinFamily = btnJoinFamily;
    this.tvFamilyName = tvFamilyName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanJoinFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanJoinFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps attaching under this method's control. Only when attachToParent
    // is true is the root added to parent, which then must not be null.
    View root = inflater.inflate(R.layout.dialog_scan_join_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanJoinFamilyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_join_family;
      // The view under btn_join_family must be an AppCompatButton. The assignment to this typed
      // local casts it, so a plain TextView there would raise a ClassCastException instead of the
      // missing-view error.
      AppCompatButton btnJoinFamily = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinFamily == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      return new DialogScanJoinFamilyBinding((CardView) rootView, btnJoinFamily, tvFamilyName);
    }
    // Reached only by a break, with id holding the failed lookup. If the button exists but
    // tv_family_name does not, the message names tv_family_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
