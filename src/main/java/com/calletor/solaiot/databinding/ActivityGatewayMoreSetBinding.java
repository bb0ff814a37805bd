/*
 * Binds the activity_gateway_more_set layout, whose LinearLayout root holds seven RelativeLayout
 * rows, a SwitchCompat and an included toolbar, each kept in a final field. inflate inflates the
 * layout detached, attaches it by hand when asked, and delegates to bind. bind searches the root's
 * descendants for nine ids in order, wraps the toolbar view in an IncludeToolbarLayoutBinding, and
 * returns a fully populated instance. The first id with no matching view ends the search and
 * produces a NullPointerException carrying that id's resource name.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * 更多设置
 */
public final class ActivityGatewayMoreSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutClearData;

  @NonNull
  public final RelativeLayout layoutIotInfo;

  @NonNull
  public final RelativeLayout layoutNetInfo;

  @NonNull
  public final RelativeLayout layoutQueryFirmwareVersion;

  @NonNull
  public final RelativeLayout layoutRestartGateway;

  @NonNull
  public final RelativeLayout layoutStartUpSound;

  @NonNull
  public final RelativeLayout layoutUploadDatabaseFile;

  /**
   * Looked up separately from the layoutStartUpSound row; both must be present for bind to
   * succeed, wherever they sit under the root.
   */
  @NonNull
  public final SwitchCompat switchCompatStartUpSound;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees none is
   * null, so a direct caller must do the same.
   */
  public ActivityGatewayMoreSetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutClearData, @NonNull RelativeLayout layoutIotInfo,
      @NonNull RelativeLayout layoutNetInfo, @NonNull RelativeLayout layoutQueryFirmwareVersion,
      @NonNull RelativeLayout layoutRestartGateway, @NonNull RelativeLayout layoutStartUpSound,
      @NonNull RelativeLayout layoutUploadDatabaseFile,
      @NonNull SwitchCompat switchCompatStartUpSound,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.layoutClearData = layoutClearData;
    this.layoutIotInfo = layoutIotInfo;
    this.layoutNetInfo = layoutNetInfo;
    this.layoutQueryFirmwareVersion = layoutQueryFirmwareVersion;
    this.layoutRestartGateway = layoutRestartGateway;
    this.layoutStartUpSound = layoutStartUpSound;
    this.layoutUploadDatabaseFile = layoutUploadDatabaseFile;
    this.switchCompatStartUpSound = switchCompatStartUpSound;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayMoreSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayMoreSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is inflated detached and added with
    // addView only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gateway_more_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayMoreSetBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a jump target: each null lookup breaks out with id still holding the
    // failed id, while a full pass returns from inside and never reaches the code after it.
    missingId: {
      id = R.id.layout_clear_data;
      RelativeLayout layoutClearData = ViewBindings.findChildViewById(rootView, id);
      if (layoutClearData == null) {
        break missingId;
      }

      id = R.id.layout_iot_info;
      RelativeLayout layoutIotInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutIotInfo == null) {
        break missingId;
      }

      id = R.id.layout_net_info;
      RelativeLayout layoutNetInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetInfo == null) {
        break missingId;
      }

      id = R.id.layout_query_firmware_version;
      RelativeLayout layoutQueryFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutQueryFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.layout_restart_gateway;
      RelativeLayout layoutRestartGateway = ViewBindings.findChildViewById(rootView, id);
      if (layoutRestartGateway == null) {
        break missingId;
      }

      id = R.id.layout_start_up_sound;
      RelativeLayout layoutStartUpSound = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartUpSound == null) {
        break missingId;
      }

      id = R.id.layout_upload_database_file;
      RelativeLayout layoutUploadDatabaseFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadDatabaseFile == null) {
        break missingId;
      }

      id = R.id.switch_compat_start_up_sound;
      SwitchCompat switchCompatStartUpSound = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatStartUpSound == null) {
        break missingId;
      }

      // Fetched as a plain View and converted into a nested binding, so callers reach the
      // toolbar's children through title.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast assumes the layout root is a LinearLayout; if it is not, ClassCastException is
      // thrown after all lookups have already succeeded.
      return new ActivityGatewayMoreSetBinding((LinearLayout) rootView, layoutClearData,
          layoutIotInfo, layoutNetInfo, layoutQueryFirmwareVersion, layoutRestartGateway,
          layoutStartUpSound, layoutUploadDatabaseFile, switchCompatStartUpSound, binding_title);
    }
    // Turns the numeric id into its full resource name so the exception names the missing view,
    // e.g. com.calletor.solaiot:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
