/*
 * Gives typed access to the views of the activity_ttlock_info layout: three LinearLayout rows,
 * seven TextViews and a nested toolbar binding, all under a LinearLayout root. inflate builds the
 * tree and passes it to bind, which looks up eleven ids in a fixed order. If every view is found,
 * bind calls the twelve-argument constructor. The first missing view stops the lookups and makes
 * bind throw a NullPointerException naming that id.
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

public final class ActivityTtlockInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAdminPassword;

  @NonNull
  public final LinearLayout layoutElectricityLevel;

  @NonNull
  public final LinearLayout layoutModifyName;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvAdminPassword;

  @NonNull
  public final TextView tvBelongingParty;

  @NonNull
  public final TextView tvElectricityLevel;

  @NonNull
  public final TextView tvLockNumber;

  @NonNull
  public final TextView tvMacAndId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTermOfValidity;

  /**
   * Seven parameters are TextViews and three are LinearLayouts, so the compiler cannot catch two
   * same-typed arguments passed in swapped order; bind's call must list them in exactly this
   * order.
   */
  public ActivityTtlockInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAdminPassword, @NonNull LinearLayout layoutElectricityLevel,
      @NonNull LinearLayout layoutModifyName, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvAdminPassword, @NonNull TextView tvBelongingParty,
      @NonNull TextView tvElectricityLevel, @NonNull TextView tvLockNumber,
      @NonNull TextView tvMacAndId, @NonNull TextView tvName, @NonNull TextView tvTermOfValidity) {
    this.rootView = rootView;
    this.layoutAdminPassword = layoutAdminPassword;
    this.layoutElectricityLevel = layoutElectricityLevel;
    this.layoutModifyName = layoutModifyName;
    this.title = title;
    this.tvAdminPassword = tvAdminPassword;
    this.tvBelongingParty = tvBelongingParty;
    this.tvElectricityLevel = tvElectricityLevel;
    this.tvLockNumber = tvLockNumber;
    this.tvMacAndId = tvMacAndId;
    this.tvName = tvName;
    this.tvTermOfValidity = tvTermOfValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtlockInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is inflated without layout parameters from a container
    // and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The check below adds the root to parent
    // itself and throws NullPointerException if attachToParent is true with no parent.
    View root = inflater.inflate(R.layout.activity_ttlock_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id set to the missing view and the throw
    // below can report it.
    missingId: {
      id = R.id.layout_admin_password;
      LinearLayout layoutAdminPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdminPassword == null) {
        break missingId;
      }

      id = R.id.layout_electricity_level;
      LinearLayout layoutElectricityLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricityLevel == null) {
        break missingId;
      }

      id = R.id.layout_modify_name;
      LinearLayout layoutModifyName = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyName == null) {
        break missingId;
      }

      // title is taken as a plain View and wrapped in IncludeToolbarLayoutBinding. That wrapping
      // happens before any tv_ id is checked, so a later failure discards it.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // All ids are checked in alphabetical order. If tv_name and tv_lock_number were both
      // missing, the message would name tv_lock_number, because it is reached first.
      id = R.id.tv_admin_password;
      TextView tvAdminPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminPassword == null) {
        break missingId;
      }

      id = R.id.tv_belonging_party;
      TextView tvBelongingParty = ViewBindings.findChildViewById(rootView, id);
      if (tvBelongingParty == null) {
        break missingId;
      }

      id = R.id.tv_electricity_level;
      TextView tvElectricityLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricityLevel == null) {
        break missingId;
      }

      id = R.id.tv_lock_number;
      TextView tvLockNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLockNumber == null) {
        break missingId;
      }

      id = R.id.tv_mac_and_id;
      TextView tvMacAndId = ViewBindings.findChildViewById(rootView, id);
      if (tvMacAndId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_term_of_validity;
      TextView tvTermOfValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvTermOfValidity == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a LinearLayout; a different root type
      // throws ClassCastException instead of the missing-view error.
      return new ActivityTtlockInfoBinding((LinearLayout) rootView, layoutAdminPassword,
          layoutElectricityLevel, layoutModifyName, binding_title, tvAdminPassword,
          tvBelongingParty, tvElectricityLevel, tvLockNumber, tvMacAndId, tvName, tvTermOfValidity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
