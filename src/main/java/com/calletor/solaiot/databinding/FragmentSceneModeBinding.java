/*
 * Turns the scene-mode layout into an object with typed references to its frame root, its refresh
 * layout and its scene list. Either inflate overload parses the layout and passes the root to
 * bind, which looks up both children by id and throws, naming the missing id, if one is absent.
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

public final class FragmentSceneModeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MyRecyclerView recyclerViewSceneList;

  @NonNull
  public final SmartRefreshLayout refresh;

  public FragmentSceneModeBinding(@NonNull FrameLayout rootView,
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
  public static FragmentSceneModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, and attaching is
    // then done by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_scene_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneModeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it searched for, so
    // one error path serves every view.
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

      return new FragmentSceneModeBinding((FrameLayout) rootView, recyclerViewSceneList, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
