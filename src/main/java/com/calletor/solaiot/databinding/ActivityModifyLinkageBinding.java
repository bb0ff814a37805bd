/*
 * Holds typed references to the views of the activity_modify_linkage layout: the root plus sixteen
 * fields, one of which is a nested toolbar binding. Inflation and binding follow one path: inflate
 * creates the tree, bind checks each required id under the root in declaration order, and the
 * constructor only stores what bind found. A missing view aborts the whole bind with a
 * NullPointerException naming that view's id, so a partly filled binding is never returned.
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

public final class ActivityModifyLinkageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editLinkageName;

  @NonNull
  public final ImageView imageAddLinkageExecuteAction;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final ImageView imageIf;

  /**
   * Here layout_content is a NestedScrollView, while the intellect and scene screens use the same
   * id name for a LinearLayout. The lookup in bind takes its type from this field, so changing the
   * tag in the layout means changing this type too.
   */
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
   * Declared as a plain View, so any view class under view_line binds here.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only assigns; the constructor does no lookups or checks, so a binding built directly here is
   * only as consistent as the views passed in.
   */
  public ActivityModifyLinkageBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editLinkageName, @NonNull ImageView imageAddLinkageExecuteAction,
      @NonNull ImageView imageElectricIcon, @NonNull ImageView imageIf,
      @NonNull NestedScrollView layoutContent, @NonNull CardView layoutEffectivePeriod,
      @NonNull LinearLayout layoutIf, @NonNull RelativeLayout layoutJustExecute,
      @NonNull CardView layoutLinkageName, @NonNull RecyclerView recyclerViewLinkageExecuteAction,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvEffectivePeriod,
      @NonNull TextView tvElectricCondition, @NonNull TextView tvElectricName,
      @NonNull TextView tvExecuteName, @NonNull View viewLine) {
    this.rootView = rootView;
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
    return rootView;
  }

  @NonNull
  public static ActivityModifyLinkageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no layout parameters derived from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyLinkageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, if any, only shapes the root's
    // layout parameters, and attaching happens in the next step. A null parent with attachToParent
    // true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_modify_linkage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyLinkageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step first stores the id, then looks it up, so when a lookup returns null the label
      // is left with id naming exactly that view. The order here decides which id is reported when
      // several are missing.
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
      // The included toolbar is found as a plain View and only then passed to
      // IncludeToolbarLayoutBinding.bind; a missing title stops here before that call is made.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding title = IncludeToolbarLayoutBinding.bind(titleView);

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
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Only reached after all sixteen lookups pass; rootView must itself be a LinearLayout,
      // otherwise this cast throws ClassCastException.
      return new ActivityModifyLinkageBinding((LinearLayout) rootView, editLinkageName,
          imageAddLinkageExecuteAction, imageElectricIcon, imageIf, layoutContent,
          layoutEffectivePeriod, layoutIf, layoutJustExecute, layoutLinkageName,
          recyclerViewLinkageExecuteAction, title, tvEffectivePeriod, tvElectricCondition,
          tvElectricName, tvExecuteName, viewLine);
    }
    // For example, if every view up to tv_electric_name is found and tv_execute_name is absent, id
    // holds R.id.tv_execute_name. The message then ends with its name in
    // package:id/tv_execute_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
