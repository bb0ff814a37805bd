/*
 * Binds the activity_custom_learn_air_condition_companion layout, made up of a FrameLayout content
 * area, a RecyclerView and an included toolbar. inflate builds the tree and passes the root to
 * bind. bind resolves the three children in the order content area, list, title, and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it returns a binding whose
 * fields are all non-null.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * 空调伴侣自定义学习布局 ViewBinding 类
 */
@SuppressWarnings("ALL")
public final class ActivityCustomLearnAirConditionCompanionBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as a FrameLayout; the lookup result is assigned to this type without a check, so a
   * different view class under layout_content fails in bind with a ClassCastException.
   */
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewAirCompanionCustomLearn;

  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  public ActivityCustomLearnAirConditionCompanionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutContent,
      @NonNull RecyclerView recyclerViewAirCompanionCustomLearn,
      @NonNull IncludeToolbarMoreLayoutBinding title) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.recyclerViewAirCompanionCustomLearn = recyclerViewAirCompanionCustomLearn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomLearnAirConditionCompanionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomLearnAirConditionCompanionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custom_learn_air_condition_companion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomLearnAirConditionCompanionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still naming that view; a missing list, for instance,
    // leaves id at recycler_view_air_companion_custom_learn, and that resource name ends up in the
    // exception text.
    missingId: {
      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_air_companion_custom_learn;
      RecyclerView recyclerViewAirCompanionCustomLearn = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAirCompanionCustomLearn == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The toolbar view found under R.id.title is bound by IncludeToolbarMoreLayoutBinding, and
      // the result becomes the title field.
      IncludeToolbarMoreLayoutBinding title = IncludeToolbarMoreLayoutBinding.bind(titleView);

      return new ActivityCustomLearnAirConditionCompanionBinding((LinearLayout) rootView, layoutContent,
          recyclerViewAirCompanionCustomLearn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
