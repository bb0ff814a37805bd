/*
 * Binds the list screen in R.layout.activity_tan_ge_camera_alert_record to typed fields: a
 * RecyclerView, the SmartRefreshLayout with id refresh, and the included toolbar binding. inflate
 * creates the tree and delegates to bind. bind finds the three required children in order, or
 * throws with the first missing id. getRoot gives back the outer LinearLayout.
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

public final class ActivityBriroLinCameraAlertRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from R.id.recycler_view_tan_ge_camera_alert_record in bind; the field name and the id
   * name differ.
   */
  @NonNull
  public final RecyclerView recyclerViewBriroLinCameraAlertRecord;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityBriroLinCameraAlertRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewBriroLinCameraAlertRecord,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewBriroLinCameraAlertRecord = recyclerViewBriroLinCameraAlertRecord;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBriroLinCameraAlertRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBriroLinCameraAlertRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the tree is bound the same way whether
    // or not it is added to parent.
    View root = inflater.inflate(R.layout.activity_tan_ge_camera_alert_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBriroLinCameraAlertRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Order of checks is recycler, refresh, then title; with refresh and title both missing, only
    // refresh appears in the message.
    missingId: {
      id = R.id.recycler_view_tan_ge_camera_alert_record;
      RecyclerView recyclerViewBriroLinCameraAlertRecord = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBriroLinCameraAlertRecord == null) {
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
      // Wraps the include's root in its own binding, so callers reach the toolbar's views through
      // title rather than through this class.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Reached only when the three required views were all found.
      return new ActivityBriroLinCameraAlertRecordBinding((LinearLayout) rootView,
          recyclerViewBriroLinCameraAlertRecord, refresh, binding_title);
    }
    // The unchecked NullPointerException carries the full resource name of the failed id, such as
    // one ending in id/refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
