/*
 * Binds the dialog_my_meeting_modify layout: a LinearLayout root with two AppCompatButtons named
 * for cancelling a reservation and modifying a theme. Callers inflate through either overload,
 * which hands the root to bind, or call bind on a view they already have. bind finds both buttons
 * in order and throws on the first missing one, so both fields are set in every instance it
 * returns.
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

public final class DialogMyMeetingModifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelReservation;

  @NonNull
  public final AppCompatButton btnModifyTheme;

  public DialogMyMeetingModifyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancelReservation, @NonNull AppCompatButton btnModifyTheme) {
    this.rootView = rootView;
    this.btnCancelReservation = btnCancelReservation;
    this.btnModifyTheme = btnModifyTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyMeetingModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyMeetingModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent, if any, only supplies layout parameters. Attaching
    // happens in the addView step so the root is added at most once, and it throws if the parent
    // is null.
    View root = inflater.inflate(R.layout.dialog_my_meeting_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyMeetingModifyBinding bind(@NonNull View rootView) {
    // Storing each ID in id before its lookup lets the shared error path below report whichever
    // view was not found.
    int id;
    missingId: {
      id = R.id.btn_cancel_reservation;
      AppCompatButton btnCancelReservation = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelReservation == null) {
        break missingId;
      }

      id = R.id.btn_modify_theme;
      AppCompatButton btnModifyTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyTheme == null) {
        break missingId;
      }

      // Both buttons exist at this point; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new DialogMyMeetingModifyBinding((LinearLayout) rootView, btnCancelReservation,
          btnModifyTheme);
    }
    // Builds the message from the missing view's resource name, e.g. one ending in
    // id/btn_modify_theme when the second lookup fails after the first succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
