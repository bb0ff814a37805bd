/*
 * Gives typed access to the views of layout activity_voice_panel_create_relation: two
 * LinearLayouts, a RecyclerView, a TextView and an included toolbar. The inflate overloads create
 * the tree and forward its root to bind, the single place where the views are resolved. bind
 * resolves them by id in declaration order and creates the binding only when every view exists;
 * the first absent one ends the search with a NullPointerException naming it.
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

public final class ActivityVoicePanelCreateRelationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAddRelationDevice;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewVoicePanelRelationElectricList;

  /**
   * Holds the included toolbar as its own binding object rather than as a View, so code reaches
   * the toolbar's children through it.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvCommandName;

  /**
   * Fields are assigned exactly as passed, with no lookup or check, so any tree other than the one
   * bind resolved must supply views from the same layout.
   */
  public ActivityVoicePanelCreateRelationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAddRelationDevice, @NonNull LinearLayout layoutContent,
      @NonNull RecyclerView recyclerViewVoicePanelRelationElectricList,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvCommandName) {
    this.rootView = rootView;
    this.layoutAddRelationDevice = layoutAddRelationDevice;
    this.layoutContent = layoutContent;
    this.recyclerViewVoicePanelRelationElectricList = recyclerViewVoicePanelRelationElectricList;
    this.title = title;
    this.tvCommandName = tvCommandName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoicePanelCreateRelationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent leaves the root unattached, and its layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoicePanelCreateRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only so that its LayoutParams resolve the root's layout_
    // attributes; attachToRoot stays false so the root can be added by hand.
    View root = inflater.inflate(R.layout.activity_voice_panel_create_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoicePanelCreateRelationBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds that view's id for the error message.
    int id;
    // Each lookup sets id first, so whichever check fails, the break leaves behind the id of that
    // very view.
    missingId: {
      id = R.id.layout_add_relation_device;
      LinearLayout layoutAddRelationDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddRelationDevice == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_voice_panel_relation_electric_list;
      RecyclerView recyclerViewVoicePanelRelationElectricList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVoicePanelRelationElectricList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then bound through its own binding class.
      // If tv_command_name is missing afterwards, this binding is dropped with the rest.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_command_name;
      TextView tvCommandName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommandName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws a
      // ClassCastException here.
      return new ActivityVoicePanelCreateRelationBinding((LinearLayout) rootView,
          layoutAddRelationDevice, layoutContent, recyclerViewVoicePanelRelationElectricList,
          binding_title, tvCommandName);
    }
    // This runs only after a break; getResourceName gives the id's package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
