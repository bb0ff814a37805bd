/*
 * Binds the settings screen's layout, holding nine CardView rows, two SwitchCompat toggles, a
 * language TextView and the toolbar include in final fields. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind checks the thirteen ids in a fixed order and
 * builds the object only after all of them are found, so no field is ever null on an instance it
 * returns. The first id that cannot be found stops binding with a NullPointerException naming it.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * switchCompat and switchCompatAutoFindDevice come from different ids and are checked
 * independently, so either one missing fails the bind on its own.
 */
public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView layoutAccountAndSecurity;

  @NonNull
  public final CardView layoutAutoFindDevice;

  @NonNull
  public final CardView layoutAutoUploadLockLog;

  @NonNull
  public final CardView layoutClearCache;

  @NonNull
  public final CardView layoutFunctionModule;

  @NonNull
  public final CardView layoutLogOut;

  @NonNull
  public final CardView layoutMultilingualSettings;

  @NonNull
  public final CardView layoutPrivacyAgreement;

  @NonNull
  public final CardView layoutServiceAgreement;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final SwitchCompat switchCompatAutoFindDevice;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvLanguage;

  /**
   * The constructor stores whatever it is given; only bind guarantees the views are non-null and
   * were all found under one root.
   */
  public ActivitySetBinding(@NonNull LinearLayout rootView,
      @NonNull CardView layoutAccountAndSecurity, @NonNull CardView layoutAutoFindDevice,
      @NonNull CardView layoutAutoUploadLockLog, @NonNull CardView layoutClearCache,
      @NonNull CardView layoutFunctionModule, @NonNull CardView layoutLogOut,
      @NonNull CardView layoutMultilingualSettings, @NonNull CardView layoutPrivacyAgreement,
      @NonNull CardView layoutServiceAgreement, @NonNull SwitchCompat switchCompat,
      @NonNull SwitchCompat switchCompatAutoFindDevice, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.layoutAccountAndSecurity = layoutAccountAndSecurity;
    this.layoutAutoFindDevice = layoutAutoFindDevice;
    this.layoutAutoUploadLockLog = layoutAutoUploadLockLog;
    this.layoutClearCache = layoutClearCache;
    this.layoutFunctionModule = layoutFunctionModule;
    this.layoutLogOut = layoutLogOut;
    this.layoutMultilingualSettings = layoutMultilingualSettings;
    this.layoutPrivacyAgreement = layoutPrivacyAgreement;
    this.layoutServiceAgreement = layoutServiceAgreement;
    this.switchCompat = switchCompat;
    this.switchCompatAutoFindDevice = switchCompatAutoFindDevice;
    this.title = title;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the attach flag is false so the explicit addView
    // is the only attachment.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.layout_account_and_security;
      // findChildViewById walks rootView's descendants and returns null when none carries the id,
      // which the check below turns into a break.
      CardView layoutAccountAndSecurity = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountAndSecurity == null) {
        break missingId;
      }

      id = R.id.layout_auto_find_device;
      CardView layoutAutoFindDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoFindDevice == null) {
        break missingId;
      }

      id = R.id.layout_auto_upload_lock_log;
      CardView layoutAutoUploadLockLog = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoUploadLockLog == null) {
        break missingId;
      }

      id = R.id.layout_clear_cache;
      CardView layoutClearCache = ViewBindings.findChildViewById(rootView, id);
      if (layoutClearCache == null) {
        break missingId;
      }

      id = R.id.layout_function_module;
      CardView layoutFunctionModule = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunctionModule == null) {
        break missingId;
      }

      id = R.id.layout_log_out;
      CardView layoutLogOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogOut == null) {
        break missingId;
      }

      id = R.id.layout_multilingual_settings;
      CardView layoutMultilingualSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultilingualSettings == null) {
        break missingId;
      }

      id = R.id.layout_privacy_agreement;
      CardView layoutPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.layout_service_agreement;
      CardView layoutServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceAgreement == null) {
        break missingId;
      }

      id = R.id.switch_compat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.switch_compat_auto_find_device;
      SwitchCompat switchCompatAutoFindDevice = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatAutoFindDevice == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar binding is created partway through the sequence, before tv_language is
      // checked, so a missing tv_language still fails the whole bind and this nested binding is
      // discarded.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_language;
      // tv_language is looked up last, after the toolbar, so its absence is reported only once
      // every earlier id was found.
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters; the root cast requires a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivitySetBinding((LinearLayout) rootView, layoutAccountAndSecurity,
          layoutAutoFindDevice, layoutAutoUploadLockLog, layoutClearCache, layoutFunctionModule,
          layoutLogOut, layoutMultilingualSettings, layoutPrivacyAgreement, layoutServiceAgreement,
          switchCompat, switchCompatAutoFindDevice, binding_title, tvLanguage);
    }
    // id holds the first missing view: if the nine card ids are found but switch_compat is absent,
    // the message names switch_compat and the remaining three ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
