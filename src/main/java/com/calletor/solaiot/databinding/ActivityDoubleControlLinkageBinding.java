/*
 * Connects the double-control linkage layout to typed fields. inflate creates the tree from
 * R.layout.activity_double_control_linkage and passes it to bind. bind requires two linkage rows,
 * each with an icon, a content container, a linkage list and a toolbar include, and holds them
 * with the root. The include is wrapped by IncludeToolbarLayoutBinding.bind as the last step, so
 * its inner views are checked only after every other child has been found. Any missing ID stops
 * the lookups and throws NullPointerException naming that ID.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityDoubleControlLinkageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageElectricalLinkage;

  @NonNull
  public final ImageView imageGatewayLinkage;

  /**
   * This container is itself a LinearLayout found below the root; it is a separate object from
   * rootView.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutElectricalLinkage;

  @NonNull
  public final RelativeLayout layoutGatewayLinkage;

  @NonNull
  public final RecyclerView recyclerViewElectricLinkageList;

  /**
   * This is a nested binding, not a View; the toolbar's widgets are reached through it.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * The constructor keeps the references as passed, with no null checks; bind supplies views it
   * has already verified.
   */
  public ActivityDoubleControlLinkageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageElectricalLinkage, @NonNull ImageView imageGatewayLinkage,
      @NonNull LinearLayout layoutContent, @NonNull RelativeLayout layoutElectricalLinkage,
      @NonNull RelativeLayout layoutGatewayLinkage,
      @NonNull RecyclerView recyclerViewElectricLinkageList,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.imageElectricalLinkage = imageElectricalLinkage;
    this.imageGatewayLinkage = imageGatewayLinkage;
    this.layoutContent = layoutContent;
    this.layoutElectricalLinkage = layoutElectricalLinkage;
    this.layoutGatewayLinkage = layoutGatewayLinkage;
    this.recyclerViewElectricLinkageList = recyclerViewElectricLinkageList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoubleControlLinkageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoubleControlLinkageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater. Attaching happens in the addView below, and
    // true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_double_control_linkage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoubleControlLinkageBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in declaration order, and each one records its ID first. If
    // image_gateway_linkage is missing, the message names image_gateway_linkage, and the four
    // later lookups and the nested toolbar bind do not run.
    missingId: {
      id = R.id.image_electrical_linkage;
      ImageView imageElectricalLinkage = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricalLinkage == null) {
        break missingId;
      }

      id = R.id.image_gateway_linkage;
      ImageView imageGatewayLinkage = ViewBindings.findChildViewById(rootView, id);
      if (imageGatewayLinkage == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_electrical_linkage;
      RelativeLayout layoutElectricalLinkage = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricalLinkage == null) {
        break missingId;
      }

      id = R.id.layout_gateway_linkage;
      RelativeLayout layoutGatewayLinkage = ViewBindings.findChildViewById(rootView, id);
      if (layoutGatewayLinkage == null) {
        break missingId;
      }

      id = R.id.recycler_view_electric_linkage_list;
      RecyclerView recyclerViewElectricLinkageList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewElectricLinkageList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Because the include is bound last, an exception from inside the toolbar means all six
      // other children were already present.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast to LinearLayout happens only on this success path.
      return new ActivityDoubleControlLinkageBinding((LinearLayout) rootView,
          imageElectricalLinkage, imageGatewayLinkage, layoutContent, layoutElectricalLinkage,
          layoutGatewayLinkage, recyclerViewElectricLinkageList, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
