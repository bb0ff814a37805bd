/*
 * Connects the views of the camera information screen, a shared toolbar include and eight text
 * labels, to typed fields so callers can set device, version and address text without repeated
 * lookups. Callers get an instance from inflate, which builds the layout and passes its root to
 * bind, or they call bind on a root they already have. bind looks up each required child by
 * resource ID and throws a NullPointerException naming the first one it cannot find.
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

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the view tree
 * it was bound from.
 */
public final class ActivityCameraInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvCameraId;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvKernelVersion;

  @NonNull
  public final TextView tvMacAddress;

  @NonNull
  public final TextView tvSystemVersion;

  @NonNull
  public final TextView tvUbootVersion;

  /**
   * Stores the views without checking them; NonNull is only a hint for tools, so a direct caller
   * must pass real views itself.
   */
  public ActivityCameraInfoBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvCameraId,
      @NonNull TextView tvDeviceName, @NonNull TextView tvFirmwareVersion,
      @NonNull TextView tvIpAddress, @NonNull TextView tvKernelVersion,
      @NonNull TextView tvMacAddress, @NonNull TextView tvSystemVersion,
      @NonNull TextView tvUbootVersion) {
    this.rootView = rootView;
    this.title = title;
    this.tvCameraId = tvCameraId;
    this.tvDeviceName = tvDeviceName;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvIpAddress = tvIpAddress;
    this.tvKernelVersion = tvKernelVersion;
    this.tvMacAddress = tvMacAddress;
    this.tvSystemVersion = tvSystemVersion;
    this.tvUbootVersion = tvUbootVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated with no parent to build layout parameters from, and
    // it is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can create matching layout parameters, but attaching is
    // left to the step below.
    View root = inflater.inflate(R.layout.activity_camera_info, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraInfoBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that was missing.
    int id;
    missingId: {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_camera_id;
      TextView tvCameraId = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraId == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_firmware_version;
      TextView tvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_ip_address;
      TextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tv_kernel_version;
      TextView tvKernelVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvKernelVersion == null) {
        break missingId;
      }

      id = R.id.tv_mac_address;
      TextView tvMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMacAddress == null) {
        break missingId;
      }

      id = R.id.tv_system_version;
      TextView tvSystemVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemVersion == null) {
        break missingId;
      }

      id = R.id.tv_uboot_version;
      TextView tvUbootVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvUbootVersion == null) {
        break missingId;
      }

      return new ActivityCameraInfoBinding((LinearLayout) rootView, binding_title, tvCameraId,
          tvDeviceName, tvFirmwareVersion, tvIpAddress, tvKernelVersion, tvMacAddress,
          tvSystemVersion, tvUbootVersion);
    }
    // A label and a local variable may share the name missingId because Java keeps them in
    // separate namespaces; getResourceName turns the numeric ID into its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
