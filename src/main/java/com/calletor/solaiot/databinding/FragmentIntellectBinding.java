/*
 * Holds the views of fragment_intellect, whose root is a LinearLayout rather than a FrameLayout,
 * with two FrameLayouts, a plain View, a TabLayout and a ViewPager2 below it. Inflating hands the
 * tree to bind, which looks the five children up in turn and builds the holder only once every
 * lookup has succeeded. The fields are final and are read directly by callers.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentIntellectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutAdd;

  @NonNull
  public final FrameLayout layoutLog;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TabLayout tabIntellectList;

  @NonNull
  public final ViewPager2 viewPagerIntellectList;

  /**
   * layoutAdd and layoutLog are both FrameLayouts and sit next to each other, so passing them in
   * swapped order would compile yet bind each field to the other view.
   */
  public FragmentIntellectBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutAdd, @NonNull FrameLayout layoutLog, @NonNull View statusBarView,
      @NonNull TabLayout tabIntellectList, @NonNull ViewPager2 viewPagerIntellectList) {
    this.rootView = rootView;
    this.layoutAdd = layoutAdd;
    this.layoutLog = layoutLog;
    this.statusBarView = statusBarView;
    this.tabIntellectList = tabIntellectList;
    this.viewPagerIntellectList = viewPagerIntellectList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntellectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntellectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to give the root layout params; the explicit addView below does
    // the attaching, and it calls addView on null if the flag is true without a parent.
    View root = inflater.inflate(R.layout.fragment_intellect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntellectBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // id is updated before each lookup, so a break leaves the failing id behind. If layout_add and
    // layout_log are found but status_bar_view is not, the thrown message names status_bar_view.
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

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tab_intellect_list;
      TabLayout tabIntellectList = ViewBindings.findChildViewById(rootView, id);
      if (tabIntellectList == null) {
        break missingId;
      }

      id = R.id.view_pager_intellect_list;
      ViewPager2 viewPagerIntellectList = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIntellectList == null) {
        break missingId;
      }

      // This cast needs the layout's top view to be a LinearLayout; a root of any other class
      // throws ClassCastException.
      return new FragmentIntellectBinding((LinearLayout) rootView, layoutAdd, layoutLog,
          statusBarView, tabIntellectList, viewPagerIntellectList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
