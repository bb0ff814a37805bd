/*
 * Binds the activity_voice_panel_relation_electric layout's add-device row, content container,
 * list, command-name text and included toolbar into final fields. Callers reach bind either
 * directly with an inflated root or through one of the two inflate methods, which inflate without
 * attaching and then call it. bind looks up each view by ID in declaration order, wraps the
 * toolbar in its own binding, and throws NullPointerException naming the first missing ID rather
 * than returning a partial binding.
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

public final class ActivityVoicePanelRelationElectricBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * One of two LinearLayout fields; bind fills it from layout_add_relation_device and the next
   * from layout_content, so the two must not be swapped.
   */
  @NonNull
  public final LinearLayout layoutAddRelationDevice;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewVoicePanelRelationElectricList;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvCommandName;

  /**
   * Arguments are positional and two of them share the LinearLayout type, so a reordered call
   * would still compile while filling the wrong fields.
   */
  public ActivityVoicePanelRelationElectricBinding(@NonNull LinearLayout rootView,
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
  public static ActivityVoicePanelRelationElectricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoicePanelRelationElectricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root instead of parent; the attach step
    // below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_voice_panel_relation_electric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoicePanelRelationElectricBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, which is what the error path reports after a break.
    int id;
    // Any failed lookup breaks out of this block to the exception below; only the final return
    // leaves it otherwise.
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
      // The toolbar is fetched as a plain View, then wrapped in its own binding once it is known
      // to exist.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_command_name;
      TextView tvCommandName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommandName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, which throws ClassCastException for a layout with a
      // different root type.
      return new ActivityVoicePanelRelationElectricBinding((LinearLayout) rootView,
          layoutAddRelationDevice, layoutContent, recyclerViewVoicePanelRelationElectricList,
          binding_title, tvCommandName);
    }
    // Example: if the list view is missing, the two layout lookups succeed, id stays at
    // R.id.recycler_view_voice_panel_relation_electric_list, and the message ends with that ID's
    // resource name; title and tv_command_name are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
