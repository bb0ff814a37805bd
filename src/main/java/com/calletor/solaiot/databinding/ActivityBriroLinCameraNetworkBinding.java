/*
 * Gives typed access to the views of the activity_tan_ge_camera_network layout: a content
 * LinearLayout, a RecyclerView, a tip TextView and the toolbar include. inflate creates the view
 * tree and passes it to bind, which finds each child by ID and throws a NullPointerException
 * naming the first absent one. The RecyclerView is handed over without an adapter or layout
 * manager, so the caller must set those up before it shows any rows.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityBriroLinCameraNetworkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewCameraWifiList;

  /**
   * Holds the toolbar include through its own binding, built from the found view inside bind.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvTip;

  public ActivityBriroLinCameraNetworkBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout layoutContent, @NonNull RecyclerView recyclerViewCameraWifiList,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvTip) {
    this.root = root;
    this.layoutContent = layoutContent;
    this.recyclerViewCameraWifiList = recyclerViewCameraWifiList;
    this.title = title;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBriroLinCameraNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBriroLinCameraNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; attaching is done separately below, so a null
    // parent is valid unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tan_ge_camera_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBriroLinCameraNetworkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup jumps past the return to the error code with id still set, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_camera_wifi_list;
      RecyclerView recyclerViewCameraWifiList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCameraWifiList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The found include view is passed to IncludeToolbarLayoutBinding.bind to build the nested
      // binding.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached once all four lookups have found their views; the cast assumes a LinearLayout
      // root.
      return new ActivityBriroLinCameraNetworkBinding((LinearLayout) rootView, layoutContent,
          recyclerViewCameraWifiList, binding_title, tvTip);
    }
    // The thrown message has the form "Missing required view with ID: " followed by the resource
    // name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
