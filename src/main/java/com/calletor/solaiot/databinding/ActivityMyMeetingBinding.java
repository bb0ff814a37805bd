/*
 * Gives typed access to the views of the meeting list screen: a content container, a tab strip, an
 * included toolbar and a pager. Both inflate methods build the view tree and hand it to bind,
 * which looks up each required view in a fixed order and throws as soon as one is missing. The
 * fields are final and set once by the constructor, so a binding always refers to the tree it was
 * built from.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMyMeetingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TabLayout tabMeetingList;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final ViewPager2 viewPagerMeetingList;

  public ActivityMyMeetingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull TabLayout tabMeetingList,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull ViewPager2 viewPagerMeetingList) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tabMeetingList = tabMeetingList;
    this.title = title;
    this.viewPagerMeetingList = viewPagerMeetingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters without
    // attaching the view yet. Attaching happens on the next lines only when asked, and a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMeetingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The success path returns from inside this block, and every break jumps to the throw after
    // it, so that code runs only when a view is missing.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tab_meeting_list;
      TabLayout tabMeetingList = ViewBindings.findChildViewById(rootView, id);
      if (tabMeetingList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.view_pager_meeting_list;
      ViewPager2 viewPagerMeetingList = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMeetingList == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; any other root fails here
      // with a ClassCastException.
      return new ActivityMyMeetingBinding((LinearLayout) rootView, layoutContent, tabMeetingList,
          binding_title, viewPagerMeetingList);
    }
    // Only the first missing view in lookup order is reported. For example, if both layout_content
    // and title are absent, checking stops at layout_content and only that full package:type/entry
    // name is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
