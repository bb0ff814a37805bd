/*
 * Holds typed references to the views of the infrared sensors screen so callers can reach them
 * without repeated id lookups. An instance is obtained in one of two ways: an inflate method
 * inflates the layout and passes its root to bind, or a caller runs bind directly on a root that
 * is already inflated. bind looks up every required child by id and either returns a fully
 * populated instance or throws on the first absent view. Every field is final and set once in the
 * constructor, so an instance keeps pointing at the same view tree for its whole life.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityInfraredSensorsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageIntelligentLinkage;

  @NonNull
  public final ImageView imageRadar;

  @NonNull
  public final CardView layoutIntelligentLinkage;

  @NonNull
  public final FrameLayout layoutSomeoneMoves;

  @NonNull
  public final FrameLayout layoutWork;

  @NonNull
  public final RecyclerView recyclerViewSecurityLog;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final View statusBarView;

  /**
   * The included toolbar is exposed as its own binding object rather than as a raw View, so its
   * inner views are reached through title.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutWhiteBinding title;

  @NonNull
  public final TextView tvStatus;

  public ActivityInfraredSensorsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageIntelligentLinkage, @NonNull ImageView imageRadar,
      @NonNull CardView layoutIntelligentLinkage, @NonNull FrameLayout layoutSomeoneMoves,
      @NonNull FrameLayout layoutWork, @NonNull RecyclerView recyclerViewSecurityLog,
      @NonNull SmartRefreshLayout refresh, @NonNull View statusBarView,
      @NonNull IncludeToolbarMoreLayoutWhiteBinding title, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imageIntelligentLinkage = imageIntelligentLinkage;
    this.imageRadar = imageRadar;
    this.layoutIntelligentLinkage = layoutIntelligentLinkage;
    this.layoutSomeoneMoves = layoutSomeoneMoves;
    this.layoutWork = layoutWork;
    this.recyclerViewSecurityLog = recyclerViewSecurityLog;
    this.refresh = refresh;
    this.statusBarView = statusBarView;
    this.title = title;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfraredSensorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfraredSensorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Passing false leaves attachment to the explicit addView step below.
    View root = inflater.inflate(R.layout.activity_infrared_sensors, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfraredSensorsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    // The labeled block gives every failed lookup a single exit. A break skips the remaining
    // lookups and lands on the error code after the block, with id still holding the id that
    // failed. For example, if image_radar is absent, id equals R.id.image_radar at the break and
    // the message names that view.
    missingId: {
      id = R.id.image_intelligent_linkage;
      ImageView imageIntelligentLinkage = ViewBindings.findChildViewById(rootView, id);
      if (imageIntelligentLinkage == null) {
        break missingId;
      }

      id = R.id.image_radar;
      ImageView imageRadar = ViewBindings.findChildViewById(rootView, id);
      if (imageRadar == null) {
        break missingId;
      }

      id = R.id.layout_intelligent_linkage;
      CardView layoutIntelligentLinkage = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntelligentLinkage == null) {
        break missingId;
      }

      id = R.id.layout_someone_moves;
      FrameLayout layoutSomeoneMoves = ViewBindings.findChildViewById(rootView, id);
      if (layoutSomeoneMoves == null) {
        break missingId;
      }

      id = R.id.layout_work;
      FrameLayout layoutWork = ViewBindings.findChildViewById(rootView, id);
      if (layoutWork == null) {
        break missingId;
      }

      id = R.id.recycler_view_security_log;
      RecyclerView recyclerViewSecurityLog = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSecurityLog == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The title view found by id is handed to the include's binding class, and the result is
      // what gets stored.
      IncludeToolbarMoreLayoutWhiteBinding title = IncludeToolbarMoreLayoutWhiteBinding.bind(titleView);

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails here with a
      // ClassCastException instead of the missing-view error.
      return new ActivityInfraredSensorsBinding((LinearLayout) rootView, imageIntelligentLinkage,
          imageRadar, layoutIntelligentLinkage, layoutSomeoneMoves, layoutWork,
          recyclerViewSecurityLog, refresh, statusBarView, title, tvStatus);
    }
    // getResourceName turns the numeric id left in id into its readable package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException at bind time, so a broken
    // layout fails here and not later on field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
