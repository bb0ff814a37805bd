/*
 * Inflates the layout R.layout.activity_tan_ge_camera_notice and keeps typed references to its
 * switches, text views, row containers and included toolbar. Control runs from either inflate
 * overload into bind, which finds every required view by id and only then calls the constructor,
 * so an instance never holds a missing view. A failed lookup ends bind with a NullPointerException
 * naming the resource instead of returning a partial object. The fields are final and set once, so
 * they reflect the view tree as it stood when bind ran.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityBriroLinCameraNoticeBinding implements ViewBinding {
  /**
   * The root is the inflated layout itself, typed as LinearLayout because bind casts the passed
   * view to that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final LinearLayout layoutDetectionType;

  @NonNull
  public final LinearLayout layoutDoNotDisturbTimePeriod;

  @NonNull
  public final LinearLayout layoutNotificationIntervalDuration;

  @NonNull
  public final LinearLayout layoutNotifyUsers;

  @NonNull
  public final LinearLayout layoutTimeSetting;

  @NonNull
  public final SwitchCompat switchCompatDetectionType1;

  @NonNull
  public final SwitchCompat switchCompatDetectionType2;

  @NonNull
  public final SwitchCompat switchCompatDetectionType3;

  @NonNull
  public final SwitchCompat switchCompatOpenNotice;

  /**
   * title holds a nested binding rather than a View, so the included toolbar's children are
   * reached through its fields without further lookups.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvDetectionType1;

  @NonNull
  public final TextView tvDetectionType2;

  @NonNull
  public final TextView tvDetectionType3;

  @NonNull
  public final TextView tvDoNotDisturbTimePeriod;

  @NonNull
  public final TextView tvNotificationIntervalDuration;

  @NonNull
  public final TextView tvNotifyUsers;

  public ActivityBriroLinCameraNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView layoutContent, @NonNull LinearLayout layoutDetectionType,
      @NonNull LinearLayout layoutDoNotDisturbTimePeriod,
      @NonNull LinearLayout layoutNotificationIntervalDuration,
      @NonNull LinearLayout layoutNotifyUsers, @NonNull LinearLayout layoutTimeSetting,
      @NonNull SwitchCompat switchCompatDetectionType1,
      @NonNull SwitchCompat switchCompatDetectionType2,
      @NonNull SwitchCompat switchCompatDetectionType3,
      @NonNull SwitchCompat switchCompatOpenNotice, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvDetectionType1, @NonNull TextView tvDetectionType2,
      @NonNull TextView tvDetectionType3, @NonNull TextView tvDoNotDisturbTimePeriod,
      @NonNull TextView tvNotificationIntervalDuration, @NonNull TextView tvNotifyUsers) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutDetectionType = layoutDetectionType;
    this.layoutDoNotDisturbTimePeriod = layoutDoNotDisturbTimePeriod;
    this.layoutNotificationIntervalDuration = layoutNotificationIntervalDuration;
    this.layoutNotifyUsers = layoutNotifyUsers;
    this.layoutTimeSetting = layoutTimeSetting;
    this.switchCompatDetectionType1 = switchCompatDetectionType1;
    this.switchCompatDetectionType2 = switchCompatDetectionType2;
    this.switchCompatDetectionType3 = switchCompatDetectionType3;
    this.switchCompatOpenNotice = switchCompatOpenNotice;
    this.title = title;
    this.tvDetectionType1 = tvDetectionType1;
    this.tvDetectionType2 = tvDetectionType2;
    this.tvDetectionType3 = tvDetectionType3;
    this.tvDoNotDisturbTimePeriod = tvDoNotDisturbTimePeriod;
    this.tvNotificationIntervalDuration = tvNotificationIntervalDuration;
    this.tvNotifyUsers = tvNotifyUsers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, suitable for setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityBriroLinCameraNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBriroLinCameraNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because a true value would make inflate return parent
    // instead of the layout root, which would break the LinearLayout cast in bind; parent is still
    // passed so the inflater can build matching layout params.
    View root = inflater.inflate(R.layout.activity_tan_ge_camera_notice, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBriroLinCameraNoticeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Resetting id before each lookup lets the code after the block name exactly the view that
      // was absent; lookups run in this fixed order, so if both layout_time_setting and
      // tv_notify_users are absent, only layout_time_setting is named.
      id = R.id.layout_content;
      // findChildViewById searches the views below rootView and its result is typed by the
      // assignment target, so a view with this id but a different class fails here with a
      // ClassCastException, not with the missing-view message.
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_detection_type;
      LinearLayout layoutDetectionType = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetectionType == null) {
        break missingId;
      }

      id = R.id.layout_do_not_disturb_time_period;
      LinearLayout layoutDoNotDisturbTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoNotDisturbTimePeriod == null) {
        break missingId;
      }

      id = R.id.layout_notification_interval_duration;
      LinearLayout layoutNotificationIntervalDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotificationIntervalDuration == null) {
        break missingId;
      }

      id = R.id.layout_notify_users;
      LinearLayout layoutNotifyUsers = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotifyUsers == null) {
        break missingId;
      }

      id = R.id.layout_time_setting;
      LinearLayout layoutTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeSetting == null) {
        break missingId;
      }

      id = R.id.switch_compat_detection_type_1;
      SwitchCompat switchCompatDetectionType1 = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatDetectionType1 == null) {
        break missingId;
      }

      id = R.id.switch_compat_detection_type_2;
      SwitchCompat switchCompatDetectionType2 = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatDetectionType2 == null) {
        break missingId;
      }

      id = R.id.switch_compat_detection_type_3;
      SwitchCompat switchCompatDetectionType3 = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatDetectionType3 == null) {
        break missingId;
      }

      id = R.id.switch_compat_open_notice;
      SwitchCompat switchCompatOpenNotice = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatOpenNotice == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View because only its id is needed here; its typed
      // children come from the nested bind.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The include is bound before the text views are looked up, so any exception thrown inside
      // that bind surfaces before the later ids are checked.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_detection_type_1;
      TextView tvDetectionType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionType1 == null) {
        break missingId;
      }

      id = R.id.tv_detection_type_2;
      TextView tvDetectionType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionType2 == null) {
        break missingId;
      }

      id = R.id.tv_detection_type_3;
      TextView tvDetectionType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionType3 == null) {
        break missingId;
      }

      id = R.id.tv_do_not_disturb_time_period;
      TextView tvDoNotDisturbTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvDoNotDisturbTimePeriod == null) {
        break missingId;
      }

      id = R.id.tv_notification_interval_duration;
      TextView tvNotificationIntervalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationIntervalDuration == null) {
        break missingId;
      }

      id = R.id.tv_notify_users;
      TextView tvNotifyUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyUsers == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type passes every
      // lookup and then fails here with a ClassCastException.
      return new ActivityBriroLinCameraNoticeBinding((LinearLayout) rootView, layoutContent,
          layoutDetectionType, layoutDoNotDisturbTimePeriod, layoutNotificationIntervalDuration,
          layoutNotifyUsers, layoutTimeSetting, switchCompatDetectionType1, switchCompatDetectionType2,
          switchCompatDetectionType3, switchCompatOpenNotice, binding_title, tvDetectionType1,
          tvDetectionType2, tvDetectionType3, tvDoNotDisturbTimePeriod,
          tvNotificationIntervalDuration, tvNotifyUsers);
    }
    // Reached only through a break, so id still holds the failing resource id; getResourceName
    // expands it to the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
