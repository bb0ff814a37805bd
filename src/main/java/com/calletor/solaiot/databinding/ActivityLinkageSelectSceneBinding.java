/*
 * Binds the activity_linkage_select_scene layout to typed final fields: a content LinearLayout, a
 * RecyclerView for the list, a SmartRefreshLayout and the included toolbar, under a LinearLayout
 * root. Each inflate path inflates the layout and hands the root to bind. bind resolves every
 * child by id and builds the instance in one step, or throws if any child is absent, so a returned
 * binding never holds a null view.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLinkageSelectSceneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewLinkageSceneList;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityLinkageSelectSceneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull RecyclerView recyclerViewLinkageSceneList,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.recyclerViewLinkageSceneList = recyclerViewLinkageSceneList;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkageSelectSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkageSelectSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false lets the root take parent's layout params
    // without being added twice. The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_linkage_select_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkageSelectSceneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Lookups run content, list, refresh, title. When several views are absent, this order
      // decides which id is reported.
      id = R.id.recycler_view_linkage_scene_list;
      RecyclerView recyclerViewLinkageSceneList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLinkageSceneList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included toolbar is found as a plain View, and its own binding object is built from
      // it.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Casting rootView here means bind accepts only a LinearLayout root, and any other type
      // throws ClassCastException.
      return new ActivityLinkageSelectSceneBinding((LinearLayout) rootView, layoutContent,
          recyclerViewLinkageSceneList, refresh, binding_title);
    }
    // If only the list is missing, id holds R.id.recycler_view_linkage_scene_list. The message
    // names that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
