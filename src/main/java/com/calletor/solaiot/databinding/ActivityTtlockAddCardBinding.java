/*
 * Binds the activity_ttlock_add_card layout, holding its TabLayout, included toolbar and
 * ViewPager2. inflate creates the root and delegates to bind. bind finds tab, title and view_pager
 * by id in that order, and throws a NullPointerException naming the first one missing. No adapter
 * is set and the tabs are not connected to the pager here.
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

public final class ActivityTtlockAddCardBinding implements ViewBinding {
      @NonNull public final LinearLayout rootView;

      @NonNull public final TabLayout tab;

      @NonNull public final IncludeToolbarLayoutBinding title;

      @NonNull public final ViewPager2 viewPager;

      public ActivityTtlockAddCardBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tab,
          @NonNull IncludeToolbarLayoutBinding title, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tab = tab;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtlockAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by the branch below, which
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_ttlock_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockAddCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that breaking out leaves the missing view's id in place for
    // the message below.
    missingId: {
      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is handed to IncludeToolbarLayoutBinding.bind, which resolves the toolbar's
      // inner views.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityTtlockAddCardBinding((LinearLayout) rootView, tab, binding_title,
          viewPager);
    }
    // For example, if only view_pager is missing, tab and title succeed first, and the message
    // ends in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
