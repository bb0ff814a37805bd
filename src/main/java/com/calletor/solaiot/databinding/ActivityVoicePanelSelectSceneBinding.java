/*
 * Binds the activity_voice_panel_select_scene layout's content container, scene list,
 * pull-to-refresh container and included toolbar into final fields. The inflate methods inflate
 * without letting the inflater attach the layout and pass the root to bind. bind finds the four
 * views by ID in order, wraps the toolbar in its own binding, and throws NullPointerException with
 * the first missing ID's resource name instead of returning.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityVoicePanelSelectSceneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewSceneList;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Holds the toolbar as its own binding, created in bind from the view with ID title.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Only stores the references it is given; bind is the method that checks each one was found.
   */
  public ActivityVoicePanelSelectSceneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull RecyclerView recyclerViewSceneList,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.recyclerViewSceneList = recyclerViewSceneList;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoicePanelSelectSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoicePanelSelectSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so bind gets the layout's root rather than parent; a true
    // attachToParent then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_voice_panel_select_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoicePanelSelectSceneBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error path can name it after a break.
    int id;
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_scene_list;
      RecyclerView recyclerViewSceneList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSceneList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The toolbar is the last lookup, so it is reported only when the three views before it were
      // all found.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wrapped only once the title view is known to exist.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityVoicePanelSelectSceneBinding((LinearLayout) rootView, layoutContent,
          recyclerViewSceneList, refresh, binding_title);
    }
    // Example: if recycler_view_scene_list is missing, the layout_content lookup succeeds, id
    // stays at R.id.recycler_view_scene_list, the message ends with that resource name, and
    // refresh and title are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
