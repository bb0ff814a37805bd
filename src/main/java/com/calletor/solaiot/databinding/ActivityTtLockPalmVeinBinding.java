/*
 * Holds typed references to the views of the activity_tt_lock_palm_vein layout, so callers do not
 * repeat view lookups. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds each required child by id, wraps the included toolbar in its own binding and builds the
 * instance. If a view is missing, bind throws a NullPointerException naming the first absent id,
 * so an instance exists only when all five children were found.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTtLockPalmVeinBinding implements ViewBinding {
      @NonNull public final LinearLayout rootView;

      @NonNull public final AppCompatButton btnAddPalmVein;

      @NonNull public final LinearLayout layoutContent;

      @NonNull public final RecyclerView recyclerViewTtlockPalmVeinList;

      @NonNull public final SmartRefreshLayout refresh;

      /**
       * The included toolbar is exposed as its own binding rather than a raw View, so its inner
       * views are reached through that object.
       */
      @NonNull public final IncludeToolbarMoreLayoutBinding title;

      public ActivityTtLockPalmVeinBinding(@NonNull LinearLayout rootView,
          @NonNull AppCompatButton btnAddPalmVein, @NonNull LinearLayout layoutContent,
          @NonNull RecyclerView recyclerViewTtlockPalmVeinList,
          @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarMoreLayoutBinding title) {
    this.rootView = rootView;
    this.btnAddPalmVein = btnAddPalmVein;
    this.layoutContent = layoutContent;
    this.recyclerViewTtlockPalmVeinList = recyclerViewTtlockPalmVeinList;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtLockPalmVeinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtLockPalmVeinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but told not to attach, so the root still gets layout
    // params from the parent. Attaching happens by hand below, so a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_tt_lock_palm_vein, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtLockPalmVeinBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the missing view's
    // id. Checks run in field order, and the first absent view is the one reported.
    missingId: {
      id = R.id.btn_add_palm_vein;
      AppCompatButton btnAddPalmVein = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPalmVein == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_ttlock_palm_vein_list;
      RecyclerView recyclerViewTtlockPalmVeinList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTtlockPalmVeinList == null) {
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
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTtLockPalmVeinBinding((LinearLayout) rootView, btnAddPalmVein,
          layoutContent, recyclerViewTtlockPalmVeinList, refresh, binding_title);
    }
    // getResourceName turns the int id into a readable name. For example, a missing recycler gives
    // a message ending in id/recycler_view_ttlock_palm_vein_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
