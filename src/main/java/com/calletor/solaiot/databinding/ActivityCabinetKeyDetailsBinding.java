/*
 * Binds the activity_cabinet_key_details layout to typed view references. inflate builds the view
 * tree from that resource, optionally adds it to a parent, and passes the root to bind. bind looks
 * up thirteen children by id and hands them, with the root, to the constructor. Every field is
 * final and set once, so the object reflects the tree as it was at bind time and never searches
 * again. The title child is stored as a nested IncludeToolbarLayoutBinding rather than a bare
 * View.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityCabinetKeyDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageElectricSubIcon;

  @NonNull
  public final LinearLayout layoutButton1;

  @NonNull
  public final LinearLayout layoutButton2;

  @NonNull
  public final LinearLayout layoutButton3;

  @NonNull
  public final LinearLayout layoutElectricSubIcon;

  @NonNull
  public final LinearLayout layoutElectricSubName;

  @NonNull
  public final LinearLayout layoutElectricSubState;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvButton1Name;

  @NonNull
  public final TextView tvButton2Name;

  @NonNull
  public final TextView tvButton3Name;

  @NonNull
  public final TextView tvElectricSubName;

  @NonNull
  public final TextView tvElectricSubState;

  public ActivityCabinetKeyDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageElectricSubIcon,
      @NonNull LinearLayout layoutButton1, @NonNull LinearLayout layoutButton2,
      @NonNull LinearLayout layoutButton3, @NonNull LinearLayout layoutElectricSubIcon,
      @NonNull LinearLayout layoutElectricSubName, @NonNull LinearLayout layoutElectricSubState,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvButton1Name,
      @NonNull TextView tvButton2Name, @NonNull TextView tvButton3Name,
      @NonNull TextView tvElectricSubName, @NonNull TextView tvElectricSubState) {
    this.rootView = rootView;
    this.imageElectricSubIcon = imageElectricSubIcon;
    this.layoutButton1 = layoutButton1;
    this.layoutButton2 = layoutButton2;
    this.layoutButton3 = layoutButton3;
    this.layoutElectricSubIcon = layoutElectricSubIcon;
    this.layoutElectricSubName = layoutElectricSubName;
    this.layoutElectricSubState = layoutElectricSubState;
    this.title = title;
    this.tvButton1Name = tvButton1Name;
    this.tvButton2Name = tvButton2Name;
    this.tvButton3Name = tvButton3Name;
    this.tvElectricSubName = tvElectricSubName;
    this.tvElectricSubState = tvElectricSubState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to the constructor, the same instance on every call.
    return rootView;
  }

  @NonNull
  public static ActivityCabinetKeyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add getRoot() to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCabinetKeyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false even when a parent is given lets the parent generate
    // layout params for the root, while the adding is left to the step below.
    View root = inflater.inflate(R.layout.activity_cabinet_key_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: attachToParent true with a null parent throws
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCabinetKeyDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block works as a forward jump: each break skips the constructor and falls to the
    // error path with id still holding the failed lookup. The label and the String variable below
    // can share the name missingId because Java keeps labels and variables apart.
    missingId: {
      id = R.id.image_electric_sub_icon;
      // findChildViewById is generic, so its result is cast to ImageView at this assignment. A
      // view with this id but another type throws ClassCastException instead of being reported as
      // missing.
      ImageView imageElectricSubIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricSubIcon == null) {
        break missingId;
      }

      id = R.id.layout_button_1;
      LinearLayout layoutButton1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton1 == null) {
        break missingId;
      }

      id = R.id.layout_button_2;
      LinearLayout layoutButton2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton2 == null) {
        break missingId;
      }

      id = R.id.layout_button_3;
      LinearLayout layoutButton3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton3 == null) {
        break missingId;
      }

      id = R.id.layout_electric_sub_icon;
      LinearLayout layoutElectricSubIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricSubIcon == null) {
        break missingId;
      }

      id = R.id.layout_electric_sub_name;
      LinearLayout layoutElectricSubName = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricSubName == null) {
        break missingId;
      }

      id = R.id.layout_electric_sub_state;
      LinearLayout layoutElectricSubState = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricSubState == null) {
        break missingId;
      }

      // Lookups run in this fixed order. With both title and tv_electric_sub_state absent, the
      // eighth lookup fails first and only title is reported; tv_electric_sub_state is never
      // searched.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The raw View is checked first so that its absence is reported under R.id.title; the
      // wrapper made from it, not the View, goes to the constructor.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_button_1_name;
      TextView tvButton1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvButton1Name == null) {
        break missingId;
      }

      id = R.id.tv_button_2_name;
      TextView tvButton2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvButton2Name == null) {
        break missingId;
      }

      id = R.id.tv_button_3_name;
      TextView tvButton3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvButton3Name == null) {
        break missingId;
      }

      id = R.id.tv_electric_sub_name;
      TextView tvElectricSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricSubName == null) {
        break missingId;
      }

      id = R.id.tv_electric_sub_state;
      TextView tvElectricSubState = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricSubState == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here, and only after all thirteen lookups have succeeded.
      return new ActivityCabinetKeyDetailsBinding((LinearLayout) rootView,
          imageElectricSubIcon, layoutButton1, layoutButton2, layoutButton3, layoutElectricSubIcon,
          layoutElectricSubName, layoutElectricSubState, binding_title, tvButton1Name, tvButton2Name,
          tvButton3Name, tvElectricSubName, tvElectricSubState);
    }
    // id still holds the lookup that failed, so the message names that view. For example, with the
    // second button layout absent it reads "Missing required view with ID:
    // com.calletor.solaiot:id/layout_button_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
