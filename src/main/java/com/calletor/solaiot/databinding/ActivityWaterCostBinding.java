/*
 * Binds the activity_water_cost layout to four typed fields: a LinearLayout container, a
 * TabLayout, a ViewPager2 and a nested toolbar binding. inflate builds the tree and hands its root
 * to bind. bind resolves the children in order and constructs the instance only when all of them
 * exist.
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

public final class ActivityWaterCostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TabLayout tabWaterCost;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final ViewPager2 viewPagerWaterCost;

  public ActivityWaterCostBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull TabLayout tabWaterCost,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull ViewPager2 viewPagerWaterCost) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tabWaterCost = tabWaterCost;
    this.title = title;
    this.viewPagerWaterCost = viewPagerWaterCost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterCostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching happens only through the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_water_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterCostBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // There are four lookups, and the first null one jumps to the exception with id unchanged.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tab_water_cost;
      TabLayout tabWaterCost = ViewBindings.findChildViewById(rootView, id);
      if (tabWaterCost == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is turned into its own binding before view_pager_water_cost is checked.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.view_pager_water_cost;
      ViewPager2 viewPagerWaterCost = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerWaterCost == null) {
        break missingId;
      }

      return new ActivityWaterCostBinding((LinearLayout) rootView, layoutContent, tabWaterCost,
          binding_title, viewPagerWaterCost);
    }
    // For example, if tab_water_cost is absent, id still equals R.id.tab_water_cost here and the
    // message carries that resource name; title and view_pager_water_cost are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
