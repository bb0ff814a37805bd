/*
 * Wraps the views of the dialog_electric_operate layout in a holder whose root and five child
 * containers are all typed LinearLayout fields. Both inflate overloads end in bind, and callers
 * holding an inflated view can call bind directly. bind resolves each child by ID and builds the
 * holder only when all five are found, so the final fields keep pointing at one complete view
 * tree.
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

public final class DialogElectricOperateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCollection;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutMove;

  @NonNull
  public final LinearLayout layoutRename;

  @NonNull
  public final LinearLayout layoutSort;

  /**
   * Stores the given views as they are, with no lookup or null check; bind is the path that
   * guarantees all six references are present.
   */
  public DialogElectricOperateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCollection, @NonNull LinearLayout layoutDelete,
      @NonNull LinearLayout layoutMove, @NonNull LinearLayout layoutRename,
      @NonNull LinearLayout layoutSort) {
    this.rootView = rootView;
    this.layoutCollection = layoutCollection;
    this.layoutDelete = layoutDelete;
    this.layoutMove = layoutMove;
    this.layoutRename = layoutRename;
    this.layoutSort = layoutSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogElectricOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogElectricOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the parent only supplies layout params
    // during inflation; when attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.dialog_electric_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogElectricOperateBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so if layout_delete and layout_sort are both absent, id is
    // left at R.id.layout_delete and that is the ID reported.
    missingId: {
      id = R.id.layout_collection;
      LinearLayout layoutCollection = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollection == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_move;
      LinearLayout layoutMove = ViewBindings.findChildViewById(rootView, id);
      if (layoutMove == null) {
        break missingId;
      }

      id = R.id.layout_rename;
      LinearLayout layoutRename = ViewBindings.findChildViewById(rootView, id);
      if (layoutRename == null) {
        break missingId;
      }

      id = R.id.layout_sort;
      LinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other type throws
      // ClassCastException even when all five children exist.
      return new DialogElectricOperateBinding((LinearLayout) rootView, layoutCollection,
          layoutDelete, layoutMove, layoutRename, layoutSort);
    }
    // Reached only via a break; getResourceName turns the numeric ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
