/*
 * Gathers the views of the activity_scene_log layout: a content container, a list, a
 * SmartRefreshLayout, a date text view, and the binding of an included toolbar layout. inflate
 * builds the tree and then calls bind. bind resolves each view by id and turns the included
 * toolbar view into its own binding. The first view that is not found makes bind throw with that
 * view's name instead of returning a partly filled object.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySceneLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewSceneLog;

  /**
   * SmartRefreshLayout from the scwang refresh library.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * This is a nested binding, so its views are reached through it rather than directly.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvDate;

  /**
   * The constructor stores each argument unchecked.
   */
  public ActivitySceneLogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull RecyclerView recyclerViewSceneLog,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.recyclerViewSceneLog = recyclerViewSceneLog;
    this.refresh = refresh;
    this.title = title;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent drops the root's layout_ attributes during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, then added to parent only on request. A null parent combined
    // with attachToParent set to true cannot work.
    View root = inflater.inflate(R.layout.activity_scene_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneLogBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that was not found.
    int id;
    missingId: {
      id = R.id.layout_content;
      // The checks run in the order written. With both refresh and tv_date absent, id stops at
      // R.id.refresh.
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_scene_log;
      RecyclerView recyclerViewSceneLog = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSceneLog == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs before tv_date is checked, so a failure inside it surfaces first.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after every
      // lookup has passed.
      return new ActivitySceneLogBinding((LinearLayout) rootView, layoutContent,
          recyclerViewSceneLog, refresh, binding_title, tvDate);
    }
    // This is reached only by a break from the block. It turns the id into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
