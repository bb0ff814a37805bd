/*
 * Gives typed access to the activity_finger_bot layout: a NestedScrollView content area, a
 * CardView and three LinearLayout sections, two TextViews, a ProgressBar, a plain View with id
 * status_bar_view and a toolbar include bound as IncludeToolbarMoreLayoutWhiteBinding. inflate
 * produces the view tree and bind resolves ten required children by id in the order the fields are
 * declared. The binding is built only if all are found; otherwise a NullPointerException names the
 * first missing one.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityFingerBotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final CardView layoutSendCmd;

  @NonNull
  public final LinearLayout layoutSet;

  @NonNull
  public final LinearLayout layoutSportsSettings;

  @NonNull
  public final LinearLayout layoutTimer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View statusBarView;

  /**
   * This nested binding type differs from the IncludeToolbarLayoutBinding used by the other
   * bindings here, so code written against that toolbar binding does not carry over.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutWhiteBinding title;

  @NonNull
  public final TextView tvSendCmd;

  @NonNull
  public final TextView tvSportsSettings;

  /**
   * rootView, layoutSet, layoutSportsSettings and layoutTimer are all LinearLayout, and tvSendCmd
   * and tvSportsSettings are both TextView, so argument order must match the field order exactly;
   * a swap compiles but crosses the references.
   */
  public ActivityFingerBotBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView layoutContent, @NonNull CardView layoutSendCmd,
      @NonNull LinearLayout layoutSet, @NonNull LinearLayout layoutSportsSettings,
      @NonNull LinearLayout layoutTimer, @NonNull ProgressBar progressBar,
      @NonNull View statusBarView, @NonNull IncludeToolbarMoreLayoutWhiteBinding title,
      @NonNull TextView tvSendCmd, @NonNull TextView tvSportsSettings) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutSendCmd = layoutSendCmd;
    this.layoutSet = layoutSet;
    this.layoutSportsSettings = layoutSportsSettings;
    this.layoutTimer = layoutTimer;
    this.progressBar = progressBar;
    this.statusBarView = statusBarView;
    this.title = title;
    this.tvSendCmd = tvSendCmd;
    this.tvSportsSettings = tvSportsSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFingerBotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFingerBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only provides layout params here; the view tree is returned
    // unattached so bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_finger_bot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFingerBotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labeled block lets any failed lookup jump straight to the error path with id still set
      // to the id that was being searched for.
      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_send_cmd;
      CardView layoutSendCmd = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendCmd == null) {
        break missingId;
      }

      id = R.id.layout_set;
      LinearLayout layoutSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutSet == null) {
        break missingId;
      }

      id = R.id.layout_sports_settings;
      LinearLayout layoutSportsSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSportsSettings == null) {
        break missingId;
      }

      id = R.id.layout_timer;
      LinearLayout layoutTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // Found as View, then converted to the nested binding; the raw included view is not kept in
      // a field.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarMoreLayoutWhiteBinding binding_title = IncludeToolbarMoreLayoutWhiteBinding.bind(title);

      id = R.id.tv_send_cmd;
      TextView tvSendCmd = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCmd == null) {
        break missingId;
      }

      id = R.id.tv_sports_settings;
      TextView tvSportsSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSportsSettings == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the root must be a LinearLayout for the cast to pass.
      return new ActivityFingerBotBinding((LinearLayout) rootView, layoutContent, layoutSendCmd,
          layoutSet, layoutSportsSettings, layoutTimer, progressBar, statusBarView, binding_title,
          tvSendCmd, tvSportsSettings);
    }
    // Example: with progress_bar missing after the five lookups before it succeed, id is
    // R.id.progress_bar and the exception message ends with package:id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
