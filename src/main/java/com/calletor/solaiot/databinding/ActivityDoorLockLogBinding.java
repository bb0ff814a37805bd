/*
 * Binds the activity_door_lock_log layout: a RecyclerView, a SmartRefreshLayout and an included
 * toolbar held as a nested binding, all under a LinearLayout root. inflate builds the tree from
 * the layout resource and calls bind, which resolves the three children in order and throws a
 * NullPointerException naming the first absent id.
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

public final class ActivityDoorLockLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewOpenDoorLockLog;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityDoorLockLogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewOpenDoorLockLog, @NonNull SmartRefreshLayout refresh,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewOpenDoorLockLog = recyclerViewOpenDoorLockLog;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorLockLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorLockLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's LinearLayout, then attaches by hand;
    // a true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_door_lock_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorLockLogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order is list, refresh layout, toolbar: with refresh and title both missing, the message
    // names refresh, and the toolbar is never bound.
    missingId: {
      id = R.id.recycler_view_open_door_lock_log;
      RecyclerView recyclerViewOpenDoorLockLog = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOpenDoorLockLog == null) {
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
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Requires a LinearLayout root; other root types throw ClassCastException at this cast.
      return new ActivityDoorLockLogBinding((LinearLayout) rootView, recyclerViewOpenDoorLockLog,
          refresh, binding_title);
    }
    // getResourceName gives the package:type/entry form, so a missing list yields a message ending
    // in id/recycler_view_open_door_lock_log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
