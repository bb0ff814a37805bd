/*
 * Binds the scene sorting screen, keeping typed references to its content frame, the scene sort
 * list and the included toolbar. inflate builds the view tree and passes its root to bind, which
 * finds each child in order and returns a complete instance or throws, naming the first child it
 * could not find.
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

public final class ActivityIntellectSortBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewSceneSortList;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityIntellectSortBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull RecyclerView recyclerViewSceneSortList,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.recyclerViewSceneSortList = recyclerViewSceneSortList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntellectSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntellectSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent set to true requires a non-null
    // parent for the addView call below.
    View root = inflater.inflate(R.layout.activity_intellect_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntellectSortBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    // With three lookups, the block exits early at the first absent one. If
    // recycler_view_scene_sort_list is missing, id holds that id and the title lookup never runs.
    missingId: {
      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_scene_sort_list;
      RecyclerView recyclerViewSceneSortList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSceneSortList == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The toolbar include is stored as its own binding object, not as a plain View.
      IncludeToolbarLayoutBinding title = IncludeToolbarLayoutBinding.bind(titleView);

      // The cast assumes the layout root is a LinearLayout. Any other type throws
      // ClassCastException.
      return new ActivityIntellectSortBinding((LinearLayout) rootView, layoutContent,
          recyclerViewSceneSortList, title);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
