/*
 * Connects the door-sensor screen layout to typed fields. inflate builds the tree from
 * R.layout.activity_door_magnetic and passes it to bind. bind finds each required child in a fixed
 * order and holds them with the root. The children are two images for the sensor, a linkage card
 * with its icon, a security-log list inside a SmartRefreshLayout, a status-bar spacer view and a
 * status text. The toolbar include is turned into an IncludeToolbarMoreLayoutWhiteBinding, so its
 * inner views are checked as part of the same bind call. A missing ID throws NullPointerException
 * naming that ID.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityDoorMagneticBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageDoorMagneticLeft;

  @NonNull
  public final ImageView imageDoorMagneticRight;

  @NonNull
  public final ImageView imageIntelligentLinkage;

  @NonNull
  public final CardView layoutIntelligentLinkage;

  @NonNull
  public final RecyclerView recyclerViewSecurityLog;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * This field is typed as a plain View, so only the base View API is available through it.
   */
  @NonNull
  public final View statusBarView;

  /**
   * This is a nested binding for the included white toolbar; its inner widgets are reached through
   * its own fields.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutWhiteBinding title;

  @NonNull
  public final TextView tvDoorMagneticStatus;

  /**
   * The constructor assigns without validation; only bind guarantees that the views it passes are
   * present.
   */
  public ActivityDoorMagneticBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDoorMagneticLeft, @NonNull ImageView imageDoorMagneticRight,
      @NonNull ImageView imageIntelligentLinkage, @NonNull CardView layoutIntelligentLinkage,
      @NonNull RecyclerView recyclerViewSecurityLog, @NonNull SmartRefreshLayout refresh,
      @NonNull View statusBarView, @NonNull IncludeToolbarMoreLayoutWhiteBinding title,
      @NonNull TextView tvDoorMagneticStatus) {
    this.rootView = rootView;
    this.imageDoorMagneticLeft = imageDoorMagneticLeft;
    this.imageDoorMagneticRight = imageDoorMagneticRight;
    this.imageIntelligentLinkage = imageIntelligentLinkage;
    this.layoutIntelligentLinkage = layoutIntelligentLinkage;
    this.recyclerViewSecurityLog = recyclerViewSecurityLog;
    this.refresh = refresh;
    this.statusBarView = statusBarView;
    this.title = title;
    this.tvDoorMagneticStatus = tvDoorMagneticStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorMagneticBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling inflate(inflater, null, false): no container supplies layout
    // params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorMagneticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches the view itself; attachment is left to the
    // explicit addView, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_door_magnetic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorMagneticBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it still holds the first missing view's
    // ID in this order. The error message below is built from that ID.
    missingId: {
      id = R.id.image_door_magnetic_left;
      ImageView imageDoorMagneticLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageDoorMagneticLeft == null) {
        break missingId;
      }

      id = R.id.image_door_magnetic_right;
      ImageView imageDoorMagneticRight = ViewBindings.findChildViewById(rootView, id);
      if (imageDoorMagneticRight == null) {
        break missingId;
      }

      id = R.id.image_intelligent_linkage;
      ImageView imageIntelligentLinkage = ViewBindings.findChildViewById(rootView, id);
      if (imageIntelligentLinkage == null) {
        break missingId;
      }

      id = R.id.layout_intelligent_linkage;
      CardView layoutIntelligentLinkage = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntelligentLinkage == null) {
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

      // The title view is fetched as a plain View because it is handed straight to the include's
      // own bind.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs before tv_door_magnetic_status is checked. A fault inside the
      // included toolbar therefore surfaces from the nested bind even when the status text is also
      // missing.
      IncludeToolbarMoreLayoutWhiteBinding binding_title = IncludeToolbarMoreLayoutWhiteBinding.bind(title);

      id = R.id.tv_door_magnetic_status;
      TextView tvDoorMagneticStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorMagneticStatus == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed.
      return new ActivityDoorMagneticBinding((LinearLayout) rootView, imageDoorMagneticLeft,
          imageDoorMagneticRight, imageIntelligentLinkage, layoutIntelligentLinkage,
          recyclerViewSecurityLog, refresh, statusBarView, binding_title, tvDoorMagneticStatus);
    }
    // getResourceName turns the leftover int into a readable package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
