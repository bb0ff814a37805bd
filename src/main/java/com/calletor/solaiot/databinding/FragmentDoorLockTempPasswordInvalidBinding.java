/*
 * Binds the fragment_door_lock_temp_password_invalid layout the same way as the apply binding,
 * with a FrameLayout root, a list view and a refresh container. Callers use inflate to build the
 * layout, or bind on an existing root; bind fails with an exception naming the first missing id
 * instead of returning null fields.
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

public final class FragmentDoorLockTempPasswordInvalidBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewTempPasswordInvalid;

  @NonNull
  public final SmartRefreshLayout refresh;

  public FragmentDoorLockTempPasswordInvalidBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewTempPasswordInvalid, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.recyclerViewTempPasswordInvalid = recyclerViewTempPasswordInvalid;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoorLockTempPasswordInvalidBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoorLockTempPasswordInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the inflated root, not parent, is what reaches
    // bind; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_door_lock_temp_password_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoorLockTempPasswordInvalidBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, list view first and then refresh, and the first null jumps past the
    // return with id still set to that view's id.
    missingId: {
      id = R.id.recycler_view_temp_password_invalid;
      RecyclerView recyclerViewTempPasswordInvalid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTempPasswordInvalid == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast still throws a ClassCastException if the root passed to
      // bind is not a FrameLayout.
      return new FragmentDoorLockTempPasswordInvalidBinding((FrameLayout) rootView,
          recyclerViewTempPasswordInvalid, refresh);
    }
    // Converts the failing id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
