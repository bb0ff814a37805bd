/*
 * Binds the activity_cabinet_key_set layout: four node LinearLayouts, a name and a state TextView
 * for each node index 1 to 4, and the title, thirteen children in all. inflate creates the tree,
 * and bind resolves the children by id in the order below before the constructor stores them in
 * final fields. getRoot exposes the root LinearLayout; every other view is reached through the
 * public fields.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityCabinetKeySetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutNode1;

  @NonNull
  public final LinearLayout layoutNode2;

  @NonNull
  public final LinearLayout layoutNode3;

  @NonNull
  public final LinearLayout layoutNode4;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Name and state TextViews share node numbers 1 to 4 with the layoutNode fields; bind looks each
   * pair up name first, then state.
   */
  @NonNull
  public final TextView tvNode1Name;

  @NonNull
  public final TextView tvNode1State;

  @NonNull
  public final TextView tvNode2Name;

  @NonNull
  public final TextView tvNode2State;

  @NonNull
  public final TextView tvNode3Name;

  @NonNull
  public final TextView tvNode3State;

  @NonNull
  public final TextView tvNode4Name;

  @NonNull
  public final TextView tvNode4State;

  /**
   * Many parameters share a type, so a swapped pair such as tvNode1Name and tvNode1State would
   * compile and store the wrong views. bind passes them in declaration order.
   */
  public ActivityCabinetKeySetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNode1,
      @NonNull LinearLayout layoutNode2, @NonNull LinearLayout layoutNode3,
      @NonNull LinearLayout layoutNode4, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvNode1Name, @NonNull TextView tvNode1State, @NonNull TextView tvNode2Name,
      @NonNull TextView tvNode2State, @NonNull TextView tvNode3Name, @NonNull TextView tvNode3State,
      @NonNull TextView tvNode4Name, @NonNull TextView tvNode4State) {
    this.rootView = rootView;
    this.layoutNode1 = layoutNode1;
    this.layoutNode2 = layoutNode2;
    this.layoutNode3 = layoutNode3;
    this.layoutNode4 = layoutNode4;
    this.title = title;
    this.tvNode1Name = tvNode1Name;
    this.tvNode1State = tvNode1State;
    this.tvNode2Name = tvNode2Name;
    this.tvNode2State = tvNode2State;
    this.tvNode3Name = tvNode3Name;
    this.tvNode3State = tvNode3State;
    this.tvNode4Name = tvNode4Name;
    this.tvNode4State = tvNode4State;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCabinetKeySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and the root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCabinetKeySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that adding the root stays under the explicit branch
    // below; the parent still shapes the layout params.
    View root = inflater.inflate(R.layout.activity_cabinet_key_set, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCabinetKeySetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // break jumps past the return to the exception code, with id set to the lookup that just
    // failed.
    missingId: {
      id = R.id.layout_node_1;
      LinearLayout layoutNode1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode1 == null) {
        break missingId;
      }

      id = R.id.layout_node_2;
      LinearLayout layoutNode2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode2 == null) {
        break missingId;
      }

      id = R.id.layout_node_3;
      LinearLayout layoutNode3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode3 == null) {
        break missingId;
      }

      // If every node-4 view is absent, this fourth lookup fails first, so the message names
      // layout_node_4 and neither tv_node_4_name nor tv_node_4_state is reported.
      id = R.id.layout_node_4;
      LinearLayout layoutNode4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode4 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The found title View is replaced by its nested binding before the constructor sees it.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_node_1_name;
      TextView tvNode1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode1Name == null) {
        break missingId;
      }

      id = R.id.tv_node_1_state;
      TextView tvNode1State = ViewBindings.findChildViewById(rootView, id);
      if (tvNode1State == null) {
        break missingId;
      }

      id = R.id.tv_node_2_name;
      TextView tvNode2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode2Name == null) {
        break missingId;
      }

      id = R.id.tv_node_2_state;
      TextView tvNode2State = ViewBindings.findChildViewById(rootView, id);
      if (tvNode2State == null) {
        break missingId;
      }

      id = R.id.tv_node_3_name;
      TextView tvNode3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode3Name == null) {
        break missingId;
      }

      id = R.id.tv_node_3_state;
      TextView tvNode3State = ViewBindings.findChildViewById(rootView, id);
      if (tvNode3State == null) {
        break missingId;
      }

      id = R.id.tv_node_4_name;
      TextView tvNode4Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode4Name == null) {
        break missingId;
      }

      id = R.id.tv_node_4_state;
      TextView tvNode4State = ViewBindings.findChildViewById(rootView, id);
      if (tvNode4State == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException at this cast, after
      // all thirteen lookups and the title wrap have already run.
      return new ActivityCabinetKeySetBinding((LinearLayout) rootView,
          layoutNode1, layoutNode2, layoutNode3, layoutNode4, binding_title, tvNode1Name,
          tvNode1State, tvNode2Name, tvNode2State, tvNode3Name, tvNode3State, tvNode4Name,
          tvNode4State);
    }
    // For example, if tv_node_3_state alone is absent, the message ends with
    // com.calletor.solaiot:id/tv_node_3_state. getResourceName throws Resources.NotFoundException if
    // the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
