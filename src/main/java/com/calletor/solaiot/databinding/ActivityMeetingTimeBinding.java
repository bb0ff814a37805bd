/*
 * Wraps the meeting-time layout, a LinearLayout root with a confirm button, two RecyclerViews, two
 * text views and an included toolbar, so callers reach those views through typed final fields.
 * Both inflate overloads end in bind, and a caller can also hand an already inflated root straight
 * to bind. bind resolves every field by id before the constructor runs, so an instance built this
 * way holds no null view. A missing id stops construction with an exception instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityMeetingTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirmReservation;

  @NonNull
  public final RecyclerView recyclerViewDateList;

  @NonNull
  public final RecyclerView recyclerViewTimeList;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvCostDesc;

  @NonNull
  public final TextView tvTimeDesc;

  public ActivityMeetingTimeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirmReservation, @NonNull RecyclerView recyclerViewDateList,
      @NonNull RecyclerView recyclerViewTimeList, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvCostDesc, @NonNull TextView tvTimeDesc) {
    this.rootView = rootView;
    this.btnConfirmReservation = btnConfirmReservation;
    this.recyclerViewDateList = recyclerViewDateList;
    this.recyclerViewTimeList = recyclerViewTimeList;
    this.title = title;
    this.tvCostDesc = tvCostDesc;
    this.tvTimeDesc = tvTimeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached to a container nor given layout params by
    // one; the caller places it afterwards, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the returned View is the layout root itself
    // rather than the parent; attaching is done separately below, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_meeting_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_confirm_reservation;
      AppCompatButton btnConfirmReservation = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmReservation == null) {
        break missingId;
      }

      id = R.id.recycler_view_date_list;
      RecyclerView recyclerViewDateList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDateList == null) {
        break missingId;
      }

      id = R.id.recycler_view_time_list;
      RecyclerView recyclerViewTimeList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTimeList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included toolbar is found as a plain View and wrapped in its own binding, and that
      // binding, not the raw view, is what the title field stores.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_cost_desc;
      TextView tvCostDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCostDesc == null) {
        break missingId;
      }

      id = R.id.tv_time_desc;
      TextView tvTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; any other root type makes
      // this line throw ClassCastException.
      return new ActivityMeetingTimeBinding((LinearLayout) rootView, btnConfirmReservation,
          recyclerViewDateList, recyclerViewTimeList, binding_title, tvCostDesc, tvTimeDesc);
    }
    // Example: if the button and date list are found but recycler_view_time_list is not, id still
    // holds R.id.recycler_view_time_list, and the message names that entry in Android's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
