/*
 * Gives typed access to the function-module layout, whose LinearLayout root contains a content
 * LinearLayout, a RecyclerView and an included toolbar. inflate creates the view tree and passes
 * its root to bind, which resolves each required view in turn and returns a binding only when all
 * of them are present.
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

public final class ActivityFunctionModuleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewFunctionModule;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityFunctionModuleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull RecyclerView recyclerViewFunctionModule,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.recyclerViewFunctionModule = recyclerViewFunctionModule;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunctionModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctionModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done separately below, so the
    // value returned is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_function_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunctionModuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_function_module;
      RecyclerView recyclerViewFunctionModule = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFunctionModule == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast assumes the layout's root element is a LinearLayout; any other root type ends in
      // a ClassCastException here.
      return new ActivityFunctionModuleBinding((LinearLayout) rootView, layoutContent,
          recyclerViewFunctionModule, binding_title);
    }
    // Reached only through a break. The int id is turned into its resource name, for example one
    // ending in id/layout_content, and reported in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
