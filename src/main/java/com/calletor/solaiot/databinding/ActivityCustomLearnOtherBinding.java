/*
 * Gives typed access to the views of the activity_custom_learn_other layout: a FrameLayout content
 * area, a RecyclerView, and the toolbar include held as a nested IncludeToolbarMoreLayoutBinding.
 * inflate builds the layout and hands its root to bind. bind looks the three ids up in order and
 * throws NullPointerException on the first one that is absent.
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

public final class ActivityCustomLearnOtherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The id name layout_content is shared with the other learn screens, but here the view is
   * assigned to a FrameLayout, so the layout must declare it as one.
   */
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewCustomLearnOther;

  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  public ActivityCustomLearnOtherBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull RecyclerView recyclerViewCustomLearnOther,
      @NonNull IncludeToolbarMoreLayoutBinding title) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.recyclerViewCustomLearnOther = recyclerViewCustomLearnOther;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomLearnOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomLearnOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attachment happens through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_custom_learn_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomLearnOtherBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Checks run in the order layout_content, recycler_view_custom_learn_other, title. If two of
    // them are missing, the exception names the earlier one.
    missingId: {
      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_custom_learn_other;
      RecyclerView recyclerViewCustomLearnOther = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCustomLearnOther == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      // This is reached only when all three views exist. The root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new ActivityCustomLearnOtherBinding((LinearLayout) rootView, layoutContent,
          recyclerViewCustomLearnOther, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
