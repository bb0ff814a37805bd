/*
 * Binds the fragment_door_lock_temp_password_apply layout, whose root is a FrameLayout. inflate
 * builds the layout and passes its root to bind, which finds the list view and the refresh
 * container, or throws naming the first id it could not find.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDoorLockTempPasswordApplyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewTempPasswordApply;

  @NonNull
  public final SmartRefreshLayout refresh;

  public FragmentDoorLockTempPasswordApplyBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewTempPasswordApply, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.recyclerViewTempPasswordApply = recyclerViewTempPasswordApply;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoorLockTempPasswordApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoorLockTempPasswordApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the layout parameters here; attaching is done separately below, and it
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_door_lock_temp_password_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoorLockTempPasswordApplyBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break leaves it pointing at the missing view; the list is
    // checked before refresh.
    missingId: {
      id = R.id.recycler_view_temp_password_apply;
      RecyclerView recyclerViewTempPasswordApply = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTempPasswordApply == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException even though both
      // children were found.
      return new FragmentDoorLockTempPasswordApplyBinding((FrameLayout) rootView,
          recyclerViewTempPasswordApply, refresh);
    }
    // Only reached after a break; the numeric id is turned into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
