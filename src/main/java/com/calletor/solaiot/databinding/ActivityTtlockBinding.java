/*
 * Binds the main activity_ttlock layout, which carries a toolbar with title, log and setting
 * icons, a SmartRefreshLayout, a voltage ProgressBar with its text, a lock-time text and refresh
 * icon, and several LinearLayout entries for card, face, fingerprint, palm vein, password, remind
 * and remote unlock. Unlike the other screens, the toolbar's parts are found directly in this
 * layout rather than through an included binding. bind resolves nineteen children in alphabetical
 * order of their field names and returns a binding only when all exist. Any absence throws a
 * NullPointerException naming the first missing id. Callers use getRoot as the content view and
 * the final fields to update or listen to each part.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final and marked NonNull. Once built through bind, a binding never holds a null
 * view and always points at one inflated tree.
 */
public final class ActivityTtlockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageGetLockTime;

  @NonNull
  public final ImageView imageLockOut;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final LinearLayout layoutFace;

  @NonNull
  public final LinearLayout layoutFingerprint;

  @NonNull
  public final ConstraintLayout layoutLock;

  @NonNull
  public final LinearLayout layoutLockTitle;

  @NonNull
  public final LinearLayout layoutPalmVein;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final LinearLayout layoutRemind;

  @NonNull
  public final LinearLayout layoutRemoteUnlock;

  @NonNull
  public final ProgressBar pbVoltage;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarLog;

  @NonNull
  public final ImageView toolbarSetting;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvDoorLockVoltage;

  @NonNull
  public final TextView tvLockTime;

  /**
   * Takes the root plus nineteen views, twenty parameters in all, in the same order bind passes
   * them. A mismatched order between two views of the same type, such as two TextViews, would
   * compile but swap their references silently.
   */
  public ActivityTtlockBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageGetLockTime, @NonNull ImageView imageLockOut,
      @NonNull LinearLayout layoutCard, @NonNull LinearLayout layoutFace,
      @NonNull LinearLayout layoutFingerprint, @NonNull ConstraintLayout layoutLock,
      @NonNull LinearLayout layoutLockTitle, @NonNull LinearLayout layoutPalmVein,
      @NonNull LinearLayout layoutPassword, @NonNull LinearLayout layoutRemind,
      @NonNull LinearLayout layoutRemoteUnlock, @NonNull ProgressBar pbVoltage,
      @NonNull SmartRefreshLayout refresh, @NonNull Toolbar toolbar, @NonNull ImageView toolbarLog,
      @NonNull ImageView toolbarSetting, @NonNull TextView toolbarTitle,
      @NonNull TextView tvDoorLockVoltage, @NonNull TextView tvLockTime) {
    this.rootView = rootView;
    this.imageGetLockTime = imageGetLockTime;
    this.imageLockOut = imageLockOut;
    this.layoutCard = layoutCard;
    this.layoutFace = layoutFace;
    this.layoutFingerprint = layoutFingerprint;
    this.layoutLock = layoutLock;
    this.layoutLockTitle = layoutLockTitle;
    this.layoutPalmVein = layoutPalmVein;
    this.layoutPassword = layoutPassword;
    this.layoutRemind = layoutRemind;
    this.layoutRemoteUnlock = layoutRemoteUnlock;
    this.pbVoltage = pbVoltage;
    this.refresh = refresh;
    this.toolbar = toolbar;
    this.toolbarLog = toolbarLog;
    this.toolbarSetting = toolbarSetting;
    this.toolbarTitle = toolbarTitle;
    this.tvDoorLockVoltage = tvDoorLockVoltage;
    this.tvLockTime = tvLockTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and stays unattached until the
    // caller sets it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root, which bind then
    // casts to LinearLayout. When attachToParent is true, the root is added by hand, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_ttlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be named in the exception.
    int id;
    // The nineteen lookups stop at the first failure. If toolbar, toolbar_title and tv_lock_time
    // were all missing, the exception would name only toolbar, the fourteenth lookup, and the last
    // five lookups would not run.
    missingId: {
      id = R.id.image_get_lock_time;
      ImageView imageGetLockTime = ViewBindings.findChildViewById(rootView, id);
      if (imageGetLockTime == null) {
        break missingId;
      }

      id = R.id.image_lock_out;
      ImageView imageLockOut = ViewBindings.findChildViewById(rootView, id);
      if (imageLockOut == null) {
        break missingId;
      }

      id = R.id.layout_card;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layout_face;
      LinearLayout layoutFace = ViewBindings.findChildViewById(rootView, id);
      if (layoutFace == null) {
        break missingId;
      }

      id = R.id.layout_fingerprint;
      LinearLayout layoutFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (layoutFingerprint == null) {
        break missingId;
      }

      id = R.id.layout_lock;
      // This is the only ConstraintLayout in the binding. The assignment casts the found view, so
      // replacing layout_lock in the XML with another container type causes a ClassCastException
      // here, not the missing-view message.
      ConstraintLayout layoutLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutLock == null) {
        break missingId;
      }

      id = R.id.layout_lock_title;
      LinearLayout layoutLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutLockTitle == null) {
        break missingId;
      }

      id = R.id.layout_palm_vein;
      LinearLayout layoutPalmVein = ViewBindings.findChildViewById(rootView, id);
      if (layoutPalmVein == null) {
        break missingId;
      }

      id = R.id.layout_password;
      LinearLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layout_remind;
      LinearLayout layoutRemind = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemind == null) {
        break missingId;
      }

      id = R.id.layout_remote_unlock;
      LinearLayout layoutRemoteUnlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemoteUnlock == null) {
        break missingId;
      }

      id = R.id.pb_voltage;
      ProgressBar pbVoltage = ViewBindings.findChildViewById(rootView, id);
      if (pbVoltage == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The refresh container comes from the SmartRefreshLayout library. A view with this id must
      // be that class, or the typed assignment throws.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the androidx.appcompat Toolbar. A framework android.widget.Toolbar with this id
      // would fail the cast on this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_log;
      ImageView toolbarLog = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLog == null) {
        break missingId;
      }

      id = R.id.toolbar_setting;
      ImageView toolbarSetting = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSetting == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_door_lock_voltage;
      TextView tvDoorLockVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorLockVoltage == null) {
        break missingId;
      }

      id = R.id.tv_lock_time;
      TextView tvLockTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. The arguments follow the
      // constructor's order, which matches the order of the lookups above.
      return new ActivityTtlockBinding((LinearLayout) rootView, imageGetLockTime, imageLockOut,
          layoutCard, layoutFace, layoutFingerprint, layoutLock, layoutLockTitle, layoutPalmVein,
          layoutPassword, layoutRemind, layoutRemoteUnlock, pbVoltage, refresh, toolbar, toolbarLog,
          toolbarSetting, toolbarTitle, tvDoorLockVoltage, tvLockTime);
    }
    // Example message: "Missing required view with ID: com.calletor.solaiot:id/tv_lock_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
