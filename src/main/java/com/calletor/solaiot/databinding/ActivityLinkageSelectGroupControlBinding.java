/*
 * Binds the views of the activity_linkage_select_group_control layout to typed final fields: a
 * content LinearLayout, a RecyclerView, a SmartRefreshLayout and the included toolbar, all under a
 * LinearLayout root. Both inflate overloads end in bind. bind looks up each child by id in a fixed
 * order. It either returns a fully populated instance or throws, naming the first id it could not
 * find. Because the fields are final, one instance stays tied to one inflated view tree.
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

public final class ActivityLinkageSelectGroupControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewLinkageGroupControlList;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Stores the given views as they are, without checking them. Going through bind is what ensures
   * each argument was actually found under rootView.
   */
  public ActivityLinkageSelectGroupControlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent,
      @NonNull RecyclerView recyclerViewLinkageGroupControlList,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.recyclerViewLinkageGroupControlList = recyclerViewLinkageGroupControlList;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkageSelectGroupControlBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkageSelectGroupControlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is done
    // by the explicit addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_linkage_select_group_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkageSelectGroupControlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_linkage_group_control_list;
      RecyclerView recyclerViewLinkageGroupControlList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLinkageGroupControlList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      // The toolbar is an included layout, so it is found as a plain View and wrapped by
      // IncludeToolbarLayoutBinding.bind instead of being cast.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout, even
      // when every child was found.
      return new ActivityLinkageSelectGroupControlBinding((LinearLayout) rootView, layoutContent,
          recyclerViewLinkageGroupControlList, refresh, binding_title);
    }
    // For example, if refresh is absent, id still holds R.id.refresh here. The message then ends
    // with its full resource name, of the form package:id/refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
