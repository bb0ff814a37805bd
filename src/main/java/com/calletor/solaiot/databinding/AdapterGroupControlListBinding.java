/*
 * Holds one group-control card with name, device-count, open and close text views. Inflation goes
 * through the three-argument inflate, which always returns the inflated card rather than the
 * parent. The card then goes to bind, which checks for the four children in alphabetical field
 * order and throws NullPointerException naming the first one absent.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterGroupControlListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView tvGroupControlClose;

  @NonNull
  public final TextView tvGroupControlDeviceCount;

  @NonNull
  public final TextView tvGroupControlName;

  @NonNull
  public final TextView tvGroupControlOpen;

  public AdapterGroupControlListBinding(@NonNull CardView rootView,
      @NonNull TextView tvGroupControlClose, @NonNull TextView tvGroupControlDeviceCount,
      @NonNull TextView tvGroupControlName, @NonNull TextView tvGroupControlOpen) {
    this.rootView = rootView;
    this.tvGroupControlClose = tvGroupControlClose;
    this.tvGroupControlDeviceCount = tvGroupControlDeviceCount;
    this.tvGroupControlName = tvGroupControlName;
    this.tvGroupControlOpen = tvGroupControlOpen;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGroupControlListBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like inflating with a null parent and no attach, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroupControlListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_group_control_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupControlListBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces early exits: every failed lookup breaks to the shared throw below,
    // so the throw is not repeated four times.
    missingId: {
      id = R.id.tv_group_control_close;
      TextView tvGroupControlClose = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupControlClose == null) {
        break missingId;
      }

      id = R.id.tv_group_control_device_count;
      TextView tvGroupControlDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupControlDeviceCount == null) {
        break missingId;
      }

      id = R.id.tv_group_control_name;
      TextView tvGroupControlName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupControlName == null) {
        break missingId;
      }

      id = R.id.tv_group_control_open;
      TextView tvGroupControlOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupControlOpen == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the root of the inflated
      // or passed view to be a CardView.
      return new AdapterGroupControlListBinding((CardView) rootView, tvGroupControlClose,
          tvGroupControlDeviceCount, tvGroupControlName, tvGroupControlOpen);
    }
    // Example: a card lacking tv_group_control_open passes three lookups, id stays at that ID, and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
