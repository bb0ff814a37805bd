/*
 * Binds the activity_group_control_select_gateway layout, which holds a refreshable list and a
 * toolbar include under a LinearLayout root. inflate creates the tree and calls bind. bind
 * resolves three children by ID and builds the title binding from the include. It either returns a
 * complete binding or throws naming the first absent ID.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGroupControlSelectGatewayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewGroupControlSelectGateway;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Holds the nested binding built by IncludeToolbarLayoutBinding.bind over the included view, not
   * the raw view.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityGroupControlSelectGatewayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewGroupControlSelectGateway,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewGroupControlSelectGateway = recyclerViewGroupControlSelectGateway;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupControlSelectGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupControlSelectGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_control_select_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupControlSelectGatewayBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run recycler list, refresh, then title, and that order decides which ID is reported
    // when several are missing.
    missingId: {
      id = R.id.recycler_view_group_control_select_gateway;
      RecyclerView recyclerViewGroupControlSelectGateway = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGroupControlSelectGateway == null) {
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
      // The include is bound last, after every other required view has been found, so no later
      // check can discard it.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityGroupControlSelectGatewayBinding((LinearLayout) rootView,
          recyclerViewGroupControlSelectGateway, refresh, binding_title);
    }
    // For example, with both refresh and title absent, id was last set to R.id.refresh, so only
    // refresh is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
