/*
 * Binds the activity_gateway_iot layout: a LinearLayout root holding a channel row, a
 * NestedScrollView content area, the included toolbar and three text views. The inflate overloads
 * build the tree and hand it to bind. bind resolves six ids in order and returns an instance only
 * when all are present; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityGatewayIotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutChannel;

  /**
   * Here layout_content is a NestedScrollView, not a LinearLayout, so the element with that id
   * must be a NestedScrollView or a subclass for bind to succeed.
   */
  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvHomeId;

  @NonNull
  public final TextView tvLaddr;

  public ActivityGatewayIotBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutChannel, @NonNull NestedScrollView layoutContent,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvChannel,
      @NonNull TextView tvHomeId, @NonNull TextView tvLaddr) {
    this.rootView = rootView;
    this.layoutChannel = layoutChannel;
    this.layoutContent = layoutContent;
    this.title = title;
    this.tvChannel = tvChannel;
    this.tvHomeId = tvHomeId;
    this.tvLaddr = tvLaddr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayIotBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayIotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view, which bind needs
    // for its cast; a true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_gateway_iot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayIotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    // Because id is reassigned before every lookup, breaking out leaves the id that failed. For
    // example, with tv_laddr missing, five lookups succeed and the message names tv_laddr.
    missingId: {
      id = R.id.layout_channel;
      LinearLayout layoutChannel = ViewBindings.findChildViewById(rootView, id);
      if (layoutChannel == null) {
        break missingId;
      }

      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included toolbar view becomes its own binding before the three text views are checked.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_home_id;
      TextView tvHomeId = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeId == null) {
        break missingId;
      }

      id = R.id.tv_laddr;
      TextView tvLaddr = ViewBindings.findChildViewById(rootView, id);
      if (tvLaddr == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityGatewayIotBinding((LinearLayout) rootView, layoutChannel, layoutContent,
          binding_title, tvChannel, tvHomeId, tvLaddr);
    }
    // Converts the failing integer id to its resource name for the message; an id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
