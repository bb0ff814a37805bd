/*
 * Binds the intelligent linkage list screen, keeping typed references to its add and log buttons,
 * the linkage list, its refresh layout and the toolbar with its title text. Callers obtain an
 * instance through inflate or by calling bind on an existing root. bind resolves each of the six
 * children in order and either returns a full instance or throws for the first child that is
 * absent.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityIntelligentLinkageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutAdd;

  @NonNull
  public final FrameLayout layoutLog;

  @NonNull
  public final RecyclerView recyclerViewIntelligentLinkageList;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * The toolbar is held as a plain Toolbar widget with its title as a separate TextView, rather
   * than through an include binding as on the neighbouring screens.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  public ActivityIntelligentLinkageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutAdd, @NonNull FrameLayout layoutLog,
      @NonNull RecyclerView recyclerViewIntelligentLinkageList, @NonNull SmartRefreshLayout refresh,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.layoutAdd = layoutAdd;
    this.layoutLog = layoutLog;
    this.recyclerViewIntelligentLinkageList = recyclerViewIntelligentLinkageList;
    this.refresh = refresh;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntelligentLinkageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntelligentLinkageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately below so it follows
    // the flag alone.
    View root = inflater.inflate(R.layout.activity_intelligent_linkage, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntelligentLinkageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    // Each step records its id before the lookup and breaks on null, so the error code after the
    // block knows which view is absent. For example, if layout_add and layout_log exist but
    // recycler_view_intelligent_linkage_list does not, the message names that list and refresh,
    // toolbar and toolbar_title are never looked up.
    missingId: {
      id = R.id.layout_add;
      FrameLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.layout_log;
      FrameLayout layoutLog = ViewBindings.findChildViewById(rootView, id);
      if (layoutLog == null) {
        break missingId;
      }

      id = R.id.recycler_view_intelligent_linkage_list;
      RecyclerView recyclerViewIntelligentLinkageList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIntelligentLinkageList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The result is assigned as the AppCompat Toolbar type, so a view with this id of another
      // class fails with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // All six children are non-null at this point. The root must be a LinearLayout, or the cast
      // throws.
      return new ActivityIntelligentLinkageBinding((LinearLayout) rootView, layoutAdd, layoutLog,
          recyclerViewIntelligentLinkageList, refresh, toolbar, toolbarTitle);
    }
    // getResourceName turns the id left by the failed lookup into its readable resource name,
    // which is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
