/*
 * Gives typed access to the activity_scene_select_group_control layout: a RecyclerView, a
 * SmartRefreshLayout and an included toolbar under a LinearLayout root. inflate builds the layout
 * and calls bind, which finds the three ids in order, wraps the toolbar in its own binding, and
 * throws a NullPointerException naming the first id it cannot find.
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

public final class ActivitySceneSelectGroupControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSceneSelectGroupControl;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Stores the four references unchecked; bind supplies them only after each lookup succeeds.
   */
  public ActivitySceneSelectGroupControlBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewSceneSelectGroupControl,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewSceneSelectGroupControl = recyclerViewSceneSelectGroupControl;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneSelectGroupControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneSelectGroupControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root comes back for bind, while parent, if given,
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_scene_select_group_control, parent, false);
    // Requires a non-null parent; a null parent with true throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneSelectGroupControlBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // id is left on whichever lookup failed. Example: if refresh is missing, the RecyclerView
    // lookup succeeds, the second fails, and title is never looked up.
    missingId: {
      id = R.id.recycler_view_scene_select_group_control;
      RecyclerView recyclerViewSceneSelectGroupControl = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSceneSelectGroupControl == null) {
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
      // The include is wrapped by IncludeToolbarLayoutBinding.bind; the field holds that binding.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivitySceneSelectGroupControlBinding((LinearLayout) rootView,
          recyclerViewSceneSelectGroupControl, refresh, binding_title);
    }
    // The resource name in package:type/entry form makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
