/*
 * Wraps the activity_ttlock_auto_close_lock layout in typed fields: two LinearLayout containers, a
 * SwitchCompat, a delay-time text view and an included toolbar binding. Inflating goes through
 * bind, which finds the five children in a fixed order and throws as soon as one is absent. A
 * returned binding therefore always has every field set. Its fields are final, so a new inflate or
 * bind is needed for a new view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityTtlockAutoCloseLockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDelayTime;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvDelayTime;

  /**
   * Copies the six references into final fields; no lookup or checking happens here.
   */
  public ActivityTtlockAutoCloseLockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutDelayTime,
      @NonNull SwitchCompat switchCompat, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvDelayTime) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutDelayTime = layoutDelayTime;
    this.switchCompat = switchCompat;
    this.title = title;
    this.tvDelayTime = tvDelayTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtlockAutoCloseLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no parent layout params are applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockAutoCloseLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that the inflater returns the layout root itself. When
    // attachToParent is true, the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ttlock_auto_close_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockAutoCloseLockBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be named in the exception.
    int id;
    // Lookups run layout_content, layout_delay_time, switch_compat, title, tv_delay_time. If
    // layout_delay_time and tv_delay_time were both missing, only layout_delay_time would be
    // named.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_delay_time;
      LinearLayout layoutDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelayTime == null) {
        break missingId;
      }

      id = R.id.switch_compat;
      // The found view is cast to SwitchCompat on assignment, so a view with this id but another
      // class fails with ClassCastException, not with the missing-view error.
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included toolbar is bound immediately, so whatever that binding does runs before
      // tv_delay_time is looked up.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_delay_time;
      TextView tvDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTime == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ActivityTtlockAutoCloseLockBinding((LinearLayout) rootView, layoutContent,
          layoutDelayTime, switchCompat, binding_title, tvDelayTime);
    }
    // Example message: "Missing required view with ID: com.calletor.solaiot:id/switch_compat".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
