/*
 * Binds a key-settings card layout, rooted in a CardView, to typed references for two arrow
 * images, two ConstraintLayout sections and three text views. The inflate overloads create the
 * card from its layout resource and pass the root to bind. bind resolves all seven children in
 * sequence. It aborts with an exception naming the first absent id, and otherwise builds the
 * instance. The instance holds only these references, so callers reach every child through its
 * public fields and getRoot.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterSmartBreakerKeySetBinding implements ViewBinding {
  /**
   * The root type is CardView, and getRoot returns it with that type.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageArrowKeyName;

  @NonNull
  public final ImageView imageArrowPosition;

  /**
   * Section container, kept as ConstraintLayout so callers can treat it as a group, for example to
   * set visibility or a click listener.
   */
  @NonNull
  public final ConstraintLayout layoutElectricSubName;

  @NonNull
  public final ConstraintLayout layoutKeyName;

  @NonNull
  public final TextView tvElectricSubName;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvKeyName;

  public AdapterSmartBreakerKeySetBinding(@NonNull CardView rootView,
      @NonNull ImageView imageArrowKeyName, @NonNull ImageView imageArrowPosition,
      @NonNull ConstraintLayout layoutElectricSubName, @NonNull ConstraintLayout layoutKeyName,
      @NonNull TextView tvElectricSubName, @NonNull TextView tvHide, @NonNull TextView tvKeyName) {
    this.rootView = rootView;
    this.imageArrowKeyName = imageArrowKeyName;
    this.imageArrowPosition = imageArrowPosition;
    this.layoutElectricSubName = layoutElectricSubName;
    this.layoutKeyName = layoutKeyName;
    this.tvElectricSubName = tvElectricSubName;
    this.tvHide = tvHide;
    this.tvKeyName = tvKeyName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSmartBreakerKeySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSmartBreakerKeySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not delegated to the inflater. Parent only provides layout params, and addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.adapter_smart_breaker_key_set, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSmartBreakerKeySetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // The seven lookups run in the order shown, and a break on any miss skips the remaining ones.
    // For example, if both arrow images are found but layout_electric_sub_name is absent, id holds
    // that resource, and the four later children are never checked.
    missingId: {
      id = R.id.image_arrow_key_name;
      ImageView imageArrowKeyName = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowKeyName == null) {
        break missingId;
      }

      id = R.id.image_arrow_position;
      ImageView imageArrowPosition = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowPosition == null) {
        break missingId;
      }

      id = R.id.layout_electric_sub_name;
      // findChildViewById is generic, so the result is cast to ConstraintLayout at this
      // assignment. A view with this id but of another class throws ClassCastException here rather
      // than reaching the null check.
      ConstraintLayout layoutElectricSubName = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricSubName == null) {
        break missingId;
      }

      id = R.id.layout_key_name;
      ConstraintLayout layoutKeyName = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyName == null) {
        break missingId;
      }

      id = R.id.tv_electric_sub_name;
      TextView tvElectricSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricSubName == null) {
        break missingId;
      }

      // tv_hide is checked before tv_key_name, so if both are missing, only tv_hide is named.
      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_key_name;
      TextView tvKeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyName == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new AdapterSmartBreakerKeySetBinding((CardView) rootView, imageArrowKeyName,
          imageArrowPosition, layoutElectricSubName, layoutKeyName, tvElectricSubName, tvHide,
          tvKeyName);
    }
    // The message gives the resource name of the last id assigned, which is the failed one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
