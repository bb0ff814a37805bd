/*
 * Holds direct references to the views of the activity_voice_panel_info layout so callers can read
 * them without repeated ID lookups. Both inflate methods inflate the layout and then hand the root
 * to bind, and callers that already have an inflated root can call bind directly. bind looks up
 * every required child by ID in a fixed order, wraps the included toolbar in its own binding, and
 * throws before any instance exists if a view is absent. A binding that bind returns therefore
 * holds a found view in every field.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityVoicePanelInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root it receives to that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageSignalIntensity;

  @NonNull
  public final NestedScrollView layoutContent;

  /**
   * The included toolbar is held as its own binding rather than as a bare View, so its inner views
   * are reached through this field.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvGateway;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvNetworkType;

  @NonNull
  public final TextView tvSignalIntensity;

  @NonNull
  public final TextView tvSnNumber;

  @NonNull
  public final TextView tvSubnetMask;

  /**
   * Only stores the references it is given; bind is the path that checks each view was found
   * before calling it.
   */
  public ActivityVoicePanelInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageSignalIntensity, @NonNull NestedScrollView layoutContent,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvElectricName,
      @NonNull TextView tvFirmwareVersion, @NonNull TextView tvGateway, @NonNull TextView tvIp,
      @NonNull TextView tvNetworkType, @NonNull TextView tvSignalIntensity,
      @NonNull TextView tvSnNumber, @NonNull TextView tvSubnetMask) {
    this.rootView = rootView;
    this.imageSignalIntensity = imageSignalIntensity;
    this.layoutContent = layoutContent;
    this.title = title;
    this.tvElectricName = tvElectricName;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvGateway = tvGateway;
    this.tvIp = tvIp;
    this.tvNetworkType = tvNetworkType;
    this.tvSignalIntensity = tvSignalIntensity;
    this.tvSnNumber = tvSnNumber;
    this.tvSubnetMask = tvSubnetMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoicePanelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoicePanelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, so the inflater returns the layout's own root (with attach
    // true it would return parent), and parent is used only to build layout params.
    View root = inflater.inflate(R.layout.activity_voice_panel_info, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoicePanelInfoBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it still holds the ID of the view
    // that was not found.
    int id;
    // The labeled block works as a forward jump: any failed lookup breaks to the error path, and
    // only the return at its end skips that path.
    missingId: {
      id = R.id.image_signal_intensity;
      ImageView imageSignalIntensity = ViewBindings.findChildViewById(rootView, id);
      if (imageSignalIntensity == null) {
        break missingId;
      }

      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View and passed to the nested binding only once it is known to exist.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      id = R.id.tv_firmware_version;
      TextView tvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_gateway;
      TextView tvGateway = ViewBindings.findChildViewById(rootView, id);
      if (tvGateway == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_network_type;
      TextView tvNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkType == null) {
        break missingId;
      }

      id = R.id.tv_signal_intensity;
      TextView tvSignalIntensity = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalIntensity == null) {
        break missingId;
      }

      id = R.id.tv_sn_number;
      TextView tvSnNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSnNumber == null) {
        break missingId;
      }

      id = R.id.tv_subnet_mask;
      TextView tvSubnetMask = ViewBindings.findChildViewById(rootView, id);
      if (tvSubnetMask == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated layout's root is not a LinearLayout.
      return new ActivityVoicePanelInfoBinding((LinearLayout) rootView, imageSignalIntensity,
          layoutContent, binding_title, tvElectricName, tvFirmwareVersion, tvGateway, tvIp,
          tvNetworkType, tvSignalIntensity, tvSnNumber, tvSubnetMask);
    }
    // Example: if tv_gateway is absent, the five lookups before it succeed, id is left at
    // R.id.tv_gateway, and the message ends with its full resource name in package:id/tv_gateway
    // form. Checks run in field order, so only the first missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
