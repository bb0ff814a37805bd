/*
 * Binds the key-set screen's layout to typed fields. inflate loads the layout resource and passes
 * its root to bind. bind looks up the list and the included toolbar by ID and returns an instance
 * that holds them in final fields. The caller gets either a fully filled binding or a
 * NullPointerException naming the first required ID the layout lacks.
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

public final class ActivitySmartBreakerKeySetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSmartBreakerKeySet;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivitySmartBreakerKeySetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewSmartBreakerKeySet,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewSmartBreakerKeySet = recyclerViewSmartBreakerKeySet;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartBreakerKeySetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is attached
    // nowhere; the caller places it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartBreakerKeySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets its layout params. Attaching by
    // hand afterwards keeps the inflated root, not the parent, as the view passed to bind. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_smart_breaker_key_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartBreakerKeySetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.recycler_view_smart_breaker_key_set;
      RecyclerView recyclerViewSmartBreakerKeySet = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSmartBreakerKeySet == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here even after both children were found.
      return new ActivitySmartBreakerKeySetBinding((LinearLayout) rootView,
          recyclerViewSmartBreakerKeySet, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
