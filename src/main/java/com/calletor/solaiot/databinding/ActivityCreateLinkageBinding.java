/*
 * Gives typed access to the views of R.layout.activity_create_linkage, the largest binding here,
 * with sixteen looked-up views plus the root. Both inflate overloads create the tree and hand its
 * root to bind, and bind can also be called on an existing root. bind walks the sixteen IDs one by
 * one, and the first missing ID ends the walk with a NullPointerException that names it. Otherwise
 * it wraps the toolbar include in IncludeToolbarLayoutBinding and passes all references to the
 * constructor in the same order as its parameters.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * Each field is final and set once in the constructor; a binding is tied to one inflated tree for
 * its whole lifetime.
 */
public final class ActivityCreateLinkageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText editLinkageName;

  @NonNull
  public final ImageView imageAddLinkageExecuteAction;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final ImageView imageIf;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final CardView layoutEffectivePeriod;

  @NonNull
  public final LinearLayout layoutIf;

  @NonNull
  public final RelativeLayout layoutJustExecute;

  @NonNull
  public final CardView layoutLinkageName;

  @NonNull
  public final RecyclerView recyclerViewLinkageExecuteAction;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvEffectivePeriod;

  @NonNull
  public final TextView tvElectricCondition;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvExecuteName;

  /**
   * Declared as a plain View, so any view class carrying the view_line ID satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Seventeen parameters in a fixed order. A new view must be added here, to the fields and to the
   * constructor call in bind, or the arguments will shift.
   */
  public ActivityCreateLinkageBinding(@NonNull LinearLayout root, @NonNull EditText editLinkageName,
      @NonNull ImageView imageAddLinkageExecuteAction, @NonNull ImageView imageElectricIcon,
      @NonNull ImageView imageIf, @NonNull NestedScrollView layoutContent,
      @NonNull CardView layoutEffectivePeriod, @NonNull LinearLayout layoutIf,
      @NonNull RelativeLayout layoutJustExecute, @NonNull CardView layoutLinkageName,
      @NonNull RecyclerView recyclerViewLinkageExecuteAction,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvEffectivePeriod,
      @NonNull TextView tvElectricCondition, @NonNull TextView tvElectricName,
      @NonNull TextView tvExecuteName, @NonNull View viewLine) {
    this.root = root;
    this.editLinkageName = editLinkageName;
    this.imageAddLinkageExecuteAction = imageAddLinkageExecuteAction;
    this.imageElectricIcon = imageElectricIcon;
    this.imageIf = imageIf;
    this.layoutContent = layoutContent;
    this.layoutEffectivePeriod = layoutEffectivePeriod;
    this.layoutIf = layoutIf;
    this.layoutJustExecute = layoutJustExecute;
    this.layoutLinkageName = layoutLinkageName;
    this.recyclerViewLinkageExecuteAction = recyclerViewLinkageExecuteAction;
    this.title = title;
    this.tvEffectivePeriod = tvEffectivePeriod;
    this.tvElectricCondition = tvElectricCondition;
    this.tvElectricName = tvElectricName;
    this.tvExecuteName = tvExecuteName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to the constructor, which bind cast to LinearLayout.
    return root;
  }

  @NonNull
  public static ActivityCreateLinkageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the three-argument overload never touches parent
    // in this case.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateLinkageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout root, not the parent, reaches bind. The parent
    // is still used to create the root's layout params.
    View root = inflater.inflate(R.layout.activity_create_linkage, parent, false);
    // When this is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateLinkageBinding bind(@NonNull View rootView) {
    // Retains the ID of the lookup in progress, so after a break it identifies the missing view.
    int id;
    // The sixteen lookups run top to bottom and stop at the first null. For example, if
    // tv_electric_condition is absent, id stays at R.id.tv_electric_condition and
    // tv_electric_name, tv_execute_name and view_line are never searched.
    missingId: {
      id = R.id.edit_linkage_name;
      EditText editLinkageName = ViewBindings.findChildViewById(rootView, id);
      if (editLinkageName == null) {
        break missingId;
      }

      id = R.id.image_add_linkage_execute_action;
      ImageView imageAddLinkageExecuteAction = ViewBindings.findChildViewById(rootView, id);
      if (imageAddLinkageExecuteAction == null) {
        break missingId;
      }

      id = R.id.image_electric_icon;
      ImageView imageElectricIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricIcon == null) {
        break missingId;
      }

      id = R.id.image_if;
      ImageView imageIf = ViewBindings.findChildViewById(rootView, id);
      if (imageIf == null) {
        break missingId;
      }

      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_effective_period;
      CardView layoutEffectivePeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutEffectivePeriod == null) {
        break missingId;
      }

      id = R.id.layout_if;
      LinearLayout layoutIf = ViewBindings.findChildViewById(rootView, id);
      if (layoutIf == null) {
        break missingId;
      }

      id = R.id.layout_just_execute;
      RelativeLayout layoutJustExecute = ViewBindings.findChildViewById(rootView, id);
      if (layoutJustExecute == null) {
        break missingId;
      }

      id = R.id.layout_linkage_name;
      CardView layoutLinkageName = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinkageName == null) {
        break missingId;
      }

      id = R.id.recycler_view_linkage_execute_action;
      RecyclerView recyclerViewLinkageExecuteAction = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLinkageExecuteAction == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The include is bound into its own binding here, between the recycler lookup and the text
      // view lookups, so a failure inside IncludeToolbarLayoutBinding.bind would surface before
      // those IDs are checked.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_effective_period;
      TextView tvEffectivePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectivePeriod == null) {
        break missingId;
      }

      id = R.id.tv_electric_condition;
      TextView tvElectricCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricCondition == null) {
        break missingId;
      }

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      id = R.id.tv_execute_name;
      TextView tvExecuteName = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuteName == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as View, matching the field, so no narrower type is expected for this ID.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded; rootView has to be a LinearLayout for
      // the cast to pass.
      return new ActivityCreateLinkageBinding((LinearLayout) rootView, editLinkageName,
          imageAddLinkageExecuteAction, imageElectricIcon, imageIf, layoutContent,
          layoutEffectivePeriod, layoutIf, layoutJustExecute, layoutLinkageName,
          recyclerViewLinkageExecuteAction, binding_title, tvEffectivePeriod, tvElectricCondition,
          tvElectricName, tvExecuteName, viewLine);
    }
    // Converts the numeric ID left in id into its resource name so the message identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never see a binding with some views
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
