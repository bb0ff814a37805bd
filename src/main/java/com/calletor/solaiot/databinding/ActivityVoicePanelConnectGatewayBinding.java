/*
 * Gives typed access to the views of layout activity_voice_panel_connect_gateway: a RecyclerView,
 * a SmartRefreshLayout and an included toolbar. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each child by id and throws a NullPointerException naming the
 * first view it cannot find. Callers that already hold an inflated root can call bind directly.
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

public final class ActivityVoicePanelConnectGatewayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewVoicePanelConnectGateway;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Holds the included toolbar's own binding rather than a View, so the toolbar's children are
   * reached through this object.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityVoicePanelConnectGatewayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewVoicePanelConnectGateway,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewVoicePanelConnectGateway = recyclerViewVoicePanelConnectGateway;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoicePanelConnectGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoicePanelConnectGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so that its LayoutParams type shapes the root, while attaching is
    // left to the check below.
    View root = inflater.inflate(R.layout.activity_voice_panel_connect_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoicePanelConnectGatewayBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds that view's id for the error message.
    int id;
    missingId: {
      id = R.id.recycler_view_voice_panel_connect_gateway;
      RecyclerView recyclerViewVoicePanelConnectGateway = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVoicePanelConnectGateway == null) {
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
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast expects the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityVoicePanelConnectGatewayBinding((LinearLayout) rootView,
          recyclerViewVoicePanelConnectGateway, refresh, binding_title);
    }
    // This is reached only through a break; getResourceName turns the numeric id into a readable
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
