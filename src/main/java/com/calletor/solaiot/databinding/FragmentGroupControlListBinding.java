/*
 * Wraps the inflated fragment_group_control_list layout, holding its FrameLayout root together
 * with a MyRecyclerView and a SmartRefreshLayout found by id. Both inflate overloads create the
 * view tree and hand it to bind, which looks up each child and either builds the holder or throws
 * with the name of the absent id.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.MyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGroupControlListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MyRecyclerView recyclerViewSceneList;

  @NonNull
  public final SmartRefreshLayout refresh;

  public FragmentGroupControlListBinding(@NonNull FrameLayout rootView,
      @NonNull MyRecyclerView recyclerViewSceneList, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.recyclerViewSceneList = recyclerViewSceneList;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupControlListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupControlListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // always happens on the next line instead. A true attachToParent therefore needs a non-null
    // parent, or addView is called on null.
    View root = inflater.inflate(R.layout.fragment_group_control_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupControlListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // A break out of this labeled block skips the return, so id still holds the last id tried when
    // the message is built below.
    missingId: {
      id = R.id.recycler_view_scene_list;
      MyRecyclerView recyclerViewSceneList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSceneList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout; any other root type throws
      // ClassCastException here rather than reaching the error path.
      return new FragmentGroupControlListBinding((FrameLayout) rootView, recyclerViewSceneList,
          refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
