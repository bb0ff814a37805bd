/*
 * Binds the reservation-result layout: a finish button, two row containers, seven text views that
 * show the booked meeting's details, and an included toolbar. inflate creates the view tree and
 * hands it to bind, or a caller binds an existing root. bind finds each required view in a fixed
 * order and throws a NullPointerException naming the first one that is missing, so a returned
 * binding has no null fields.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityMeetingReservationResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnFinish;

  /**
   * Only the room and time rows are exposed as containers here. The remaining details are
   * reachable only through their text views.
   */
  @NonNull
  public final LinearLayout layoutMeetingRoom;

  @NonNull
  public final LinearLayout layoutMeetingTime;

  /**
   * Nested binding for the included toolbar, created from the view found under the title ID.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvContactPhoneNumber;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMeetingRoom;

  @NonNull
  public final TextView tvMeetingTheme;

  @NonNull
  public final TextView tvMeetingTime;

  @NonNull
  public final TextView tvPromoter;

  public ActivityMeetingReservationResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnFinish, @NonNull LinearLayout layoutMeetingRoom,
      @NonNull LinearLayout layoutMeetingTime, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvContactPhoneNumber, @NonNull TextView tvCost,
      @NonNull TextView tvDuration, @NonNull TextView tvMeetingRoom,
      @NonNull TextView tvMeetingTheme, @NonNull TextView tvMeetingTime,
      @NonNull TextView tvPromoter) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.layoutMeetingRoom = layoutMeetingRoom;
    this.layoutMeetingTime = layoutMeetingTime;
    this.title = title;
    this.tvContactPhoneNumber = tvContactPhoneNumber;
    this.tvCost = tvCost;
    this.tvDuration = tvDuration;
    this.tvMeetingRoom = tvMeetingRoom;
    this.tvMeetingTheme = tvMeetingTheme;
    this.tvMeetingTime = tvMeetingTime;
    this.tvPromoter = tvPromoter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingReservationResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingReservationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and attaching is done by hand afterwards. For
    // that reason attachToParent true requires a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_meeting_reservation_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingReservationResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so after a break the code below knows which view was
    // missing. With btn_finish present but layout_meeting_room absent, control leaves the block on
    // the second check and the message names layout_meeting_room.
    missingId: {
      id = R.id.btn_finish;
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.layout_meeting_room;
      LinearLayout layoutMeetingRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeetingRoom == null) {
        break missingId;
      }

      id = R.id.layout_meeting_time;
      LinearLayout layoutMeetingTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeetingTime == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar binding is made before the text views are checked. It is thrown away if any
      // later lookup fails.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_contact_phone_number;
      TextView tvContactPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_meeting_room;
      TextView tvMeetingRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingRoom == null) {
        break missingId;
      }

      id = R.id.tv_meeting_theme;
      TextView tvMeetingTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTheme == null) {
        break missingId;
      }

      id = R.id.tv_meeting_time;
      TextView tvMeetingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTime == null) {
        break missingId;
      }

      id = R.id.tv_promoter;
      TextView tvPromoter = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoter == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type gives a
      // ClassCastException.
      return new ActivityMeetingReservationResultBinding((LinearLayout) rootView, btnFinish,
          layoutMeetingRoom, layoutMeetingTime, binding_title, tvContactPhoneNumber, tvCost,
          tvDuration, tvMeetingRoom, tvMeetingTheme, tvMeetingTime, tvPromoter);
    }
    // The resource name of the failing ID is appended to the message, so the error identifies the
    // exact view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
