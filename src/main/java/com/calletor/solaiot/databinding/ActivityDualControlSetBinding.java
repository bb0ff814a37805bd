/*
 * Holds typed references to the activity_dual_control_set layout: an outer LinearLayout, a content
 * LinearLayout, a RecyclerView and the included toolbar's binding. Either inflate overload builds
 * the tree and passes it to bind. bind checks the three required children in order and throws on
 * the first one missing.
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

public final class ActivityDualControlSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewElectricBitList;

  /**
   * Wraps the include at R.id.title in IncludeToolbarLayoutBinding, so its children are reached
   * through this object.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityDualControlSetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull RecyclerView recyclerViewElectricBitList,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.recyclerViewElectricBitList = recyclerViewElectricBitList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDualControlSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDualControlSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is added below, which means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dual_control_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDualControlSetBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its id below.
    int id;
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_electric_bit_list;
      RecyclerView recyclerViewElectricBitList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewElectricBitList == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View so that IncludeToolbarLayoutBinding.bind is never handed null.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException even when all three children exist.
      return new ActivityDualControlSetBinding((LinearLayout) rootView, layoutContent,
          recyclerViewElectricBitList, binding_title);
    }
    // id still holds the lookup that failed, so the message names the first absent view in the
    // order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
