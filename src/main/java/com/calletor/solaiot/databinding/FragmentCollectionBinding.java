/*
 * Wraps the fragment_collection layout, a FrameLayout root with a MyRecyclerView child. bind makes
 * only one real lookup, for recycler_view_electric_list; layoutContent is the root itself cast to
 * FrameLayout, so the binding holds the root under two fields.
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

public final class FragmentCollectionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final MyRecyclerView recyclerViewElectricList;

  public FragmentCollectionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutContent,
      @NonNull MyRecyclerView recyclerViewElectricList) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.recyclerViewElectricList = recyclerViewElectricList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches by itself; parent only supplies layout parameters unless
    // attachToParent asks for addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // rather than the missing-view exception.
      FrameLayout layoutContent = (FrameLayout) rootView;

      id = R.id.recycler_view_electric_list;
      // This is the only lookup that can break out, so the thrown text always names
      // recycler_view_electric_list.
      MyRecyclerView recyclerViewElectricList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewElectricList == null) {
        break missingId;
      }

      return new FragmentCollectionBinding((FrameLayout) rootView, layoutContent,
          recyclerViewElectricList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
