/*
 * Keeps typed references to the views of the activity_family layout: a NestedScrollView, three
 * CardViews, two LinearLayouts, a RecyclerView, seven TextViews and the included toolbar. Either
 * inflate overload creates the tree from that layout and passes it to bind. bind runs fifteen id
 * lookups in field order and wraps the toolbar view in its own binding. It then builds the
 * instance with the LinearLayout root. The first lookup that finds nothing stops the process with
 * a NullPointerException naming that id, so a partly built binding is never returned.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityFamilyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The view with R.id.layout_content in this layout is held as a NestedScrollView. The assignment
   * in bind casts to that type, so a view of another class there throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final CardView layoutFamilyLog;

  @NonNull
  public final LinearLayout layoutFamilyMemberManagement;

  @NonNull
  public final LinearLayout layoutFamilyName;

  @NonNull
  public final CardView layoutLeave;

  @NonNull
  public final CardView layoutTransferOfFamily;

  @NonNull
  public final RecyclerView recyclerViewFamilyMemberList;

  /**
   * Holds the toolbar's binding, not the raw view. bind creates it from the view found under
   * R.id.title.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvElectricNumber;

  @NonNull
  public final TextView tvFamilyMember;

  @NonNull
  public final TextView tvFamilyMemberManagement;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvFloorNumber;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvRoomNumber;

  /**
   * Stores the sixteen references as given and does no checks of its own. bind is the path that
   * confirms each one was found before calling this.
   */
  public ActivityFamilyBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView layoutContent, @NonNull CardView layoutFamilyLog,
      @NonNull LinearLayout layoutFamilyMemberManagement, @NonNull LinearLayout layoutFamilyName,
      @NonNull CardView layoutLeave, @NonNull CardView layoutTransferOfFamily,
      @NonNull RecyclerView recyclerViewFamilyMemberList,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvElectricNumber,
      @NonNull TextView tvFamilyMember, @NonNull TextView tvFamilyMemberManagement,
      @NonNull TextView tvFamilyName, @NonNull TextView tvFloorNumber, @NonNull TextView tvLeave,
      @NonNull TextView tvRoomNumber) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutFamilyLog = layoutFamilyLog;
    this.layoutFamilyMemberManagement = layoutFamilyMemberManagement;
    this.layoutFamilyName = layoutFamilyName;
    this.layoutLeave = layoutLeave;
    this.layoutTransferOfFamily = layoutTransferOfFamily;
    this.recyclerViewFamilyMemberList = recyclerViewFamilyMemberList;
    this.title = title;
    this.tvElectricNumber = tvElectricNumber;
    this.tvFamilyMember = tvFamilyMember;
    this.tvFamilyMemberManagement = tvFamilyMemberManagement;
    this.tvFamilyName = tvFamilyName;
    this.tvFloorNumber = tvFloorNumber;
    this.tvLeave = tvLeave;
    this.tvRoomNumber = tvRoomNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params for that
    // parent. Passing attachToParent true requires a non-null parent, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each failed check breaks to the throw with id set to the lookup that failed. Only the first
    // missing view is reported. For example, if tv_floor_number and tv_room_number are both
    // absent, the thirteenth lookup, tv_floor_number, ends the block, and tv_room_number is never
    // tried.
    missingId: {
      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_family_log;
      CardView layoutFamilyLog = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyLog == null) {
        break missingId;
      }

      id = R.id.layout_family_member_management;
      LinearLayout layoutFamilyMemberManagement = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyMemberManagement == null) {
        break missingId;
      }

      id = R.id.layout_family_name;
      LinearLayout layoutFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyName == null) {
        break missingId;
      }

      id = R.id.layout_leave;
      CardView layoutLeave = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeave == null) {
        break missingId;
      }

      id = R.id.layout_transfer_of_family;
      CardView layoutTransferOfFamily = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferOfFamily == null) {
        break missingId;
      }

      id = R.id.recycler_view_family_member_list;
      RecyclerView recyclerViewFamilyMemberList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFamilyMemberList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar is bound in the middle of the sequence. An exception from
      // IncludeToolbarLayoutBinding.bind would stop the method before any of the TextView lookups
      // that follow.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_electric_number;
      TextView tvElectricNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricNumber == null) {
        break missingId;
      }

      id = R.id.tv_family_member;
      TextView tvFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyMember == null) {
        break missingId;
      }

      id = R.id.tv_family_member_management;
      TextView tvFamilyMemberManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyMemberManagement == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tv_floor_number;
      TextView tvFloorNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorNumber == null) {
        break missingId;
      }

      id = R.id.tv_leave;
      TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tv_room_number;
      TextView tvRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNumber == null) {
        break missingId;
      }

      // This is reached only after all fifteen lookups returned a view. The cast requires the
      // inflated root to be a LinearLayout.
      return new ActivityFamilyBinding((LinearLayout) rootView, layoutContent, layoutFamilyLog,
          layoutFamilyMemberManagement, layoutFamilyName, layoutLeave, layoutTransferOfFamily,
          recyclerViewFamilyMemberList, binding_title, tvElectricNumber, tvFamilyMember,
          tvFamilyMemberManagement, tvFamilyName, tvFloorNumber, tvLeave, tvRoomNumber);
    }
    // id still holds the failed lookup. getResourceName turns it into the full resource name, in
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
