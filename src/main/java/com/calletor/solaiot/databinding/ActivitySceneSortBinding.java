/*
 * Gives typed access to the activity_scene_sort layout: a FrameLayout, a RecyclerView for the list
 * and an included toolbar under a LinearLayout root. inflate builds the layout and passes its root
 * to bind, which finds the three ids in order and wraps the toolbar in its own binding. It throws
 * a NullPointerException naming the first id that is missing.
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

public final class ActivitySceneSortBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewSceneSortList;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Keeps the references as passed; bind calls it only once all three views are found.
   */
  public ActivitySceneSortBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySceneSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind rather than parent; parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.activity_scene_sort, parent, false);
    // With true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneSortBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // A failed lookup leaves id on that view. Example: if layout_content is missing, the first
    // lookup breaks at once and neither the list nor the toolbar is looked up.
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
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar include goes through IncludeToolbarLayoutBinding.bind, and the nested binding
      // is what gets stored.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivitySceneSortBinding((LinearLayout) rootView, layoutContent,
          recyclerViewSceneSortList, binding_title);
    }
    // Resolves the failed id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
