/*
 * Gives typed access to the views of layout activity_voice_panel_data_sync: an AppCompatButton, an
 * ImageView, a TextView, a SmartRefreshLayout and an included toolbar. Inflating through either
 * overload leads to bind. bind finds each view by id under the root and builds the binding only
 * after all five are present. Otherwise it throws a NullPointerException with the name of the
 * first missing view.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityVoicePanelDataSyncBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDataSync;

  @NonNull
  public final ImageView imageDataSyncResult;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Holds the included toolbar's binding object, not its View, so the toolbar's own children are
   * read through it.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvDataSyncResult;

  public ActivityVoicePanelDataSyncBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDataSync, @NonNull ImageView imageDataSyncResult,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvDataSyncResult) {
    this.rootView = rootView;
    this.btnDataSync = btnDataSync;
    this.imageDataSyncResult = imageDataSyncResult;
    this.refresh = refresh;
    this.title = title;
    this.tvDataSyncResult = tvDataSyncResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoicePanelDataSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and its layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoicePanelDataSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so its LayoutParams type still resolves the
    // root while attaching waits for the check below.
    View root = inflater.inflate(R.layout.activity_voice_panel_data_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoicePanelDataSyncBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds that view's id for the error message.
    int id;
    // Lookups follow this order and stop at the first null, so with both btn_data_sync and
    // tv_data_sync_result missing, only btn_data_sync is reported.
    missingId: {
      id = R.id.btn_data_sync;
      AppCompatButton btnDataSync = ViewBindings.findChildViewById(rootView, id);
      if (btnDataSync == null) {
        break missingId;
      }

      id = R.id.image_data_sync_result;
      ImageView imageDataSyncResult = ViewBindings.findChildViewById(rootView, id);
      if (imageDataSyncResult == null) {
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
      // The included toolbar is found as a bare View, then wrapped in its own binding before the
      // final lookup runs.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_data_sync_result;
      TextView tvDataSyncResult = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSyncResult == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; a layout whose root has another type throws a
      // ClassCastException here.
      return new ActivityVoicePanelDataSyncBinding((LinearLayout) rootView, btnDataSync,
          imageDataSyncResult, refresh, binding_title, tvDataSyncResult);
    }
    // This is reached only through a break; getResourceName converts the id left in id into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
