/*
 * Binds the views of the activity_wifi_tea_service_key_set layout to typed fields: five
 * LinearLayouts, ten TextViews paired by number as name and state, and a toolbar include, all
 * under a LinearLayout root. Callers either use inflate, which builds the view tree and passes its
 * root to bind, or call bind directly on a root they already hold. bind looks up each required id
 * under the root in turn and hands the views to the constructor, which only stores them, so every
 * field is final and set once. If any id is absent, no instance is made and a NullPointerException
 * names the missing resource.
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

public final class ActivityWifiTeaServiceKeySetBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to LinearLayout, so the layout's top
   * element must be one.
   */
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
  public final LinearLayout layoutNode5;

  /**
   * Holds the nested binding for the toolbar, not a raw View; bind builds it from the view found
   * under R.id.title.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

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

  @NonNull
  public final TextView tvNode5Name;

  @NonNull
  public final TextView tvNode5State;

  /**
   * Stores the views exactly as given with no null checks; only bind guarantees that each argument
   * was actually found, so direct callers carry that duty themselves.
   */
  public ActivityWifiTeaServiceKeySetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNode1, @NonNull LinearLayout layoutNode2,
      @NonNull LinearLayout layoutNode3, @NonNull LinearLayout layoutNode4,
      @NonNull LinearLayout layoutNode5, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvNode1Name, @NonNull TextView tvNode1State, @NonNull TextView tvNode2Name,
      @NonNull TextView tvNode2State, @NonNull TextView tvNode3Name, @NonNull TextView tvNode3State,
      @NonNull TextView tvNode4Name, @NonNull TextView tvNode4State, @NonNull TextView tvNode5Name,
      @NonNull TextView tvNode5State) {
    this.rootView = rootView;
    this.layoutNode1 = layoutNode1;
    this.layoutNode2 = layoutNode2;
    this.layoutNode3 = layoutNode3;
    this.layoutNode4 = layoutNode4;
    this.layoutNode5 = layoutNode5;
    this.title = title;
    this.tvNode1Name = tvNode1Name;
    this.tvNode1State = tvNode1State;
    this.tvNode2Name = tvNode2Name;
    this.tvNode2State = tvNode2State;
    this.tvNode3Name = tvNode3Name;
    this.tvNode3State = tvNode3State;
    this.tvNode4Name = tvNode4Name;
    this.tvNode4State = tvNode4State;
    this.tvNode5Name = tvNode5Name;
    this.tvNode5State = tvNode5State;
  }

  /**
   * Returns the same LinearLayout passed to the constructor, for callers that need the whole
   * layout rather than one child.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it, for example through getRoot.
   */
  @NonNull
  public static ActivityWifiTeaServiceKeySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiTeaServiceKeySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater so the root's layout params are made for that container, but
    // attachToRoot is always false, so the inflater returns the layout's own root instead of the
    // parent, which is what bind expects; attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_wifi_tea_service_key_set, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiTeaServiceKeySetBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed, which the throw below reports.
    int id;
    // Each lookup assigns id first, then breaks out of this block on null, skipping the return;
    // lookups run in field order, so only the first missing view is named. For example, if
    // layout_node_1 is found but layout_node_2 is not, id is R.id.layout_node_2 when control
    // reaches the throw and nothing after it is searched.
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

      id = R.id.layout_node_4;
      LinearLayout layoutNode4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode4 == null) {
        break missingId;
      }

      id = R.id.layout_node_5;
      LinearLayout layoutNode5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode5 == null) {
        break missingId;
      }

      // The toolbar root is fetched as a plain View and handed to
      // IncludeToolbarLayoutBinding.bind, which runs only after all five LinearLayouts above were
      // found.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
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

      id = R.id.tv_node_5_name;
      TextView tvNode5Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode5Name == null) {
        break missingId;
      }

      id = R.id.tv_node_5_state;
      TextView tvNode5State = ViewBindings.findChildViewById(rootView, id);
      if (tvNode5State == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityWifiTeaServiceKeySetBinding((LinearLayout) rootView, layoutNode1,
          layoutNode2, layoutNode3, layoutNode4, layoutNode5, binding_title, tvNode1Name,
          tvNode1State, tvNode2Name, tvNode2State, tvNode3Name, tvNode3State, tvNode4Name,
          tvNode4State, tvNode5Name, tvNode5State);
    }
    // getResourceName turns the int id into the form package:type/entry, so the message names the
    // layout id instead of a bare number; it throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception signals that the layout does not match this binding; no partly filled binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
