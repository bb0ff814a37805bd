/*
 * Gives typed access to the activity_tt_lock_add_palm_vein layout: a TabLayout, a ViewPager2 and
 * the included toolbar. The inflate methods end in bind, which finds the three children in order
 * and throws a NullPointerException naming the first missing id.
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

public final class ActivityTtLockAddPalmVeinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by bind under the tab id.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityTtLockAddPalmVeinBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tab, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull ViewPager2 viewPager) {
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
  public static ActivityTtLockAddPalmVeinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtLockAddPalmVeinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false; when attachToParent is set, the explicit addView adds the root to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_tt_lock_add_palm_vein, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtLockAddPalmVeinBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the exception below, with id still holding the
    // id that failed.
    missingId: {
      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View and then wrapped by the included layout's own binding; a null here
      // skips that wrapping.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; it runs only after all three
      // lookups succeed.
      return new ActivityTtLockAddPalmVeinBinding((LinearLayout) rootView, tab, binding_title,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
