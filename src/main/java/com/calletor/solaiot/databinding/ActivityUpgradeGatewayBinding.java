/*
 * Gives the gateway upgrade screen typed, non-null references to its buttons, version and tip
 * texts, upgrade panels, failure image, progress donut and toolbar, so callers do not look them up
 * by id. Both inflate methods end in bind, and callers that already hold an inflated root can call
 * bind themselves. bind looks for every required view in a fixed order. It either builds the
 * binding with all of them or throws a NullPointerException that names the first view it could not
 * find. The toolbar is held as a nested binding built from the included title view.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.UpgradeDonutProgress;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class ActivityUpgradeGatewayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelUpgrade;

  @NonNull
  public final AppCompatButton btnCommonUpdateImmediately;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final ImageView imageGatewayUpgradeFail;

  @NonNull
  public final LinearLayout layoutUpgrade;

  @NonNull
  public final LinearLayout layoutUpgradeIng;

  @NonNull
  public final LinearLayout layoutUpgradeTip;

  /**
   * The included toolbar is a binding of its own, so callers reach its child views through this
   * field's fields instead of through a plain View.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvLatestVersion;

  @NonNull
  public final TextView tvUpgradeTip;

  @NonNull
  public final UpgradeDonutProgress viewGatewayUpgradeProgress;

  public ActivityUpgradeGatewayBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancelUpgrade,
      @NonNull AppCompatButton btnCommonUpdateImmediately, @NonNull AppCompatButton btnConfirm,
      @NonNull AppCompatButton btnRetry, @NonNull ImageView imageGatewayUpgradeFail,
      @NonNull LinearLayout layoutUpgrade, @NonNull LinearLayout layoutUpgradeIng,
      @NonNull LinearLayout layoutUpgradeTip, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvCurrentVersion, @NonNull TextView tvLatestVersion,
      @NonNull TextView tvUpgradeTip, @NonNull UpgradeDonutProgress viewGatewayUpgradeProgress) {
    this.rootView = rootView;
    this.btnCancelUpgrade = btnCancelUpgrade;
    this.btnCommonUpdateImmediately = btnCommonUpdateImmediately;
    this.btnConfirm = btnConfirm;
    this.btnRetry = btnRetry;
    this.imageGatewayUpgradeFail = imageGatewayUpgradeFail;
    this.layoutUpgrade = layoutUpgrade;
    this.layoutUpgradeIng = layoutUpgradeIng;
    this.layoutUpgradeTip = layoutUpgradeTip;
    this.title = title;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvLatestVersion = tvLatestVersion;
    this.tvUpgradeTip = tvUpgradeTip;
    this.viewGatewayUpgradeProgress = viewGatewayUpgradeProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root and not the parent.
    // The parent is still passed so the root's layout parameters can be resolved against it.
    View root = inflater.inflate(R.layout.activity_upgrade_gateway, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true and parent is null,
    // this addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeGatewayBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    // A failed lookup leaves this block early, which skips the constructor, and the views after it
    // are never searched. For example, if btn_retry is absent, the three button lookups before it
    // succeed and id holds R.id.btn_retry. The exception message then ends with that id's full
    // resource name, of the form package:id/btn_retry.
    missingId: {
      id = R.id.btn_cancel_upgrade;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast on assignment, so a view with this id but of another type fails with a
      // ClassCastException.
      AppCompatButton btnCancelUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelUpgrade == null) {
        break missingId;
      }

      id = R.id.btn_common_update_immediately;
      AppCompatButton btnCommonUpdateImmediately = ViewBindings.findChildViewById(rootView, id);
      if (btnCommonUpdateImmediately == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.image_gateway_upgrade_fail;
      ImageView imageGatewayUpgradeFail = ViewBindings.findChildViewById(rootView, id);
      if (imageGatewayUpgradeFail == null) {
        break missingId;
      }

      id = R.id.layout_upgrade;
      LinearLayout layoutUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgrade == null) {
        break missingId;
      }

      id = R.id.layout_upgrade_ing;
      LinearLayout layoutUpgradeIng = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgradeIng == null) {
        break missingId;
      }

      id = R.id.layout_upgrade_tip;
      LinearLayout layoutUpgradeTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgradeTip == null) {
        break missingId;
      }

      id = R.id.title;
      // The title is first fetched as a plain View because it is the root of an included layout.
      // Its binding is built only after the view is known to exist.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_latest_version;
      TextView tvLatestVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestVersion == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_tip;
      TextView tvUpgradeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTip == null) {
        break missingId;
      }

      id = R.id.view_gateway_upgrade_progress;
      UpgradeDonutProgress viewGatewayUpgradeProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewGatewayUpgradeProgress == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast assumes the layout root is a
      // LinearLayout.
      return new ActivityUpgradeGatewayBinding((LinearLayout) rootView, btnCancelUpgrade,
          btnCommonUpdateImmediately, btnConfirm, btnRetry, imageGatewayUpgradeFail,
          layoutUpgrade, layoutUpgradeIng, layoutUpgradeTip, binding_title, tvCurrentVersion,
          tvLatestVersion, tvUpgradeTip, viewGatewayUpgradeProgress);
    }
    // getResourceName turns the numeric id into its readable name, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
