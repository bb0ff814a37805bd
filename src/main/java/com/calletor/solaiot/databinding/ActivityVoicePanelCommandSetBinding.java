/*
 * Binds the activity_voice_panel_command_set layout: a search box with a clear icon, a content
 * container, a command list inside a SmartRefreshLayout, an included toolbar, and two text
 * actions. inflate creates the tree, attaches it only on request, and calls bind. bind resolves
 * eight children in order and builds the nested toolbar binding partway through. The remaining two
 * text views are then checked, and any missing id aborts with a NullPointerException naming it.
 * The resulting fields are final and set once, so a binding always reflects the view tree it was
 * built from.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityVoicePanelCommandSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The search field and its close icon are separate views; linking them, such as clearing the
   * text on tap, is left to callers.
   */
  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imageCloseSearch;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewVoicePanelCommandList;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvCustomAdd;

  @NonNull
  public final TextView tvImport;

  public ActivityVoicePanelCommandSetBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSearch, @NonNull ImageView imageCloseSearch,
      @NonNull LinearLayout layoutContent,
      @NonNull RecyclerView recyclerViewVoicePanelCommandList,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvCustomAdd, @NonNull TextView tvImport) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.imageCloseSearch = imageCloseSearch;
    this.layoutContent = layoutContent;
    this.recyclerViewVoicePanelCommandList = recyclerViewVoicePanelCommandList;
    this.refresh = refresh;
    this.title = title;
    this.tvCustomAdd = tvCustomAdd;
    this.tvImport = tvImport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoicePanelCommandSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoicePanelCommandSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The command-set layout is inflated against parent without attaching, so attachment happens
    // at most once through addView.
    View root = inflater.inflate(R.layout.activity_voice_panel_command_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoicePanelCommandSetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The search box is the first lookup, so a layout lacking every required view reports
      // edit_search.
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.image_close_search;
      ImageView imageCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseSearch == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_voice_panel_command_list;
      RecyclerView recyclerViewVoicePanelCommandList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVoicePanelCommandList == null) {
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
      // The toolbar is bound here, before tv_custom_add and tv_import are checked; a later missing
      // view discards this nested binding.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_custom_add;
      TextView tvCustomAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomAdd == null) {
        break missingId;
      }

      // tv_import is the last lookup, so its failure is reported only when all earlier views were
      // found.
      id = R.id.tv_import;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      // tvCustomAdd and tvImport are both TextView, so reversing them would compile yet swap the
      // two fields; keep this order in line with the constructor.
      return new ActivityVoicePanelCommandSetBinding((LinearLayout) rootView, editSearch,
          imageCloseSearch, layoutContent, recyclerViewVoicePanelCommandList, refresh,
          binding_title, tvCustomAdd, tvImport);
    }
    // For example, if only tv_import is absent, id is R.id.tv_import here and the message ends
    // with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
