/*
 * Binds the views of the activity_humiture_sensor_select_cmd layout: a RangeSeekBar, seven
 * TextView fields and an included toolbar wrapped as IncludeToolbarLayoutBinding. inflate loads
 * the layout, attaches it to the parent on request, and then passes the root to bind. bind
 * resolves eight child IDs in a fixed order and creates the object only when every lookup
 * succeeds. If any lookup fails, it throws a NullPointerException that names the first ID not
 * found.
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
import com.jaygoo.widget.RangeSeekBar;

public final class ActivityHumitureSensorSelectCmdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RangeSeekBar seekBar;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvEqual;

  @NonNull
  public final TextView tvGreaterThan;

  @NonNull
  public final TextView tvLessThan;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvMinValue;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvValue;

  /**
   * Stores the views as given; only bind checks that each one exists, so direct construction
   * carries no such guarantee.
   */
  public ActivityHumitureSensorSelectCmdBinding(@NonNull LinearLayout rootView,
      @NonNull RangeSeekBar seekBar, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvEqual, @NonNull TextView tvGreaterThan, @NonNull TextView tvLessThan,
      @NonNull TextView tvMaxValue, @NonNull TextView tvMinValue, @NonNull TextView tvSymbol,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.title = title;
    this.tvEqual = tvEqual;
    this.tvGreaterThan = tvGreaterThan;
    this.tvLessThan = tvLessThan;
    this.tvMaxValue = tvMaxValue;
    this.tvMinValue = tvMinValue;
    this.tvSymbol = tvSymbol;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHumitureSensorSelectCmdBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, leaving the root unattached and
    // without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHumitureSensorSelectCmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is used only for the root's layout
    // parameters, and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.activity_humiture_sensor_select_cmd, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityHumitureSensorSelectCmdBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.seek_bar;
      // The assignment casts the found view to RangeSeekBar, so an ID declared with a different
      // widget class throws ClassCastException rather than a missing-view error.
      RangeSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar binding is built second, before the six TextView lookups; if any of those
      // lookups fails, this binding has already been created and is lost when bind throws.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_equal;
      TextView tvEqual = ViewBindings.findChildViewById(rootView, id);
      if (tvEqual == null) {
        break missingId;
      }

      id = R.id.tv_greater_than;
      TextView tvGreaterThan = ViewBindings.findChildViewById(rootView, id);
      if (tvGreaterThan == null) {
        break missingId;
      }

      id = R.id.tv_less_than;
      TextView tvLessThan = ViewBindings.findChildViewById(rootView, id);
      if (tvLessThan == null) {
        break missingId;
      }

      id = R.id.tv_max_value;
      TextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      id = R.id.tv_min_value;
      TextView tvMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinValue == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only after all eight lookups are non-null; the cast throws ClassCastException if
      // the layout's root element is not a LinearLayout.
      return new ActivityHumitureSensorSelectCmdBinding((LinearLayout) rootView, seekBar,
          binding_title, tvEqual, tvGreaterThan, tvLessThan, tvMaxValue, tvMinValue, tvSymbol,
          tvValue);
    }
    // id holds the last ID assigned, which is the one that failed, and getResourceName turns it
    // into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
