/*
 * Binds the activity_tt_lock_sensitivity_set layout. Its fields come in four sets named close,
 * high, low and mid, each made of a RelativeLayout and an ImageView. inflate produces the root and
 * passes it to bind. bind resolves nine children plus the included toolbar and builds the
 * instance, or throws a NullPointerException naming the first id it could not find. No visibility,
 * check state or listener is set here; the class only holds references.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityTtLockSensitivitySetBinding implements ViewBinding {
      @NonNull public final LinearLayout rootView;

      /**
       * The four imageCheck fields line up with the four layout fields by suffix. The binding
       * itself does not link them or set any state on them.
       */
      @NonNull public final ImageView imageCheckClose;

      @NonNull public final ImageView imageCheckHigh;

      @NonNull public final ImageView imageCheckLow;

      @NonNull public final ImageView imageCheckMid;

      @NonNull public final RelativeLayout layoutClose;

      @NonNull public final LinearLayout layoutContent;

      @NonNull public final RelativeLayout layoutHigh;

      @NonNull public final RelativeLayout layoutLow;

      @NonNull public final RelativeLayout layoutMid;

      @NonNull public final IncludeToolbarLayoutBinding title;

      /**
       * Arguments follow the field order, which is alphabetical by id. Swapping two arguments of
       * the same type, such as two ImageViews or two RelativeLayouts, still compiles but leaves
       * fields pointing at the wrong views.
       */
      public ActivityTtLockSensitivitySetBinding(@NonNull LinearLayout rootView,
          @NonNull ImageView imageCheckClose, @NonNull ImageView imageCheckHigh,
          @NonNull ImageView imageCheckLow, @NonNull ImageView imageCheckMid,
          @NonNull RelativeLayout layoutClose, @NonNull LinearLayout layoutContent,
          @NonNull RelativeLayout layoutHigh, @NonNull RelativeLayout layoutLow,
          @NonNull RelativeLayout layoutMid, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.imageCheckClose = imageCheckClose;
    this.imageCheckHigh = imageCheckHigh;
    this.imageCheckLow = imageCheckLow;
    this.imageCheckMid = imageCheckMid;
    this.layoutClose = layoutClose;
    this.layoutContent = layoutContent;
    this.layoutHigh = layoutHigh;
    this.layoutLow = layoutLow;
    this.layoutMid = layoutMid;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtLockSensitivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtLockSensitivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the branch below. A true flag
    // with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_tt_lock_sensitivity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtLockSensitivitySetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same alphabetical order as the fields. If several ids are missing, the
    // one reported is the first alphabetically; for example, image_check_high is reported before
    // layout_low.
    missingId: {
      id = R.id.image_check_close;
      ImageView imageCheckClose = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckClose == null) {
        break missingId;
      }

      id = R.id.image_check_high;
      ImageView imageCheckHigh = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckHigh == null) {
        break missingId;
      }

      id = R.id.image_check_low;
      ImageView imageCheckLow = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckLow == null) {
        break missingId;
      }

      id = R.id.image_check_mid;
      ImageView imageCheckMid = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckMid == null) {
        break missingId;
      }

      // layout_close is fetched as a RelativeLayout, while layout_content is a LinearLayout. If
      // the layout file uses a different widget for either, the result is a ClassCastException,
      // not the missing-id message.
      id = R.id.layout_close;
      RelativeLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_high;
      RelativeLayout layoutHigh = ViewBindings.findChildViewById(rootView, id);
      if (layoutHigh == null) {
        break missingId;
      }

      id = R.id.layout_low;
      RelativeLayout layoutLow = ViewBindings.findChildViewById(rootView, id);
      if (layoutLow == null) {
        break missingId;
      }

      id = R.id.layout_mid;
      RelativeLayout layoutMid = ViewBindings.findChildViewById(rootView, id);
      if (layoutMid == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included toolbar is resolved through its own binding class rather than as separate
      // fields here.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast requires the layout's root to be a LinearLayout, matching the return type of
      // getRoot.
      return new ActivityTtLockSensitivitySetBinding((LinearLayout) rootView, imageCheckClose,
          imageCheckHigh, imageCheckLow, imageCheckMid, layoutClose, layoutContent, layoutHigh,
          layoutLow, layoutMid, binding_title);
    }
    // For example, if image_check_mid is absent but the three image ids before it exist, id ends
    // as image_check_mid, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
