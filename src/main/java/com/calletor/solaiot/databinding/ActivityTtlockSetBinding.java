/*
 * Collects the 21 child views of the lock settings screen into public final fields under a
 * LinearLayout root: twelve container views, two switches, six labels and an included toolbar.
 * inflate builds the tree from the layout resource and passes its root to bind. bind finds each
 * child by id beneath that root and calls the constructor only after all are found, so every field
 * is set together. If any child is absent, bind throws a NullPointerException carrying that id's
 * resource name, and no holder is created.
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

/**
 * Every field is final and assigned once in the constructor, and the class keeps no other state.
 */
public final class ActivityTtlockSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAutomaticCloseLock;

  /**
   * This is a CardView rather than a LinearLayout like its neighbours. The declared type here, in
   * the constructor and in bind must match the widget in the layout, because the generic result of
   * findChildViewById is cast to it on assignment and a mismatch throws ClassCastException.
   */
  @NonNull
  public final CardView layoutDeleteDevice;

  @NonNull
  public final LinearLayout layoutDoorOpenDirection;

  @NonNull
  public final LinearLayout layoutGateway;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutLockSound;

  @NonNull
  public final LinearLayout layoutLockTime;

  @NonNull
  public final LinearLayout layoutLockUpgrade;

  @NonNull
  public final LinearLayout layoutMessageNotification;

  /**
   * This is the one RelativeLayout among the containers, and the same type-matching rule applies.
   */
  @NonNull
  public final RelativeLayout layoutNetworkSetUp;

  @NonNull
  public final LinearLayout layoutNormallyOpenMode;

  @NonNull
  public final LinearLayout layoutTransferLock;

  /**
   * Both switches are handed over as found; nothing in this class reads or sets their checked
   * state.
   */
  @NonNull
  public final SwitchCompat switchCompatAntiPryingAlarm;

  @NonNull
  public final SwitchCompat switchCompatRemoteUnlock;

  /**
   * This holds a nested binding rather than a View, so the toolbar's own children are reached
   * through it and not through fields of this class.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvAntiPryingAlarm;

  @NonNull
  public final TextView tvAutomaticCloseLock;

  @NonNull
  public final TextView tvDoorOpenDirection;

  @NonNull
  public final TextView tvLockSound;

  @NonNull
  public final TextView tvNormallyOpenMode;

  @NonNull
  public final TextView tvRemoteUnlock;

  /**
   * Takes its 22 arguments in the same alphabetical-by-name order that bind looks them up, and
   * stores them without null checks. Adding a view means adding a field, an argument here and a
   * lookup in bind together.
   */
  public ActivityTtlockSetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAutomaticCloseLock, @NonNull CardView layoutDeleteDevice,
      @NonNull LinearLayout layoutDoorOpenDirection, @NonNull LinearLayout layoutGateway,
      @NonNull LinearLayout layoutInfo, @NonNull LinearLayout layoutLockSound,
      @NonNull LinearLayout layoutLockTime, @NonNull LinearLayout layoutLockUpgrade,
      @NonNull LinearLayout layoutMessageNotification,
      @NonNull RelativeLayout layoutNetworkSetUp,
      @NonNull LinearLayout layoutNormallyOpenMode, @NonNull LinearLayout layoutTransferLock,
      @NonNull SwitchCompat switchCompatAntiPryingAlarm,
      @NonNull SwitchCompat switchCompatRemoteUnlock, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvAntiPryingAlarm, @NonNull TextView tvAutomaticCloseLock,
      @NonNull TextView tvDoorOpenDirection, @NonNull TextView tvLockSound,
      @NonNull TextView tvNormallyOpenMode, @NonNull TextView tvRemoteUnlock) {
    this.rootView = rootView;
    this.layoutAutomaticCloseLock = layoutAutomaticCloseLock;
    this.layoutDeleteDevice = layoutDeleteDevice;
    this.layoutDoorOpenDirection = layoutDoorOpenDirection;
    this.layoutGateway = layoutGateway;
    this.layoutInfo = layoutInfo;
    this.layoutLockSound = layoutLockSound;
    this.layoutLockTime = layoutLockTime;
    this.layoutLockUpgrade = layoutLockUpgrade;
    this.layoutMessageNotification = layoutMessageNotification;
    this.layoutNetworkSetUp = layoutNetworkSetUp;
    this.layoutNormallyOpenMode = layoutNormallyOpenMode;
    this.layoutTransferLock = layoutTransferLock;
    this.switchCompatAntiPryingAlarm = switchCompatAntiPryingAlarm;
    this.switchCompatRemoteUnlock = switchCompatRemoteUnlock;
    this.title = title;
    this.tvAntiPryingAlarm = tvAntiPryingAlarm;
    this.tvAutomaticCloseLock = tvAutomaticCloseLock;
    this.tvDoorOpenDirection = tvDoorOpenDirection;
    this.tvLockSound = tvLockSound;
    this.tvNormallyOpenMode = tvNormallyOpenMode;
    this.tvRemoteUnlock = tvRemoteUnlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root passed to the constructor, never a parent it was attached to.
    return rootView;
  }

  @NonNull
  public static ActivityTtlockSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root rather than parent, which bind relies on.
    // A given parent still shapes the root's layout params before the separate attach below.
    View root = inflater.inflate(R.layout.activity_ttlock_set, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockSetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Any break skips straight past the return at the end of this block to the throw. Lookups
    // follow field-name order, so only the first missing view is reported: if layout_gateway and
    // tv_lock_sound are both absent, the message names layout_gateway.
    missingId: {
      id = R.id.layout_automatic_close_lock;
      LinearLayout layoutAutomaticCloseLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutomaticCloseLock == null) {
        break missingId;
      }

      id = R.id.layout_delete_device;
      CardView layoutDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteDevice == null) {
        break missingId;
      }

      id = R.id.layout_door_open_direction;
      LinearLayout layoutDoorOpenDirection = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoorOpenDirection == null) {
        break missingId;
      }

      id = R.id.layout_gateway;
      LinearLayout layoutGateway = ViewBindings.findChildViewById(rootView, id);
      if (layoutGateway == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_lock_sound;
      LinearLayout layoutLockSound = ViewBindings.findChildViewById(rootView, id);
      if (layoutLockSound == null) {
        break missingId;
      }

      id = R.id.layout_lock_time;
      LinearLayout layoutLockTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutLockTime == null) {
        break missingId;
      }

      id = R.id.layout_lock_upgrade;
      LinearLayout layoutLockUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutLockUpgrade == null) {
        break missingId;
      }

      id = R.id.layout_message_notification;
      LinearLayout layoutMessageNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageNotification == null) {
        break missingId;
      }

      id = R.id.layout_network_set_up;
      RelativeLayout layoutNetworkSetUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkSetUp == null) {
        break missingId;
      }

      id = R.id.layout_normally_open_mode;
      LinearLayout layoutNormallyOpenMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormallyOpenMode == null) {
        break missingId;
      }

      id = R.id.layout_transfer_lock;
      LinearLayout layoutTransferLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferLock == null) {
        break missingId;
      }

      id = R.id.switch_compat_anti_prying_alarm;
      SwitchCompat switchCompatAntiPryingAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatAntiPryingAlarm == null) {
        break missingId;
      }

      id = R.id.switch_compat_remote_unlock;
      SwitchCompat switchCompatRemoteUnlock = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatRemoteUnlock == null) {
        break missingId;
      }

      id = R.id.title;
      // The included toolbar's root is fetched as a plain View, since its concrete type belongs to
      // the included layout.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wraps the included root so its children are looked up inside it. Any exception from this
      // call propagates directly instead of through the missingId path.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_anti_prying_alarm;
      TextView tvAntiPryingAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAntiPryingAlarm == null) {
        break missingId;
      }

      id = R.id.tv_automatic_close_lock;
      TextView tvAutomaticCloseLock = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomaticCloseLock == null) {
        break missingId;
      }

      id = R.id.tv_door_open_direction;
      TextView tvDoorOpenDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorOpenDirection == null) {
        break missingId;
      }

      id = R.id.tv_lock_sound;
      TextView tvLockSound = ViewBindings.findChildViewById(rootView, id);
      if (tvLockSound == null) {
        break missingId;
      }

      id = R.id.tv_normally_open_mode;
      TextView tvNormallyOpenMode = ViewBindings.findChildViewById(rootView, id);
      if (tvNormallyOpenMode == null) {
        break missingId;
      }

      id = R.id.tv_remote_unlock;
      TextView tvRemoteUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteUnlock == null) {
        break missingId;
      }

      // Needs the inflated root itself to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityTtlockSetBinding((LinearLayout) rootView, layoutAutomaticCloseLock,
          layoutDeleteDevice, layoutDoorOpenDirection, layoutGateway, layoutInfo, layoutLockSound,
          layoutLockTime, layoutLockUpgrade, layoutMessageNotification, layoutNetworkSetUp,
          layoutNormallyOpenMode, layoutTransferLock, switchCompatAntiPryingAlarm,
          switchCompatRemoteUnlock, binding_title, tvAntiPryingAlarm, tvAutomaticCloseLock,
          tvDoorOpenDirection, tvLockSound, tvNormallyOpenMode, tvRemoteUnlock);
    }
    // Resolves the id to its full resource name, in the form package:type/entry, for example
    // "com.calletor.solaiot:id/tv_lock_sound".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when a lookup failed, with id still set to that lookup's id. A layout error
    // therefore shows up at the inflate or bind call, never later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
