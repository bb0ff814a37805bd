/*
 * Looks up the views of the device-search screen's layout by id and keeps them in final fields, so
 * screen code can reach them without its own lookups. Callers either inflate the layout with one
 * of the inflate overloads, which then call bind, or pass an already inflated view straight to
 * bind. bind checks each required id in a fixed order and binds the toolbar include through
 * IncludeToolbarLayoutBinding. It builds the object only after every id is found, so an instance
 * it returns never holds a null view. A missing id ends binding with a NullPointerException that
 * names that id.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.DiffuseView;

/**
 * Every field is final and set once in the constructor; the root is the layout's top LinearLayout,
 * and title is a nested binding for the toolbar include rather than a bare view.
 */
public final class ActivitySelectDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRescan;

  @NonNull
  public final DiffuseView diffuseView;

  @NonNull
  public final ImageView imageSearchStatus;

  @NonNull
  public final LinearLayout layoutRescanTip;

  @NonNull
  public final LinearLayout layoutSearchCamera;

  @NonNull
  public final LinearLayout layoutSearchingTip;

  @NonNull
  public final RecyclerView recyclerViewCameraSearchList;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivitySelectDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRescan, @NonNull DiffuseView diffuseView,
      @NonNull ImageView imageSearchStatus, @NonNull LinearLayout layoutRescanTip,
      @NonNull LinearLayout layoutSearchCamera, @NonNull LinearLayout layoutSearchingTip,
      @NonNull RecyclerView recyclerViewCameraSearchList,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnRescan = btnRescan;
    this.diffuseView = diffuseView;
    this.imageSearchStatus = imageSearchStatus;
    this.layoutRescanTip = layoutRescanTip;
    this.layoutSearchCamera = layoutSearchCamera;
    this.layoutSearchingTip = layoutSearchingTip;
    this.recyclerViewCameraSearchList = recyclerViewCameraSearchList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root is inflated detached and without layout params taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false lets parent shape the root's layout params,
    // while the addView below stays the single place that attaches the root.
    View root = inflater.inflate(R.layout.activity_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_rescan;
      // Each lookup searches rootView's descendants for the id and yields null when none has it;
      // the order of these checks decides which id an error names.
      AppCompatButton btnRescan = ViewBindings.findChildViewById(rootView, id);
      if (btnRescan == null) {
        break missingId;
      }

      id = R.id.diffuse_view;
      DiffuseView diffuseView = ViewBindings.findChildViewById(rootView, id);
      if (diffuseView == null) {
        break missingId;
      }

      id = R.id.image_search_status;
      ImageView imageSearchStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageSearchStatus == null) {
        break missingId;
      }

      id = R.id.layout_rescan_tip;
      LinearLayout layoutRescanTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutRescanTip == null) {
        break missingId;
      }

      id = R.id.layout_search_camera;
      LinearLayout layoutSearchCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchCamera == null) {
        break missingId;
      }

      id = R.id.layout_searching_tip;
      LinearLayout layoutSearchingTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchingTip == null) {
        break missingId;
      }

      id = R.id.recycler_view_camera_search_list;
      RecyclerView recyclerViewCameraSearchList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCameraSearchList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wraps the found include view in its own binding, so callers reach the toolbar's children
      // through title.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast requires the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException, even after all lookups succeeded.
      return new ActivitySelectDeviceBinding((LinearLayout) rootView, btnRescan, diffuseView,
          imageSearchStatus, layoutRescanTip, layoutSearchCamera, layoutSearchingTip,
          recyclerViewCameraSearchList, binding_title);
    }
    // Reached only through a break, with id holding the first missing view: if btn_rescan is found
    // but diffuse_view is not, the message names diffuse_view and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
