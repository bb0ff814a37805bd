/*
 * Binds fragment_meeting: a LinearLayout root with two LinearLayout children and a plain View,
 * each found by id. Both inflate paths end in bind, which returns the holder only when all three
 * children exist and otherwise throws with the missing name.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class FragmentMeetingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMeetingRoomReservation;

  @NonNull
  public final LinearLayout layoutMyReservation;

  @NonNull
  public final View statusBarView;

  /**
   * Both layout parameters are LinearLayouts, so their order must match the fields; swapping them
   * compiles but binds each field to the other view.
   */
  public FragmentMeetingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMeetingRoomReservation,
      @NonNull LinearLayout layoutMyReservation, @NonNull View statusBarView) {
    this.rootView = rootView;
    this.layoutMeetingRoomReservation = layoutMeetingRoomReservation;
    this.layoutMyReservation = layoutMyReservation;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_meeting, parent, false);
    // addView runs on the given parent, so a true flag must come with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // A break jumps past the return with id still set to the failing lookup. For example, a
    // missing layout_my_reservation leaves id at that entry, and its resource name appears in the
    // exception.
    missingId: {
      id = R.id.layout_meeting_room_reservation;
      LinearLayout layoutMeetingRoomReservation = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeetingRoomReservation == null) {
        break missingId;
      }

      id = R.id.layout_my_reservation;
      LinearLayout layoutMyReservation = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyReservation == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      return new FragmentMeetingBinding((LinearLayout) rootView, layoutMeetingRoomReservation,
          layoutMyReservation, statusBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never receive a partly filled
    // holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
