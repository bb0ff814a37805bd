/*
 * Binds the views of activity_group_control_details under a LinearLayout root: a layout_content
 * LinearLayout, a RecyclerView, the toolbar binding for title and three TextViews (tv_all_close,
 * tv_all_open, tv_group_control_name). Either inflate overload leads to bind, which looks up each
 * id below the root in a fixed order. The binding is built only once every lookup has succeeded; a
 * missing id ends in a NullPointerException carrying that id's resource name.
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

public final class ActivityGroupControlDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * layoutContent is a LinearLayout like the root, but it is a separate view found by its own id;
   * getRoot returns the outer view, not this one.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewGroupControlDetailsElectric;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvAllClose;

  @NonNull
  public final TextView tvAllOpen;

  @NonNull
  public final TextView tvGroupControlName;

  public ActivityGroupControlDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent,
      @NonNull RecyclerView recyclerViewGroupControlDetailsElectric,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvAllClose,
      @NonNull TextView tvAllOpen, @NonNull TextView tvGroupControlName) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.recyclerViewGroupControlDetailsElectric = recyclerViewGroupControlDetailsElectric;
    this.title = title;
    this.tvAllClose = tvAllClose;
    this.tvAllOpen = tvAllOpen;
    this.tvGroupControlName = tvGroupControlName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupControlDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupControlDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_control_details, parent, false);
    // Attachment is done here rather than by the inflater, so when requested the root is added as
    // the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupControlDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Example: with tv_all_close absent, layout_content, the list and title are found and the
    // title binding is built. The block is then left with id equal to R.id.tv_all_close, so
    // tv_all_open and tv_group_control_name are never looked up.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_group_control_details_electric;
      RecyclerView recyclerViewGroupControlDetailsElectric = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGroupControlDetailsElectric == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_all_close;
      TextView tvAllClose = ViewBindings.findChildViewById(rootView, id);
      if (tvAllClose == null) {
        break missingId;
      }

      id = R.id.tv_all_open;
      TextView tvAllOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvAllOpen == null) {
        break missingId;
      }

      id = R.id.tv_group_control_name;
      TextView tvGroupControlName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupControlName == null) {
        break missingId;
      }

      // The cast assumes the inflated layout's top view is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityGroupControlDetailsBinding((LinearLayout) rootView, layoutContent,
          recyclerViewGroupControlDetailsElectric, binding_title, tvAllClose, tvAllOpen,
          tvGroupControlName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
