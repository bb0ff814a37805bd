/*
 * Binds the activity_wifi_thermostat layout: an AppCompatButton, two ImageViews, a LinearLayout,
 * an ArcSeekBar, two TextViews and a toolbar include bound through
 * IncludeToolbarMoreLayoutBinding, all under a LinearLayout root. inflate creates the tree and
 * passes its root to bind, which finds each required id under that root in order. It either builds
 * the binding, whose constructor only stores the views, or throws a NullPointerException naming
 * the first id not found.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.king.view.arcseekbar.ArcSeekBar;

public final class ActivityWifiThermostatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnPower;

  @NonNull
  public final ImageView imageDown;

  @NonNull
  public final ImageView imageUp;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Typed as the ArcSeekBar library view, so the element with id seek_bar must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ArcSeekBar seekBar;

  /**
   * Uses IncludeToolbarMoreLayoutBinding, unlike the other activity bindings in this package,
   * which use IncludeToolbarLayoutBinding for their title.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  @NonNull
  public final TextView tvCurrentTemp;

  @NonNull
  public final TextView tvTempSymbol;

  public ActivityWifiThermostatBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnPower, @NonNull ImageView imageDown, @NonNull ImageView imageUp,
      @NonNull LinearLayout layoutContent, @NonNull ArcSeekBar seekBar,
      @NonNull IncludeToolbarMoreLayoutBinding title, @NonNull TextView tvCurrentTemp,
      @NonNull TextView tvTempSymbol) {
    this.rootView = rootView;
    this.btnPower = btnPower;
    this.imageDown = imageDown;
    this.imageUp = imageUp;
    this.layoutContent = layoutContent;
    this.seekBar = seekBar;
    this.title = title;
    this.tvCurrentTemp = tvCurrentTemp;
    this.tvTempSymbol = tvTempSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiThermostatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static ActivityWifiThermostatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, which bind needs,
    // while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_wifi_thermostat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiThermostatBinding bind(@NonNull View rootView) {
    // Kept outside the block so its last value survives a break and identifies the missing view.
    int id;
    // A null lookup breaks out of this block and skips the return. If btn_power and image_down are
    // found but image_up is not, control leaves with id equal to R.id.image_up and the message
    // names it.
    missingId: {
      id = R.id.btn_power;
      AppCompatButton btnPower = ViewBindings.findChildViewById(rootView, id);
      if (btnPower == null) {
        break missingId;
      }

      id = R.id.image_down;
      ImageView imageDown = ViewBindings.findChildViewById(rootView, id);
      if (imageDown == null) {
        break missingId;
      }

      id = R.id.image_up;
      ImageView imageUp = ViewBindings.findChildViewById(rootView, id);
      if (imageUp == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      ArcSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The title view is bound as a nested IncludeToolbarMoreLayoutBinding only after the five
      // lookups above succeeded.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      id = R.id.tv_current_temp;
      TextView tvCurrentTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_symbol;
      TextView tvTempSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvTempSymbol == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast fails if the root is not a
      // LinearLayout.
      return new ActivityWifiThermostatBinding((LinearLayout) rootView, btnPower, imageDown,
          imageUp, layoutContent, seekBar, binding_title, tvCurrentTemp, tvTempSymbol);
    }
    // Converts the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
