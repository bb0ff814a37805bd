/*
 * Binds the meeting-reservation form layout. It holds three text inputs, four row containers, each
 * paired with a text view that shows the chosen value, a confirm button and an included toolbar.
 * inflate builds the tree and passes it to bind, or a caller can bind an existing root. bind
 * checks all thirteen required views in a fixed order and throws at the first one that is absent,
 * so a constructed binding always has every field set.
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

public final class ActivityMeetingReservationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirmReservation;

  /**
   * The three EditText fields are the free-text inputs of the form. The other rows are shown
   * through LinearLayout containers with TextView values.
   */
  @NonNull
  public final EditText editContactInfo;

  @NonNull
  public final EditText editMeetingTheme;

  @NonNull
  public final EditText editPromoter;

  /**
   * The four layout fields are the row containers, each kept apart from the TextView inside it
   * that shows that row's value.
   */
  @NonNull
  public final LinearLayout layoutCost;

  @NonNull
  public final LinearLayout layoutDuration;

  @NonNull
  public final LinearLayout layoutMeetingRoom;

  @NonNull
  public final LinearLayout layoutMeetingTime;

  /**
   * The toolbar is held as a nested binding built from the view found under the title ID, not as a
   * plain View.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMeetingRoom;

  @NonNull
  public final TextView tvMeetingTime;

  public ActivityMeetingReservationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirmReservation, @NonNull EditText editContactInfo,
      @NonNull EditText editMeetingTheme, @NonNull EditText editPromoter,
      @NonNull LinearLayout layoutCost, @NonNull LinearLayout layoutDuration,
      @NonNull LinearLayout layoutMeetingRoom, @NonNull LinearLayout layoutMeetingTime,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvCost,
      @NonNull TextView tvDuration, @NonNull TextView tvMeetingRoom,
      @NonNull TextView tvMeetingTime) {
    this.rootView = rootView;
    this.btnConfirmReservation = btnConfirmReservation;
    this.editContactInfo = editContactInfo;
    this.editMeetingTheme = editMeetingTheme;
    this.editPromoter = editPromoter;
    this.layoutCost = layoutCost;
    this.layoutDuration = layoutDuration;
    this.layoutMeetingRoom = layoutMeetingRoom;
    this.layoutMeetingTime = layoutMeetingTime;
    this.title = title;
    this.tvCost = tvCost;
    this.tvDuration = tvDuration;
    this.tvMeetingRoom = tvMeetingRoom;
    this.tvMeetingTime = tvMeetingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while the parent still supplies layout params.
    // Attaching happens by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_meeting_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingReservationBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being checked, so a break leaves it naming the first missing view.
    // The checks run in the order of the fields. If edit_promoter and tv_cost are both absent, the
    // loop stops at edit_promoter, and tv_cost is never reached.
    missingId: {
      id = R.id.btn_confirm_reservation;
      AppCompatButton btnConfirmReservation = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmReservation == null) {
        break missingId;
      }

      id = R.id.edit_contact_info;
      EditText editContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (editContactInfo == null) {
        break missingId;
      }

      id = R.id.edit_meeting_theme;
      EditText editMeetingTheme = ViewBindings.findChildViewById(rootView, id);
      if (editMeetingTheme == null) {
        break missingId;
      }

      id = R.id.edit_promoter;
      EditText editPromoter = ViewBindings.findChildViewById(rootView, id);
      if (editPromoter == null) {
        break missingId;
      }

      id = R.id.layout_cost;
      LinearLayout layoutCost = ViewBindings.findChildViewById(rootView, id);
      if (layoutCost == null) {
        break missingId;
      }

      id = R.id.layout_duration;
      LinearLayout layoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuration == null) {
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
      // This nested binding is built partway through the checks. If a later view such as tv_cost
      // is missing, the exception is thrown and this binding is discarded.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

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

      id = R.id.tv_meeting_time;
      TextView tvMeetingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's top
      // element is any other type.
      return new ActivityMeetingReservationBinding((LinearLayout) rootView, btnConfirmReservation,
          editContactInfo, editMeetingTheme, editPromoter, layoutCost, layoutDuration,
          layoutMeetingRoom, layoutMeetingTime, binding_title, tvCost, tvDuration, tvMeetingRoom,
          tvMeetingTime);
    }
    // getResourceName turns the failing ID into its full resource name for the message. It throws
    // NotFoundException instead if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
