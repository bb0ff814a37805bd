/*
 * Binds the key-bit details screen: a name row and a state row, each with a container and a text
 * view, under an included toolbar. inflate builds the tree from the layout resource, and bind
 * looks up the five children by ID in a fixed order. A missing child throws an exception naming
 * the first ID not found.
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

/**
 * The root must be a LinearLayout, because bind casts the given view to it after all lookups
 * succeed.
 */
public final class ActivityWifiCareBedKeyBitDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutElectricSubBitName;

  @NonNull
  public final LinearLayout layoutElectricSubBitState;

  /**
   * Uses IncludeToolbarLayoutBinding, a different toolbar binding from the one on the care-bed
   * screen.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvElectricSubBitName;

  @NonNull
  public final TextView tvElectricSubBitState;

  public ActivityWifiCareBedKeyBitDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutElectricSubBitName,
      @NonNull LinearLayout layoutElectricSubBitState, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvElectricSubBitName, @NonNull TextView tvElectricSubBitState) {
    this.rootView = rootView;
    this.layoutElectricSubBitName = layoutElectricSubBitName;
    this.layoutElectricSubBitState = layoutElectricSubBitState;
    this.title = title;
    this.tvElectricSubBitName = tvElectricSubBitName;
    this.tvElectricSubBitState = tvElectricSubBitState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiCareBedKeyBitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers may pass a null parent only when attachToParent is false; otherwise the addView call
   * throws.
   */
  @NonNull
  public static ActivityWifiCareBedKeyBitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wifi_care_bed_key_bit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiCareBedKeyBitDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with the current ID, so only the first missing ID in
    // this order is reported.
    missingId: {
      id = R.id.layout_electric_sub_bit_name;
      LinearLayout layoutElectricSubBitName = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricSubBitName == null) {
        break missingId;
      }

      id = R.id.layout_electric_sub_bit_state;
      LinearLayout layoutElectricSubBitState = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricSubBitState == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar's child lookups run here, before the two text views below are checked.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_electric_sub_bit_name;
      TextView tvElectricSubBitName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricSubBitName == null) {
        break missingId;
      }

      id = R.id.tv_electric_sub_bit_state;
      TextView tvElectricSubBitState = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricSubBitState == null) {
        break missingId;
      }

      return new ActivityWifiCareBedKeyBitDetailsBinding((LinearLayout) rootView,
          layoutElectricSubBitName, layoutElectricSubBitState, binding_title, tvElectricSubBitName,
          tvElectricSubBitState);
    }
    // Resolves the numeric ID to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
