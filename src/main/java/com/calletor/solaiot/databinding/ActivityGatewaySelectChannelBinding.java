/*
 * Holds the views of activity_gateway_select_channel: the LinearLayout root, the
 * recycler_view_select_channel RecyclerView and the toolbar bound from the title include. Either
 * inflate overload builds the view tree and passes it to bind. bind resolves the ids in the order
 * recycler list, then title, and throws a NullPointerException naming the first one absent.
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

public final class ActivityGatewaySelectChannelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSelectChannel;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityGatewaySelectChannelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewSelectChannel,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewSelectChannel = recyclerViewSelectChannel;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewaySelectChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewaySelectChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gateway_select_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewaySelectChannelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.recycler_view_select_channel;
      RecyclerView recyclerViewSelectChannel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelectChannel == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included title view is wrapped by IncludeToolbarLayoutBinding.bind, and that nested
      // binding, not the raw view, is what the title field stores.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityGatewaySelectChannelBinding((LinearLayout) rootView,
          recyclerViewSelectChannel, binding_title);
    }
    // Example: if the list is present but title is missing, id still holds R.id.title, so the
    // message ends with the full resource name of that id, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
