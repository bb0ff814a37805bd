/*
 * Gives typed access to the sight panel screen: an image, a content container, a relation list and
 * a toolbar wrapped through IncludeToolbarMoreLayoutBinding. inflate creates
 * R.layout.activity_sight_panel detached from any parent, adds it if asked, and delegates to bind.
 * bind resolves four ids under the root and throws a NullPointerException with the resource name
 * of the first one it cannot find. Otherwise it builds the instance, whose fields never change
 * afterwards.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivitySightPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageSightPanel;

  /**
   * A LinearLayout nested under the root and distinct from rootView; both have the same type, so
   * the constructor cannot catch them being passed in swapped order.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewSightPanelRelationList;

  /**
   * Typed as the "more" toolbar binding, unlike the plain toolbar binding on the set-password and
   * list screens; the type here must match the wrapper call in bind.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  public ActivitySightPanelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageSightPanel, @NonNull LinearLayout layoutContent,
      @NonNull RecyclerView recyclerViewSightPanelRelationList,
      @NonNull IncludeToolbarMoreLayoutBinding title) {
    this.rootView = rootView;
    this.imageSightPanel = imageSightPanel;
    this.layoutContent = layoutContent;
    this.recyclerViewSightPanelRelationList = recyclerViewSightPanelRelationList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySightPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySightPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind gets its own root; addView below then attaches
    // it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sight_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySightPanelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.image_sight_panel;
      ImageView imageSightPanel = ViewBindings.findChildViewById(rootView, id);
      if (imageSightPanel == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // The generic lookup infers LinearLayout from this assignment, so a view of another type
      // under this id throws ClassCastException here rather than yielding null.
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_sight_panel_relation_list;
      RecyclerView recyclerViewSightPanelRelationList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSightPanelRelationList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      return new ActivitySightPanelBinding((LinearLayout) rootView, imageSightPanel, layoutContent,
          recyclerViewSightPanelRelationList, binding_title);
    }
    // With layout_content missing, for example, the image lookup has already succeeded, id equals
    // R.id.layout_content, and the message ends with id/layout_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
