/*
 * Binds the activity_local_host layout: a RecyclerView list, a SmartRefreshLayout and the included
 * toolbar under a LinearLayout root. It has no separate content container field. inflate creates
 * the view tree and bind resolves the three children by id, either returning a complete instance
 * or throwing with the name of the first absent view.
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

public final class ActivityLocalHostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewLocalHostList;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityLocalHostBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewLocalHostList, @NonNull SmartRefreshLayout refresh,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewLocalHostList = recyclerViewLocalHostList;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalHostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere. The
    // caller is expected to place it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so a true flag
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_local_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalHostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The list is checked first, then refresh, then title. The first of these that is absent is
      // the one named in the exception.
      id = R.id.recycler_view_local_host_list;
      RecyclerView recyclerViewLocalHostList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLocalHostList == null) {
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
      // The toolbar view is wrapped by IncludeToolbarLayoutBinding.bind, so its inner views are
      // reached through title rather than through this class.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityLocalHostBinding((LinearLayout) rootView, recyclerViewLocalHostList,
          refresh, binding_title);
    }
    // For instance, with refresh present but title absent, id holds R.id.title. The exception
    // message names it as a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
