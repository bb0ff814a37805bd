/*
 * Binds the remote-control list screen: a content LinearLayout, a RecyclerView, a TextView named
 * tvAddRemoteControl and an included toolbar bound through IncludeToolbarMoreLayoutBinding.
 * inflate creates the layout and forwards its root to bind. bind resolves the four children in
 * order and builds the instance, or throws with the resource name of the first ID it could not
 * find.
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

public final class ActivityAirConditionCompanionRemoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewRemoteControl;

  /**
   * The other screen bindings in this document use IncludeToolbarLayoutBinding, but this toolbar
   * uses IncludeToolbarMoreLayoutBinding, so its children are reached through that type's fields.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  @NonNull
  public final TextView tvAddRemoteControl;

  public ActivityAirConditionCompanionRemoteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull RecyclerView recyclerViewRemoteControl,
      @NonNull IncludeToolbarMoreLayoutBinding title, @NonNull TextView tvAddRemoteControl) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.recyclerViewRemoteControl = recyclerViewRemoteControl;
    this.title = title;
    this.tvAddRemoteControl = tvAddRemoteControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirConditionCompanionRemoteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionCompanionRemoteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters, and attachToRoot stays false. The addView call below
    // does the attaching, so the returned root is the inflated LinearLayout.
    View root = inflater.inflate(R.layout.activity_air_condition_companion_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionCompanionRemoteBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // If layout_content is present but recycler_view_remote_control is not, id still holds
    // R.id.recycler_view_remote_control when the block is left, and the message names it.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_remote_control;
      RecyclerView recyclerViewRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRemoteControl == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      IncludeToolbarMoreLayoutBinding title = IncludeToolbarMoreLayoutBinding.bind(titleView);

      id = R.id.tv_add_remote_control;
      TextView tvAddRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRemoteControl == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout.
      return new ActivityAirConditionCompanionRemoteBinding((LinearLayout) rootView, layoutContent,
          recyclerViewRemoteControl, title, tvAddRemoteControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
