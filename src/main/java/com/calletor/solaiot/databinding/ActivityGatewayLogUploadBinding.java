/*
 * Binds the activity_gateway_log_upload layout: an AppCompatButton, the included toolbar and four
 * text views under a LinearLayout root. inflate creates the tree from the layout resource and
 * hands it to bind. bind resolves each id in the order written and either returns an instance
 * whose fields are all non-null or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityGatewayLogUploadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as AppCompatButton, so the view with id btn_log_upload must be that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnLogUpload;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvDevId;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvGatewayVersion;

  @NonNull
  public final TextView tvHomeId;

  /**
   * Assigns the views without checks, since bind is what guarantees they are present. A direct
   * caller can swap the four TextView parameters without a compile error.
   */
  public ActivityGatewayLogUploadBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnLogUpload, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvDevId, @NonNull TextView tvDeviceModel,
      @NonNull TextView tvGatewayVersion, @NonNull TextView tvHomeId) {
    this.rootView = rootView;
    this.btnLogUpload = btnLogUpload;
    this.title = title;
    this.tvDevId = tvDevId;
    this.tvDeviceModel = tvDeviceModel;
    this.tvGatewayVersion = tvGatewayVersion;
    this.tvHomeId = tvHomeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayLogUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayLogUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's top view; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_gateway_log_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayLogUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    // id holds the most recent lookup, so a break leaves the missing one. For example, if only
    // tv_device_model is absent, btn_log_upload, title and tv_dev_id pass and the message names
    // tv_device_model.
    missingId: {
      id = R.id.btn_log_upload;
      AppCompatButton btnLogUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnLogUpload == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wraps the include's root in its own binding before the remaining text views are looked up.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_dev_id;
      TextView tvDevId = ViewBindings.findChildViewById(rootView, id);
      if (tvDevId == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_gateway_version;
      TextView tvGatewayVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayVersion == null) {
        break missingId;
      }

      id = R.id.tv_home_id;
      TextView tvHomeId = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeId == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the layout's top element.
      return new ActivityGatewayLogUploadBinding((LinearLayout) rootView, btnLogUpload,
          binding_title, tvDevId, tvDeviceModel, tvGatewayVersion, tvHomeId);
    }
    // getResourceName yields the full name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
