/*
 * Collects the views of the activity_scene_configure layout into final fields: a finish button, a
 * name field, a card, a list, four text views, and the nested binding of an included toolbar
 * layout. inflate creates the tree and passes it to bind. bind looks up each view by id in a fixed
 * order and builds the nested binding the moment the included view is found. A view that cannot be
 * found ends bind with a NullPointerException naming that view, so a returned binding always has
 * every field set.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivitySceneConfigureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final EditText editSceneName;

  @NonNull
  public final CardView layoutTimingCondition;

  @NonNull
  public final RecyclerView recyclerViewSceneRecommendName;

  /**
   * This holds a binding object rather than a view. Its views are reached through this field, for
   * example title.getRoot().
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvEveryday;

  @NonNull
  public final TextView tvMondayToFriday;

  @NonNull
  public final TextView tvRepeatTime;

  @NonNull
  public final TextView tvSaturdayAndSunday;

  public ActivitySceneConfigureBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnFinish, @NonNull EditText editSceneName,
      @NonNull CardView layoutTimingCondition,
      @NonNull RecyclerView recyclerViewSceneRecommendName, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvEveryday, @NonNull TextView tvMondayToFriday,
      @NonNull TextView tvRepeatTime, @NonNull TextView tvSaturdayAndSunday) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.editSceneName = editSceneName;
    this.layoutTimingCondition = layoutTimingCondition;
    this.recyclerViewSceneRecommendName = recyclerViewSceneRecommendName;
    this.title = title;
    this.tvEveryday = tvEveryday;
    this.tvMondayToFriday = tvMondayToFriday;
    this.tvRepeatTime = tvRepeatTime;
    this.tvSaturdayAndSunday = tvSaturdayAndSunday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are discarded when inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent afterwards, so inflate returns the layout
    // root rather than parent. parent has to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scene_configure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneConfigureBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_finish;
      // Each step records the id before the lookup, so a break leaves id naming exactly the view
      // that failed. If btn_finish is present but edit_scene_name is not, the message names
      // edit_scene_name.
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.edit_scene_name;
      EditText editSceneName = ViewBindings.findChildViewById(rootView, id);
      if (editSceneName == null) {
        break missingId;
      }

      id = R.id.layout_timing_condition;
      CardView layoutTimingCondition = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimingCondition == null) {
        break missingId;
      }

      id = R.id.recycler_view_scene_recommend_name;
      RecyclerView recyclerViewSceneRecommendName = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSceneRecommendName == null) {
        break missingId;
      }

      id = R.id.title;
      // The include is found as a plain View, because its own children are bound separately below.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // This runs before tv_everyday is looked up, so anything IncludeToolbarLayoutBinding.bind
      // throws surfaces first and the later text views are never checked.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_everyday;
      TextView tvEveryday = ViewBindings.findChildViewById(rootView, id);
      if (tvEveryday == null) {
        break missingId;
      }

      id = R.id.tv_monday_to_Friday;
      TextView tvMondayToFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvMondayToFriday == null) {
        break missingId;
      }

      id = R.id.tv_repeat_time;
      TextView tvRepeatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatTime == null) {
        break missingId;
      }

      id = R.id.tv_saturday_and_sunday;
      TextView tvSaturdayAndSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturdayAndSunday == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass, so a root of another type
      // fails here with ClassCastException.
      return new ActivitySceneConfigureBinding((LinearLayout) rootView, btnFinish, editSceneName,
          layoutTimingCondition, recyclerViewSceneRecommendName, binding_title, tvEveryday,
          tvMondayToFriday, tvRepeatTime, tvSaturdayAndSunday);
    }
    // This is reached only by a break. The numeric id becomes a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
