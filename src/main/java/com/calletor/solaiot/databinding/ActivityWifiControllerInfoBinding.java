/*
 * Binds the info layout to typed fields: the root and an inner LinearLayout, the toolbar include
 * and five TextViews. bind resolves seven children by id in field order and wraps title in its own
 * binding. It then either constructs the instance or throws, naming the first id not found. Both
 * inflate overloads finish by calling bind on the inflated root.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityWifiControllerInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A LinearLayout inside the root, distinct from rootView, found by id layout_content.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvNetworkType;

  public ActivityWifiControllerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvElectricName, @NonNull TextView tvId, @NonNull TextView tvIp,
      @NonNull TextView tvMac, @NonNull TextView tvNetworkType) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.title = title;
    this.tvElectricName = tvElectricName;
    this.tvId = tvId;
    this.tvIp = tvIp;
    this.tvMac = tvMac;
    this.tvNetworkType = tvNetworkType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiControllerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is returned detached, without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiControllerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so that it returns the inflated root; with
    // attachToRoot true it would return the parent instead.
    View root = inflater.inflate(R.layout.activity_wifi_controller_info, parent, false);
    if (attachToParent) {
      // attachToParent true assumes parent is non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiControllerInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.layout_content;
      // Lookups search the children of rootView, not the root itself, in the fixed order below,
      // and stop at the first null.
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The found title view is stored only through its include binding.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_network_type;
      TextView tvNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkType == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast needs a LinearLayout root.
      return new ActivityWifiControllerInfoBinding((LinearLayout) rootView, layoutContent,
          binding_title, tvElectricName, tvId, tvIp, tvMac, tvNetworkType);
    }
    // For example, if tv_id is missing, id is R.id.tv_id. tv_ip, tv_mac and tv_network_type are
    // skipped, and the message ends with the resource name of tv_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
