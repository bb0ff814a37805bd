/*
 * Binds the activity_group_control_sort layout, a LinearLayout root holding a FrameLayout content
 * area, a list and a toolbar include. inflate creates the view tree and hands its root to bind.
 * bind resolves each child by ID in a fixed order and builds the title binding from the include.
 * It then passes everything to the constructor, or throws if any child is absent.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityGroupControlSortBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This layout_content is a FrameLayout, unlike the same ID in other layouts here; the assignment
   * in bind casts to that type.
   */
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewGroupControlSortList;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityGroupControlSortBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutContent,
      @NonNull RecyclerView recyclerViewGroupControlSortList,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.recyclerViewGroupControlSortList = recyclerViewGroupControlSortList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupControlSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupControlSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only; the view is attached below when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.activity_group_control_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupControlSortBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.layout_content;
      // An ID present but bound to a non-FrameLayout view fails with a ClassCastException on this
      // assignment, not through the missing-view path.
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_group_control_sort_list;
      RecyclerView recyclerViewGroupControlSortList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGroupControlSortList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is created only after both earlier lookups succeed, and it is the last
      // step before construction.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityGroupControlSortBinding((LinearLayout) rootView, layoutContent,
          recyclerViewGroupControlSortList, binding_title);
    }
    // id holds whichever lookup broke out; if recycler_view_group_control_sort_list is missing,
    // that name is reported and title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
