/*
 * Binds R.layout.activity_linkage_electric_select_condition, which needs only a RecyclerView and
 * the plain toolbar include. inflate builds the tree and passes its root to bind, which finds both
 * children by id, wraps the toolbar in IncludeToolbarLayoutBinding and casts the root to
 * LinearLayout. A missing child ends in a NullPointerException that carries the missing resource
 * name.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityLinkageElectricSelectConditionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewLinkageElectricSelectCondition;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Keeps the three references as given; only bind checks that they exist.
   */
  public ActivityLinkageElectricSelectConditionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewLinkageElectricSelectCondition,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewLinkageElectricSelectCondition = recyclerViewLinkageElectricSelectCondition;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, the same as inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityLinkageElectricSelectConditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches by hand, so bind always receives the inflated root;
   * attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ActivityLinkageElectricSelectConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_linkage_electric_select_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The list is resolved before the toolbar, so when both are absent the error names the
   * RecyclerView id.
   */
  @NonNull
  public static ActivityLinkageElectricSelectConditionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view_linkage_electric_select_condition;
      RecyclerView recyclerViewLinkageElectricSelectCondition = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLinkageElectricSelectCondition == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityLinkageElectricSelectConditionBinding((LinearLayout) rootView,
          recyclerViewLinkageElectricSelectCondition, binding_title);
    }
    // If only the title is absent, id holds R.id.title here and the message ends in :id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
