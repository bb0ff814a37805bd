/*
 * Binds the activity_ttlock_add_face layout, holding its TabLayout, included toolbar and
 * ViewPager2. inflate creates the root and hands it to bind. bind looks up tab, title and
 * view_pager in that order, and throws a NullPointerException naming the first id it cannot find.
 * The binding sets no adapter and does not connect the tabs to the pager.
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

public final class ActivityTtlockAddFaceBinding implements ViewBinding {
      @NonNull public final LinearLayout rootView;

      @NonNull public final TabLayout tab;

      @NonNull public final IncludeToolbarLayoutBinding title;

      @NonNull public final ViewPager2 viewPager;

      public ActivityTtlockAddFaceBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tab,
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
  public static ActivityTtlockAddFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockAddFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching is done below, so attachToParent set to
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ttlock_add_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockAddFaceBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves the missing view's id for the error
    // message.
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
      // The title view is bound through IncludeToolbarLayoutBinding, which resolves the toolbar's
      // own children.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityTtlockAddFaceBinding((LinearLayout) rootView, tab, binding_title,
          viewPager);
    }
    // For example, if tab is missing, the first check fails at once and the message ends in
    // id/tab, even if later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
