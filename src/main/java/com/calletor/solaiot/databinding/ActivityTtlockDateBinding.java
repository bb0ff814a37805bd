/*
 * Gives typed access to the views of the lock date screen: a calibration button, a content
 * container, a time text view and the toolbar. inflate builds R.layout.activity_ttlock_date and
 * passes its root to bind, which callers can also use on an already inflated tree. bind finds all
 * four children by id and throws as soon as one is missing, so an instance is only ever created
 * with every view in place.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityTtlockDateBinding implements ViewBinding {
  /**
   * The layout's outer view. bind casts its argument to LinearLayout, which fixes the required
   * type of the layout root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCalibrationTime;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvTime;

  public ActivityTtlockDateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCalibrationTime, @NonNull LinearLayout layoutContent,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnCalibrationTime = btnCalibrationTime;
    this.layoutContent = layoutContent;
    this.title = title;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtlockDateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent serves only for layout params and the explicit
    // addView does any attaching. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ttlock_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockDateBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it holding the first missing view;
    // later views are not searched.
    missingId: {
      id = R.id.btn_calibration_time;
      AppCompatButton btnCalibrationTime = ViewBindings.findChildViewById(rootView, id);
      if (btnCalibrationTime == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included toolbar gets its own binding, built from the view found under id title.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityTtlockDateBinding((LinearLayout) rootView, btnCalibrationTime,
          layoutContent, binding_title, tvTime);
    }
    // Reached only through a break. getResourceName turns the failing id into its full
    // package:id/name form; for example, if tv_time is absent, the message ends with id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
