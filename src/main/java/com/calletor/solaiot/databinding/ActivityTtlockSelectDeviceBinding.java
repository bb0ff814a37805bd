/*
 * Binds the lock device selection layout: inflate builds the view tree and passes it to bind,
 * which finds the Bluetooth lock list, the refresh layout and the included toolbar by ID, in that
 * order, and wraps them with the LinearLayout root. The lookups sit in a labelled block, so the
 * first absent view stops the search and its ID is named in the thrown exception.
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

/**
 * Views of activity_ttlock_select_device: the refreshable list of nearby locks.
 */
public final class ActivityTtlockSelectDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewTtlockBluetoothList;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityTtlockSelectDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewTtlockBluetoothList, @NonNull SmartRefreshLayout refresh,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewTtlockBluetoothList = recyclerViewTtlockBluetoothList;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtlockSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done afterwards, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ttlock_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockSelectDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves the failing ID in it.
    missingId: {
      id = R.id.recycler_view_ttlock_bluetooth_list;
      RecyclerView recyclerViewTtlockBluetoothList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTtlockBluetoothList == null) {
        break missingId;
      }

      id = R.id.refresh;
      // Looked up as a SmartRefreshLayout from the third-party refresh library, so the view under
      // this ID must be of that type.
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

      return new ActivityTtlockSelectDeviceBinding((LinearLayout) rootView,
          recyclerViewTtlockBluetoothList, refresh, binding_title);
    }
    // Reached only by a break: if refresh is absent, id still equals R.id.refresh, and
    // getResourceName puts its name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
