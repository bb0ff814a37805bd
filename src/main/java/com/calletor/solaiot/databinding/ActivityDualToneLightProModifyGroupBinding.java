/*
 * Gives typed access to the views of the activity_dual_tone_light_pro_modify_group layout: a name
 * field, two recycler lists and the toolbar include. Both inflate methods end in bind. bind checks
 * each required id in order and throws on the first one that is absent; otherwise it builds the
 * binding around the LinearLayout root.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityDualToneLightProModifyGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editName;

  @NonNull
  public final RecyclerView recyclerViewDualToneLightProBind;

  @NonNull
  public final RecyclerView recyclerViewDualToneLightProUnbind;

  /**
   * Wraps the included toolbar as its own binding, which bind creates from the view that carries
   * the title id.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityDualToneLightProModifyGroupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editName, @NonNull RecyclerView recyclerViewDualToneLightProBind,
      @NonNull RecyclerView recyclerViewDualToneLightProUnbind,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.editName = editName;
    this.recyclerViewDualToneLightProBind = recyclerViewDualToneLightProBind;
    this.recyclerViewDualToneLightProUnbind = recyclerViewDualToneLightProUnbind;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDualToneLightProModifyGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDualToneLightProModifyGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens below, so the returned
    // root stays this layout's root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_dual_tone_light_pro_modify_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDualToneLightProModifyGroupBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The bind list is checked before the unbind list. If both are missing, only
    // recycler_view_dual_tone_light_pro_bind is reported.
    missingId: {
      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.recycler_view_dual_tone_light_pro_bind;
      RecyclerView recyclerViewDualToneLightProBind = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDualToneLightProBind == null) {
        break missingId;
      }

      id = R.id.recycler_view_dual_tone_light_pro_unbind;
      RecyclerView recyclerViewDualToneLightProUnbind = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDualToneLightProUnbind == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // All four lookups have succeeded here, and the cast demands a LinearLayout root.
      return new ActivityDualToneLightProModifyGroupBinding((LinearLayout) rootView, editName,
          recyclerViewDualToneLightProBind, recyclerViewDualToneLightProUnbind, binding_title);
    }
    // Converts the failing id into its resource name, for example one ending in id/edit_name, so
    // the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
