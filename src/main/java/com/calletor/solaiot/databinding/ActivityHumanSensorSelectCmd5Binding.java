/*
 * Binds the views of the activity_human_sensor_select_cmd_5 layout to typed final fields: a
 * RangeSeekBar, the included toolbar wrapped in its own binding, and seven TextViews. inflate
 * creates the view tree and passes its root to bind. bind confirms that each required child exists
 * before building the binding, and throws as soon as one is missing.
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

public final class ActivityHumanSensorSelectCmd5Binding implements ViewBinding {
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
   * Keeps the references exactly as passed; the checks live in bind, not here.
   */
  public ActivityHumanSensorSelectCmd5Binding(@NonNull LinearLayout rootView,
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
  public static ActivityHumanSensorSelectCmd5Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so layout_ attributes on the root are not turned into
    // params and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHumanSensorSelectCmd5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so that it returns the inflated root instead of parent;
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_human_sensor_select_cmd_5, parent, false);
    if (attachToParent) {
      // Only this line attaches the view; with attachToParent true and parent null, it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHumanSensorSelectCmd5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the lookup in progress, so a break leaves it holding the failing id; for
      // example, an absent tv_symbol yields a message naming tv_symbol.
      id = R.id.seek_bar;
      RangeSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.title;
      // The toolbar include is fetched as a generic View, then wrapped by
      // IncludeToolbarLayoutBinding.bind, which binds its inner views separately.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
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

      // Reached only when every lookup succeeded; the cast then requires a LinearLayout root, or
      // it throws ClassCastException.
      return new ActivityHumanSensorSelectCmd5Binding((LinearLayout) rootView, seekBar,
          binding_title, tvEqual, tvGreaterThan, tvLessThan, tvMaxValue, tvMinValue, tvSymbol,
          tvValue);
    }
    // The numeric id is resolved to its resource name so that the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
