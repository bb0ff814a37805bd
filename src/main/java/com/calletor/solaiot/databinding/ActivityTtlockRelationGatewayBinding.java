/*
 * Binds the lock-related gateway layout: inflate builds the view tree and passes it to bind, which
 * finds the gateway list and the included toolbar by ID, in that order, and wraps them with the
 * LinearLayout root. If either view is absent, the labelled block is left early and an exception
 * naming that ID is thrown.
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

/**
 * Views of activity_ttlock_relation_gateway: the list of gateways related to the lock.
 */
public final class ActivityTtlockRelationGatewayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewLockRelationGateway;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityTtlockRelationGatewayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewLockRelationGateway,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewLockRelationGateway = recyclerViewLockRelationGateway;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtlockRelationGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockRelationGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is a separate step, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ttlock_relation_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockRelationGatewayBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being searched, so a break leaves it pointing at the absent view.
    missingId: {
      id = R.id.recycler_view_lock_relation_gateway;
      RecyclerView recyclerViewLockRelationGateway = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLockRelationGateway == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityTtlockRelationGatewayBinding((LinearLayout) rootView,
          recyclerViewLockRelationGateway, binding_title);
    }
    // Reached only by a break: if the list is absent, the message names
    // recycler_view_lock_relation_gateway, and the toolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
