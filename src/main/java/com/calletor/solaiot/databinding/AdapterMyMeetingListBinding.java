/*
 * Binds the adapter_my_meeting_list layout, a ConstraintLayout root with three Guideline views and
 * sixteen text views, to one final field each. Construction goes through inflate, which loads the
 * layout and calls bind, or through bind alone on an inflated root. bind looks up all nineteen
 * children in a fixed order, guidelines first and then the text views by id in alphabetical order,
 * and succeeds only if each is present; the first absent one ends the search and is named in a
 * NullPointerException. The references never change after construction.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterMyMeetingListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Guidelines are View subclasses within ConstraintLayout, so bind looks them up and fails
   * without them just as it does for the text views.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView tvAppointedBy;

  @NonNull
  public final TextView tvAppointedByValue;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCostValue;

  @NonNull
  public final TextView tvCreationTime;

  @NonNull
  public final TextView tvCreationTimeValue;

  @NonNull
  public final TextView tvMeetingRoom;

  @NonNull
  public final TextView tvMeetingRoomValue;

  @NonNull
  public final TextView tvMeetingTitle;

  @NonNull
  public final TextView tvMobilePhone;

  @NonNull
  public final TextView tvMobilePhoneValue;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvReservationNumber;

  @NonNull
  public final TextView tvReservationNumberValue;

  @NonNull
  public final TextView tvTimeOfAppointment;

  @NonNull
  public final TextView tvTimeOfAppointmentValue;

  public AdapterMyMeetingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull TextView tvAppointedBy, @NonNull TextView tvAppointedByValue,
      @NonNull TextView tvCost, @NonNull TextView tvCostValue, @NonNull TextView tvCreationTime,
      @NonNull TextView tvCreationTimeValue, @NonNull TextView tvMeetingRoom,
      @NonNull TextView tvMeetingRoomValue, @NonNull TextView tvMeetingTitle,
      @NonNull TextView tvMobilePhone, @NonNull TextView tvMobilePhoneValue,
      @NonNull TextView tvPayStatus, @NonNull TextView tvReservationNumber,
      @NonNull TextView tvReservationNumberValue, @NonNull TextView tvTimeOfAppointment,
      @NonNull TextView tvTimeOfAppointmentValue) {
    // Only stores the references; nothing here checks that they belong to rootView, which is what
    // bind ensures by finding each one below it.
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.tvAppointedBy = tvAppointedBy;
    this.tvAppointedByValue = tvAppointedByValue;
    this.tvCost = tvCost;
    this.tvCostValue = tvCostValue;
    this.tvCreationTime = tvCreationTime;
    this.tvCreationTimeValue = tvCreationTimeValue;
    this.tvMeetingRoom = tvMeetingRoom;
    this.tvMeetingRoomValue = tvMeetingRoomValue;
    this.tvMeetingTitle = tvMeetingTitle;
    this.tvMobilePhone = tvMobilePhone;
    this.tvMobilePhoneValue = tvMobilePhoneValue;
    this.tvPayStatus = tvPayStatus;
    this.tvReservationNumber = tvReservationNumber;
    this.tvReservationNumberValue = tvReservationNumberValue;
    this.tvTimeOfAppointment = tvTimeOfAppointment;
    this.tvTimeOfAppointmentValue = tvTimeOfAppointmentValue;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the ConstraintLayout type without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyMeetingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is left unattached and bind runs on
    // it at once.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyMeetingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attaching is done separately, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_my_meeting_list, parent, false);
    if (attachToParent) {
      // The row is added before bind checks it, so a missing child still leaves it inside parent
      // when the exception propagates.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyMeetingListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error names the first missing one.
    int id;
    // Any break skips the return at the end of the block, so the code after the block runs only on
    // failure.
    missingId: {
      // Example: if the guidelines and both tv_appointed_by views exist but tv_cost does not, the
      // sixth lookup returns null and id is R.id.tv_cost at the break, so the message names
      // tv_cost even when later views are missing as well.
      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline_2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // The guidelines come first, so a layout lacking guideline_3 is reported before any text
      // view is checked.
      id = R.id.guideline_3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.tv_appointed_by;
      TextView tvAppointedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointedBy == null) {
        break missingId;
      }

      id = R.id.tv_appointed_by_value;
      TextView tvAppointedByValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointedByValue == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_cost_value;
      TextView tvCostValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCostValue == null) {
        break missingId;
      }

      id = R.id.tv_creation_time;
      TextView tvCreationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreationTime == null) {
        break missingId;
      }

      id = R.id.tv_creation_time_value;
      TextView tvCreationTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCreationTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_meeting_room;
      TextView tvMeetingRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingRoom == null) {
        break missingId;
      }

      id = R.id.tv_meeting_room_value;
      TextView tvMeetingRoomValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingRoomValue == null) {
        break missingId;
      }

      id = R.id.tv_meeting_title;
      TextView tvMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTitle == null) {
        break missingId;
      }

      id = R.id.tv_mobile_phone;
      TextView tvMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilePhone == null) {
        break missingId;
      }

      id = R.id.tv_mobile_phone_value;
      TextView tvMobilePhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilePhoneValue == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_reservation_number;
      TextView tvReservationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationNumber == null) {
        break missingId;
      }

      id = R.id.tv_reservation_number_value;
      TextView tvReservationNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_time_of_appointment;
      TextView tvTimeOfAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOfAppointment == null) {
        break missingId;
      }

      // Last lookup; passing it means every required child exists.
      id = R.id.tv_time_of_appointment_value;
      TextView tvTimeOfAppointmentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOfAppointmentValue == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views; the cast then throws
      // ClassCastException if the root is not a ConstraintLayout, so a wrong root type shows up
      // only after its children were found.
      return new AdapterMyMeetingListBinding((ConstraintLayout) rootView, guideline1, guideline2,
          guideline3, tvAppointedBy, tvAppointedByValue, tvCost, tvCostValue, tvCreationTime,
          tvCreationTimeValue, tvMeetingRoom, tvMeetingRoomValue, tvMeetingTitle, tvMobilePhone,
          tvMobilePhoneValue, tvPayStatus, tvReservationNumber, tvReservationNumberValue,
          tvTimeOfAppointment, tvTimeOfAppointmentValue);
    }
    // getResourceName gives a package:type/entry name, for example one ending in id/tv_cost for
    // the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught in this class, so it reaches callers of both inflate methods as
    // well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
