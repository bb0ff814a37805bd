/*
 * Gives typed access to the nine required child views of the security layout under a frame root.
 * The inflate overloads parse the layout and hand its root to bind, which looks up all nine
 * children in a fixed order and either builds the binding or throws for the first id not found.
 * Fields are final and set once, so the references held by a binding never change after
 * construction.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.MyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSecurityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnSecurityStatus;

  @NonNull
  public final ImageView imageSecurityOutsideCircle;

  @NonNull
  public final ImageView imageSecurityStatus;

  @NonNull
  public final ImageView imageSecurityWithinCircle;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutSecurity;

  @NonNull
  public final MyRecyclerView recyclerViewIntelligentLinkageList;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvSecurityStatusDesc;

  /**
   * Assigns each argument to its field without checks; bind is the path that ensures all ten views
   * are non-null and come from one inflated tree.
   */
  public FragmentSecurityBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnSecurityStatus,
      @NonNull ImageView imageSecurityOutsideCircle, @NonNull ImageView imageSecurityStatus,
      @NonNull ImageView imageSecurityWithinCircle, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutSecurity,
      @NonNull MyRecyclerView recyclerViewIntelligentLinkageList,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView tvSecurityStatusDesc) {
    this.rootView = rootView;
    this.btnSecurityStatus = btnSecurityStatus;
    this.imageSecurityOutsideCircle = imageSecurityOutsideCircle;
    this.imageSecurityStatus = imageSecurityStatus;
    this.imageSecurityWithinCircle = imageSecurityWithinCircle;
    this.layoutContent = layoutContent;
    this.layoutSecurity = layoutSecurity;
    this.recyclerViewIntelligentLinkageList = recyclerViewIntelligentLinkageList;
    this.refresh = refresh;
    this.tvSecurityStatusDesc = tvSecurityStatusDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so layout params from
    // the root element's layout attributes are not created.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by hand rather than by the inflater, so inflating and adding
    // happen separately; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss, so if several views are absent only
    // the first in this order is reported.
    missingId: {
      id = R.id.btn_security_status;
      AppCompatButton btnSecurityStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnSecurityStatus == null) {
        break missingId;
      }

      id = R.id.image_security_outside_circle;
      ImageView imageSecurityOutsideCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageSecurityOutsideCircle == null) {
        break missingId;
      }

      id = R.id.image_security_status;
      ImageView imageSecurityStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageSecurityStatus == null) {
        break missingId;
      }

      id = R.id.image_security_within_circle;
      ImageView imageSecurityWithinCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageSecurityWithinCircle == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_security;
      LinearLayout layoutSecurity = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecurity == null) {
        break missingId;
      }

      id = R.id.recycler_view_intelligent_linkage_list;
      MyRecyclerView recyclerViewIntelligentLinkageList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIntelligentLinkageList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_security_status_desc;
      TextView tvSecurityStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityStatusDesc == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout throws ClassCastException if the layout's top element
      // is some other type.
      return new FragmentSecurityBinding((FrameLayout) rootView, btnSecurityStatus,
          imageSecurityOutsideCircle, imageSecurityStatus, imageSecurityWithinCircle, layoutContent,
          layoutSecurity, recyclerViewIntelligentLinkageList, refresh, tvSecurityStatusDesc);
    }
    // id still holds the value from the failed lookup; getResourceName turns it into a readable
    // package:type/name string for the message, and it throws its own exception if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
