/*
 * Binds the remote-modify screen: a CardView held as layoutAddButton, a RecyclerView and an
 * included toolbar. inflate builds the view tree from its layout resource and passes the root to
 * bind. bind looks up the three children in order and returns a populated instance, or throws
 * naming the first missing ID, so callers never receive a binding with null fields.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityAirConditionCompanionRemoteModifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field is typed as CardView, so the element with ID layout_add_button must be a CardView or
   * a subclass, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final CardView layoutAddButton;

  @NonNull
  public final RecyclerView recyclerViewAirCompanionRemoteModify;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityAirConditionCompanionRemoteModifyBinding(@NonNull LinearLayout rootView,
      @NonNull CardView layoutAddButton, @NonNull RecyclerView recyclerViewAirCompanionRemoteModify,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.layoutAddButton = layoutAddButton;
    this.recyclerViewAirCompanionRemoteModify = recyclerViewAirCompanionRemoteModify;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirConditionCompanionRemoteModifyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionCompanionRemoteModifyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root itself. When a parent is given,
    // it only shapes the root's layout parameters until the addView call below.
    View root = inflater.inflate(R.layout.activity_air_condition_companion_remote_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionCompanionRemoteModifyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The lookup order is layout_add_button, recycler_view_air_companion_remote_modify, then
    // title. The first failure breaks out of the block with id still set to that ID.
    missingId: {
      id = R.id.layout_add_button;
      CardView layoutAddButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddButton == null) {
        break missingId;
      }

      id = R.id.recycler_view_air_companion_remote_modify;
      RecyclerView recyclerViewAirCompanionRemoteModify = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAirCompanionRemoteModify == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding title = IncludeToolbarLayoutBinding.bind(titleView);

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityAirConditionCompanionRemoteModifyBinding((LinearLayout) rootView,
          layoutAddButton, recyclerViewAirCompanionRemoteModify, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
