/*
 * Binds the activity_voice_panel_set layout to final, typed fields so callers reach its rows,
 * refresh container, labels and included toolbar without repeated id lookups. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up each
 * required child by id in a fixed order and creates the instance only when every lookup succeeds;
 * otherwise it throws naming the first missing id. The toolbar is held as a nested
 * IncludeToolbarLayoutBinding, not as a plain view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityVoicePanelSetBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to LinearLayout, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageArrowRight;

  @NonNull
  public final LinearLayout layoutConnectGateway;

  @NonNull
  public final LinearLayout layoutDataSync;

  @NonNull
  public final CardView layoutDeleteDevice;

  @NonNull
  public final LinearLayout layoutDeviceInfo;

  @NonNull
  public final LinearLayout layoutElectricName;

  @NonNull
  public final LinearLayout layoutImportData;

  @NonNull
  public final LinearLayout layoutJournal;

  @NonNull
  public final LinearLayout layoutUploadLog;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * A binding object rather than a view: the toolbar's own children are reached through it.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUploadState;

  /**
   * Only stores references and does no lookups or null checks; bind is the path that confirms each
   * view exists before calling it.
   */
  public ActivityVoicePanelSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageArrowRight, @NonNull LinearLayout layoutConnectGateway,
      @NonNull LinearLayout layoutDataSync, @NonNull CardView layoutDeleteDevice,
      @NonNull LinearLayout layoutDeviceInfo, @NonNull LinearLayout layoutElectricName,
      @NonNull LinearLayout layoutImportData, @NonNull LinearLayout layoutJournal,
      @NonNull LinearLayout layoutUploadLog, @NonNull SmartRefreshLayout refresh,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvElectricName,
      @NonNull TextView tvUpload, @NonNull TextView tvUploadState) {
    this.rootView = rootView;
    this.imageArrowRight = imageArrowRight;
    this.layoutConnectGateway = layoutConnectGateway;
    this.layoutDataSync = layoutDataSync;
    this.layoutDeleteDevice = layoutDeleteDevice;
    this.layoutDeviceInfo = layoutDeviceInfo;
    this.layoutElectricName = layoutElectricName;
    this.layoutImportData = layoutImportData;
    this.layoutJournal = layoutJournal;
    this.layoutUploadLog = layoutUploadLog;
    this.refresh = refresh;
    this.title = title;
    this.tvElectricName = tvElectricName;
    this.tvUpload = tvUpload;
    this.tvUploadState = tvUploadState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoicePanelSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and stays detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoicePanelSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout root rather than the parent. A
    // non-null parent still supplies layout params, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_voice_panel_set, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoicePanelSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding that lookup's id,
    // skipping the return and reaching the throw below. Getting to the return means all fourteen
    // lookups succeeded.
    missingId: {
      id = R.id.image_arrow_right;
      // findChildViewById searches the root's children, not the root itself. The result is cast to
      // the declared type, so a view with this id but another class fails with ClassCastException
      // rather than a null.
      ImageView imageArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRight == null) {
        break missingId;
      }

      id = R.id.layout_connect_gateway;
      LinearLayout layoutConnectGateway = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectGateway == null) {
        break missingId;
      }

      id = R.id.layout_data_sync;
      LinearLayout layoutDataSync = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataSync == null) {
        break missingId;
      }

      id = R.id.layout_delete_device;
      CardView layoutDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteDevice == null) {
        break missingId;
      }

      id = R.id.layout_device_info;
      LinearLayout layoutDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceInfo == null) {
        break missingId;
      }

      id = R.id.layout_electric_name;
      LinearLayout layoutElectricName = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricName == null) {
        break missingId;
      }

      id = R.id.layout_import_data;
      LinearLayout layoutImportData = ViewBindings.findChildViewById(rootView, id);
      if (layoutImportData == null) {
        break missingId;
      }

      id = R.id.layout_journal;
      LinearLayout layoutJournal = ViewBindings.findChildViewById(rootView, id);
      if (layoutJournal == null) {
        break missingId;
      }

      id = R.id.layout_upload_log;
      LinearLayout layoutUploadLog = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadLog == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included view is wrapped here, before the three text lookups that follow, so this
      // nested bind runs even if a later id turns out to be missing.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tv_upload_state;
      TextView tvUploadState = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadState == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a non-LinearLayout root fails here
      // with ClassCastException, not with the missing-view exception.
      return new ActivityVoicePanelSetBinding((LinearLayout) rootView, imageArrowRight,
          layoutConnectGateway, layoutDataSync, layoutDeleteDevice, layoutDeviceInfo,
          layoutElectricName, layoutImportData, layoutJournal, layoutUploadLog, refresh,
          binding_title, tvElectricName, tvUpload, tvUploadState);
    }
    // Reached only through a break. Lookup stops at the first failure, so if tv_upload and
    // tv_upload_state are both absent, the message names only tv_upload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
