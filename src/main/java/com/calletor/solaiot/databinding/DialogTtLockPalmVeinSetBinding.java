/*
 * Provides typed access to a dialog layout with a CardView root and two RelativeLayout rows, found
 * by the ids layout_reset and layout_sensitivity. Either inflate overload creates the root and
 * passes it to bind, which finds both rows and builds the instance, or throws if one is absent.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class DialogTtLockPalmVeinSetBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RelativeLayout layoutReset;

  @NonNull
  public final RelativeLayout layoutSensitivity;

  public DialogTtLockPalmVeinSetBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout layoutReset, @NonNull RelativeLayout layoutSensitivity) {
    this.rootView = rootView;
    this.layoutReset = layoutReset;
    this.layoutSensitivity = layoutSensitivity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTtLockPalmVeinSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the card is neither attached nor given a parent's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTtLockPalmVeinSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tt_lock_palm_vein_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTtLockPalmVeinSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // layout_reset is checked first, so if both rows are missing the exception names layout_reset,
    // in the form package:id/layout_reset.
    missingId: {
      id = R.id.layout_reset;
      RelativeLayout layoutReset = ViewBindings.findChildViewById(rootView, id);
      if (layoutReset == null) {
        break missingId;
      }

      id = R.id.layout_sensitivity;
      RelativeLayout layoutSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutSensitivity == null) {
        break missingId;
      }

      // The root handed to bind must be a CardView; any other type throws ClassCastException here,
      // after both rows have been found.
      return new DialogTtLockPalmVeinSetBinding((CardView) rootView, layoutReset,
          layoutSensitivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
