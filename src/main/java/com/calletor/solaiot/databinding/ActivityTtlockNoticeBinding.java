/*
 * Inflates the activity_ttlock_notice layout and exposes a NestedScrollView, five LinearLayout
 * containers, three switches, five TextViews and the included toolbar as final fields. The inflate
 * overloads hand the fresh view tree to bind, which resolves all fifteen IDs in alphabetical order
 * and only then calls the constructor. The root cast and the field assignments therefore happen
 * after every lookup has passed, and a single missing view aborts with its resource name.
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

public final class ActivityTtlockNoticeBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts it to LinearLayout, while the scrolling container
   * beneath it is layoutContent.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * In this layout the ID layout_content is a NestedScrollView; a view of another type under that
   * ID fails its assignment in bind with ClassCastException.
   */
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
  public final SwitchCompat switchCompatOpenNotice;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvDetectionType1;

  @NonNull
  public final TextView tvDetectionType2;

  @NonNull
  public final TextView tvDoNotDisturbTimePeriod;

  @NonNull
  public final TextView tvNotificationIntervalDuration;

  @NonNull
  public final TextView tvNotifyUsers;

  /**
   * Sixteen arguments, stored as given; their order must match the call in bind, where several
   * neighbours share a type, so swapping two LinearLayouts or two TextViews would compile and bind
   * the wrong views.
   */
  public ActivityTtlockNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView layoutContent, @NonNull LinearLayout layoutDetectionType,
      @NonNull LinearLayout layoutDoNotDisturbTimePeriod,
      @NonNull LinearLayout layoutNotificationIntervalDuration,
      @NonNull LinearLayout layoutNotifyUsers, @NonNull LinearLayout layoutTimeSetting,
      @NonNull SwitchCompat switchCompatDetectionType1,
      @NonNull SwitchCompat switchCompatDetectionType2,
      @NonNull SwitchCompat switchCompatOpenNotice, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvDetectionType1, @NonNull TextView tvDetectionType2,
      @NonNull TextView tvDoNotDisturbTimePeriod,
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
    this.switchCompatOpenNotice = switchCompatOpenNotice;
    this.title = title;
    this.tvDetectionType1 = tvDetectionType1;
    this.tvDetectionType2 = tvDetectionType2;
    this.tvDoNotDisturbTimePeriod = tvDoNotDisturbTimePeriod;
    this.tvNotificationIntervalDuration = tvNotificationIntervalDuration;
    this.tvNotifyUsers = tvNotifyUsers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtlockNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; parent,
    // when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_ttlock_notice, parent, false);
    // A true flag needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockNoticeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each step sets id before its lookup, so breaking out on a null leaves id naming that view;
    // e.g. if layout_notify_users is absent, the first four checks pass, the remaining ten never
    // run, and id is R.id.layout_notify_users.
    missingId: {
      id = R.id.layout_content;
      // findChildViewById searches the views under rootView, not rootView itself, so the root's
      // own ID is never matched here.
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

      id = R.id.switch_compat_open_notice;
      SwitchCompat switchCompatOpenNotice = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatOpenNotice == null) {
        break missingId;
      }

      id = R.id.title;
      // The included view is fetched as a plain View and wrapped by
      // IncludeToolbarLayoutBinding.bind right after, before the five TextView lookups.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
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

      // Reached only after all fifteen lookups returned non-null; the argument order mirrors the
      // constructor's parameters.
      return new ActivityTtlockNoticeBinding((LinearLayout) rootView, layoutContent,
          layoutDetectionType, layoutDoNotDisturbTimePeriod, layoutNotificationIntervalDuration,
          layoutNotifyUsers, layoutTimeSetting, switchCompatDetectionType1,
          switchCompatDetectionType2, switchCompatOpenNotice, binding_title, tvDetectionType1,
          tvDetectionType2, tvDoNotDisturbTimePeriod, tvNotificationIntervalDuration, tvNotifyUsers);
    }
    // Turns the numeric ID into its full resource name for the message, e.g. one ending in
    // id/tv_notify_users.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
