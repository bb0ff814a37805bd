/*
 * Gives typed fields for the activity_connect_device layout: a content LinearLayout, a
 * RecyclerView and the toolbar include. Both inflate methods create the tree and hand it to bind.
 * bind looks up the three ids in order and either builds the object or throws, naming the first
 * one not found. Only the views are bound; the list's adapter and layout manager are not set here.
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

public final class ActivityConnectDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same layout_content id is a NestedScrollView in ActivityCompoundSwitchSetBinding; each
   * binding's field type follows its own layout, and a mismatch would throw ClassCastException in
   * bind.
   */
  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Bound as found, with no adapter or layout manager attached.
   */
  @NonNull
  public final RecyclerView recyclerViewElectricConnectDeviceList;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityConnectDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent,
      @NonNull RecyclerView recyclerViewElectricConnectDeviceList,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.recyclerViewElectricConnectDeviceList = recyclerViewElectricConnectDeviceList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens by hand, and only when
    // asked.
    View root = inflater.inflate(R.layout.activity_connect_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // layout_content is checked first, so it is the id reported if it is missing together with
      // others.
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_electric_connect_device_list;
      RecyclerView recyclerViewElectricConnectDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewElectricConnectDeviceList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wrapped only after the null check, so an absent include reports R.id.title.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast runs only after all three lookups pass; a root of another type throws
      // ClassCastException.
      return new ActivityConnectDeviceBinding((LinearLayout) rootView, layoutContent,
          recyclerViewElectricConnectDeviceList, binding_title);
    }
    // Reports the full resource name, e.g. "com.calletor.solaiot:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    // The type is NullPointerException although nothing was dereferenced, so callers catching a
    // layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
