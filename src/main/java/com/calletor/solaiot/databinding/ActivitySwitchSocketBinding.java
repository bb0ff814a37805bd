/*
 * Resolves the eleven required children of R.layout.activity_switch_socket into typed fields.
 * These are an ImageView, three CardViews, six TextViews and an included toolbar. Unlike the other
 * layouts' bindings, this one wraps the toolbar in IncludeToolbarMoreLayoutBinding. inflate builds
 * the tree, optionally adds it to parent, and calls bind. bind checks each id in a fixed sequence,
 * builds the instance only when every view is present, and otherwise throws with the first missing
 * id's name. getRoot returns the outer LinearLayout.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivitySwitchSocketBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageIntelligentLinkage;

  /**
   * Both this and layoutOpen are CardViews here, so code that treats them as generic views must
   * not assume another container type.
   */
  @NonNull
  public final CardView layoutClose;

  @NonNull
  public final CardView layoutIntelligentLinkage;

  @NonNull
  public final CardView layoutOpen;

  /**
   * Typed as IncludeToolbarMoreLayoutBinding, so the include under R.id.title must match that
   * binding's expected children, not the plain toolbar's.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvElectricCurrent;

  @NonNull
  public final TextView tvElectricEnergy;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvVoltage;

  /**
   * Parameters follow the lookup order used in bind; the constructor only assigns them and adds no
   * checks.
   */
  public ActivitySwitchSocketBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageIntelligentLinkage, @NonNull CardView layoutClose,
      @NonNull CardView layoutIntelligentLinkage, @NonNull CardView layoutOpen,
      @NonNull IncludeToolbarMoreLayoutBinding title, @NonNull TextView tvClose,
      @NonNull TextView tvElectricCurrent, @NonNull TextView tvElectricEnergy,
      @NonNull TextView tvOpen, @NonNull TextView tvPower, @NonNull TextView tvVoltage) {
    this.rootView = rootView;
    this.imageIntelligentLinkage = imageIntelligentLinkage;
    this.layoutClose = layoutClose;
    this.layoutIntelligentLinkage = layoutIntelligentLinkage;
    this.layoutOpen = layoutOpen;
    this.title = title;
    this.tvClose = tvClose;
    this.tvElectricCurrent = tvElectricCurrent;
    this.tvElectricEnergy = tvElectricEnergy;
    this.tvOpen = tvOpen;
    this.tvPower = tvPower;
    this.tvVoltage = tvVoltage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchSocketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchSocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the explicit addView below does, and it requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_switch_socket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchSocketBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Eleven lookups run in order and each sets id before searching, so the first null decides the
    // message. For example, if every view up to tv_electric_current exists but tv_electric_energy
    // does not, id equals R.id.tv_electric_energy at the break, and tv_open, tv_power and
    // tv_voltage are never searched.
    missingId: {
      id = R.id.image_intelligent_linkage;
      ImageView imageIntelligentLinkage = ViewBindings.findChildViewById(rootView, id);
      if (imageIntelligentLinkage == null) {
        break missingId;
      }

      id = R.id.layout_close;
      CardView layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_intelligent_linkage;
      CardView layoutIntelligentLinkage = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntelligentLinkage == null) {
        break missingId;
      }

      id = R.id.layout_open;
      CardView layoutOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpen == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar is bound before the six TextViews are looked up, so it is built even when a
      // later lookup then fails.
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The text views from tv_electric_current through tv_voltage are all required; a layout
      // lacking any one of them cannot be bound.
      id = R.id.tv_electric_current;
      TextView tvElectricCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricCurrent == null) {
        break missingId;
      }

      id = R.id.tv_electric_energy;
      TextView tvElectricEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricEnergy == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_voltage;
      TextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage == null) {
        break missingId;
      }

      // All eleven views were found; the root must be a LinearLayout for this cast to succeed.
      return new ActivitySwitchSocketBinding((LinearLayout) rootView, imageIntelligentLinkage,
          layoutClose, layoutIntelligentLinkage, layoutOpen, binding_title, tvClose,
          tvElectricCurrent, tvElectricEnergy, tvOpen, tvPower, tvVoltage);
    }
    // getResourceName yields the package:type/entry form of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
