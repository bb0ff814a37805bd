/*
 * Maps the activity_gateway_info layout onto typed final fields: the content container, a delete
 * card, rows of LinearLayout and RelativeLayout entries, two SwitchCompat toggles, text views, two
 * plain views and the included toolbar binding. The inflate overloads create the view tree and
 * pass it to bind. bind fetches twenty-two child views in a fixed order and builds the object only
 * once every lookup has succeeded; a single missing id aborts with a NullPointerException that
 * names it. Nothing is held statically, so each call yields a fresh instance tied to one view
 * tree.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityGatewayInfoBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Typed as CardView, so the element with id layout_delete_device must be a CardView or a
   * subclass, or bind throws ClassCastException when it assigns the lookup.
   */
  @NonNull
  public final CardView layoutDeleteDevice;

  @NonNull
  public final LinearLayout layoutElectricNumber;

  @NonNull
  public final RelativeLayout layoutElectricReport;

  @NonNull
  public final LinearLayout layoutElectricTest;

  @NonNull
  public final LinearLayout layoutGatewayName;

  @NonNull
  public final LinearLayout layoutGatewayVersion;

  @NonNull
  public final RelativeLayout layoutLogUpload;

  @NonNull
  public final RelativeLayout layoutModifyPassword;

  @NonNull
  public final RelativeLayout layoutMoreSet;

  @NonNull
  public final RelativeLayout layoutSubEquipmentSignalDetection;

  @NonNull
  public final RelativeLayout layoutSwitchPanelAutomaticallyReadsStatus;

  /**
   * Two toggles come from the distinct ids switch_compat and switch_compat_switch_panel; if those
   * ids are swapped in the layout, the fields swap too and no error is raised.
   */
  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final SwitchCompat switchCompatSwitchPanel;

  /**
   * Holds a nested binding for the included toolbar, not the include's view itself.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvElectricNumber;

  @NonNull
  public final TextView tvElectricTest;

  @NonNull
  public final TextView tvGatewayName;

  @NonNull
  public final TextView tvGatewayVersion;

  @NonNull
  public final TextView tvHomeId;

  /**
   * Declared as plain View, so bind accepts any widget class under this id and under
   * view_sub_equipment_signal_detection.
   */
  @NonNull
  public final View viewElectricReport;

  @NonNull
  public final View viewSubEquipmentSignalDetection;

  /**
   * Stores the arguments as given with no null or type checks, since bind is the path that
   * guarantees non-null values. Several parameters share a type, so a direct caller who mixes up
   * their order gets no compile error.
   */
  public ActivityGatewayInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull CardView layoutDeleteDevice,
      @NonNull LinearLayout layoutElectricNumber, @NonNull RelativeLayout layoutElectricReport,
      @NonNull LinearLayout layoutElectricTest, @NonNull LinearLayout layoutGatewayName,
      @NonNull LinearLayout layoutGatewayVersion, @NonNull RelativeLayout layoutLogUpload,
      @NonNull RelativeLayout layoutModifyPassword, @NonNull RelativeLayout layoutMoreSet,
      @NonNull RelativeLayout layoutSubEquipmentSignalDetection,
      @NonNull RelativeLayout layoutSwitchPanelAutomaticallyReadsStatus,
      @NonNull SwitchCompat switchCompat, @NonNull SwitchCompat switchCompatSwitchPanel,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvElectricNumber,
      @NonNull TextView tvElectricTest, @NonNull TextView tvGatewayName,
      @NonNull TextView tvGatewayVersion, @NonNull TextView tvHomeId,
      @NonNull View viewElectricReport, @NonNull View viewSubEquipmentSignalDetection) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutDeleteDevice = layoutDeleteDevice;
    this.layoutElectricNumber = layoutElectricNumber;
    this.layoutElectricReport = layoutElectricReport;
    this.layoutElectricTest = layoutElectricTest;
    this.layoutGatewayName = layoutGatewayName;
    this.layoutGatewayVersion = layoutGatewayVersion;
    this.layoutLogUpload = layoutLogUpload;
    this.layoutModifyPassword = layoutModifyPassword;
    this.layoutMoreSet = layoutMoreSet;
    this.layoutSubEquipmentSignalDetection = layoutSubEquipmentSignalDetection;
    this.layoutSwitchPanelAutomaticallyReadsStatus = layoutSwitchPanelAutomaticallyReadsStatus;
    this.switchCompat = switchCompat;
    this.switchCompatSwitchPanel = switchCompatSwitchPanel;
    this.title = title;
    this.tvElectricNumber = tvElectricNumber;
    this.tvElectricTest = tvElectricTest;
    this.tvGatewayName = tvGatewayName;
    this.tvGatewayVersion = tvGatewayVersion;
    this.tvHomeId = tvHomeId;
    this.viewElectricReport = viewElectricReport;
    this.viewSubEquipmentSignalDetection = viewSubEquipmentSignalDetection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the layout's own root rather than
    // the parent; attaching happens next.
    View root = inflater.inflate(R.layout.activity_gateway_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    // Each step stores the id before its lookup, so breaking out leaves the failing id for the
    // message below. For example, if layout_log_upload is absent, the first seven lookups succeed,
    // the eighth breaks, and the exception names layout_log_upload.
    missingId: {
      id = R.id.layout_content;
      // findChildViewById searches beneath rootView and returns null when nothing matches. Its
      // generic result is cast to the declared local type, so a wrong widget class throws
      // ClassCastException instead of breaking out.
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_delete_device;
      CardView layoutDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteDevice == null) {
        break missingId;
      }

      id = R.id.layout_electric_number;
      LinearLayout layoutElectricNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricNumber == null) {
        break missingId;
      }

      id = R.id.layout_electric_report;
      RelativeLayout layoutElectricReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricReport == null) {
        break missingId;
      }

      id = R.id.layout_electric_test;
      LinearLayout layoutElectricTest = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricTest == null) {
        break missingId;
      }

      id = R.id.layout_gateway_name;
      LinearLayout layoutGatewayName = ViewBindings.findChildViewById(rootView, id);
      if (layoutGatewayName == null) {
        break missingId;
      }

      id = R.id.layout_gateway_version;
      LinearLayout layoutGatewayVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutGatewayVersion == null) {
        break missingId;
      }

      id = R.id.layout_log_upload;
      RelativeLayout layoutLogUpload = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogUpload == null) {
        break missingId;
      }

      id = R.id.layout_modify_password;
      RelativeLayout layoutModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyPassword == null) {
        break missingId;
      }

      id = R.id.layout_more_set;
      RelativeLayout layoutMoreSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreSet == null) {
        break missingId;
      }

      id = R.id.layout_sub_equipment_signal_detection;
      RelativeLayout layoutSubEquipmentSignalDetection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubEquipmentSignalDetection == null) {
        break missingId;
      }

      id = R.id.layout_switch_panel_automatically_reads_status;
      RelativeLayout layoutSwitchPanelAutomaticallyReadsStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchPanelAutomaticallyReadsStatus == null) {
        break missingId;
      }

      id = R.id.switch_compat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.switch_compat_switch_panel;
      SwitchCompat switchCompatSwitchPanel = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatSwitchPanel == null) {
        break missingId;
      }

      // The toolbar include is resolved before the remaining text views, so
      // IncludeToolbarLayoutBinding.bind runs even when a later id such as tv_home_id turns out to
      // be missing.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The five TextView lookups follow, and every one must exist for the display fields to be
      // non-null.
      id = R.id.tv_electric_number;
      TextView tvElectricNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricNumber == null) {
        break missingId;
      }

      id = R.id.tv_electric_test;
      TextView tvElectricTest = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricTest == null) {
        break missingId;
      }

      id = R.id.tv_gateway_name;
      TextView tvGatewayName = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayName == null) {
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

      // Plain View lookups succeed for any view type; only the absence of the id breaks out.
      id = R.id.view_electric_report;
      View viewElectricReport = ViewBindings.findChildViewById(rootView, id);
      if (viewElectricReport == null) {
        break missingId;
      }

      id = R.id.view_sub_equipment_signal_detection;
      View viewSubEquipmentSignalDetection = ViewBindings.findChildViewById(rootView, id);
      if (viewSubEquipmentSignalDetection == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, and the cast requires the
      // layout's top element to be a LinearLayout.
      return new ActivityGatewayInfoBinding((LinearLayout) rootView, layoutContent,
          layoutDeleteDevice, layoutElectricNumber, layoutElectricReport, layoutElectricTest,
          layoutGatewayName, layoutGatewayVersion, layoutLogUpload, layoutModifyPassword,
          layoutMoreSet, layoutSubEquipmentSignalDetection,
          layoutSwitchPanelAutomaticallyReadsStatus, switchCompat, switchCompatSwitchPanel,
          binding_title, tvElectricNumber, tvElectricTest, tvGatewayName, tvGatewayVersion, tvHomeId,
          viewElectricReport, viewSubEquipmentSignalDetection);
    }
    // Reached only through a break. getResourceName turns the stored integer id into its full
    // resource name and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException carrying that name, so only the first absent
    // view appears in the message, not all of them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
