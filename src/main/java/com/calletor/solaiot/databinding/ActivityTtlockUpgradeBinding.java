/*
 * Holds typed references to the views of the activity_ttlock_upgrade layout so callers can reach
 * them without their own findViewById lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind can also run on a tree that is already inflated: it resolves each
 * required child by id in a fixed order and passes them all to the constructor. Any failed lookup
 * aborts the binding with a NullPointerException naming the missing id, so an instance returned by
 * bind has every field set. The root must be a LinearLayout because bind casts it.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.UpgradeDonutProgress;

public final class ActivityTtlockUpgradeBinding implements ViewBinding {
  /**
   * Root of the layout, returned unchanged by getRoot; every other field is a descendant found
   * from it in bind.
   */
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
  public final NestedScrollView layoutContent;

  @NonNull
  public final LinearLayout layoutUpgradeIng;

  @NonNull
  public final LinearLayout layoutUpgradeTip;

  /**
   * A nested binding for the included toolbar layout rather than a View; the toolbar's own
   * children are reached through this object.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvLatestVersion;

  @NonNull
  public final TextView tvUpgradeIngTip;

  /**
   * Custom view from the project's widget package; bind only confirms that a view with this id
   * exists and assigns it at this type.
   */
  @NonNull
  public final UpgradeDonutProgress viewGatewayUpgradeProgress;

  /**
   * Stores the views exactly as given and does no lookup or null check, so callers that build an
   * instance here instead of through bind must supply non-null views themselves.
   */
  public ActivityTtlockUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancelUpgrade,
      @NonNull AppCompatButton btnCommonUpdateImmediately, @NonNull AppCompatButton btnConfirm,
      @NonNull AppCompatButton btnRetry, @NonNull ImageView imageGatewayUpgradeFail,
      @NonNull NestedScrollView layoutContent, @NonNull LinearLayout layoutUpgradeIng,
      @NonNull LinearLayout layoutUpgradeTip, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvCurrentVersion, @NonNull TextView tvLatestVersion,
      @NonNull TextView tvUpgradeIngTip, @NonNull UpgradeDonutProgress viewGatewayUpgradeProgress) {
    this.rootView = rootView;
    this.btnCancelUpgrade = btnCancelUpgrade;
    this.btnCommonUpdateImmediately = btnCommonUpdateImmediately;
    this.btnConfirm = btnConfirm;
    this.btnRetry = btnRetry;
    this.imageGatewayUpgradeFail = imageGatewayUpgradeFail;
    this.layoutContent = layoutContent;
    this.layoutUpgradeIng = layoutUpgradeIng;
    this.layoutUpgradeTip = layoutUpgradeTip;
    this.title = title;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvLatestVersion = tvLatestVersion;
    this.tvUpgradeIngTip = tvUpgradeIngTip;
    this.viewGatewayUpgradeProgress = viewGatewayUpgradeProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtlockUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take layout params from the
    // parent and still return the inflated root, which bind needs; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_ttlock_upgrade, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockUpgradeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a break leaves the block, it still holds the id of the
    // view that was not found.
    int id;
    // Labeled block used as an early exit: every missing view breaks out of it, skipping the
    // return and falling through to the error path after it.
    missingId: {
      id = R.id.btn_cancel_upgrade;
      // findChildViewById searches the views below rootView for this id and yields null when none
      // matches.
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

      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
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
      // The included toolbar is fetched as a plain View and wrapped by
      // IncludeToolbarLayoutBinding.bind, which resolves the toolbar's own children.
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

      id = R.id.tv_upgrade_ing_tip;
      TextView tvUpgradeIngTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeIngTip == null) {
        break missingId;
      }

      id = R.id.view_gateway_upgrade_progress;
      UpgradeDonutProgress viewGatewayUpgradeProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewGatewayUpgradeProgress == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type fails
      // here with a ClassCastException, even when every child was found.
      return new ActivityTtlockUpgradeBinding((LinearLayout) rootView, btnCancelUpgrade,
          btnCommonUpdateImmediately, btnConfirm, btnRetry, imageGatewayUpgradeFail, layoutContent,
          layoutUpgradeIng, layoutUpgradeTip, binding_title, tvCurrentVersion, tvLatestVersion,
          tvUpgradeIngTip, viewGatewayUpgradeProgress);
    }
    // getResourceName turns the numeric id into its package-qualified name, so a missing btn_retry
    // gives a message ending in id/btn_retry; because the lookups run in order, only the first
    // absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
