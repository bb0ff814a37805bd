/*
 * Wraps the adapter_security_select_electric layout: a CardView root with one image view and two
 * text views. inflate builds the layout under an optional parent and passes it to bind. bind
 * resolves image_electric_icon, tv_electric_name and tv_electric_use in order, then constructs the
 * binding. If any of them is missing, it throws instead.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterSecuritySelectElectricBinding implements ViewBinding {
  /**
   * Card root, returned by getRoot with its CardView type.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvElectricUse;

  public AdapterSecuritySelectElectricBinding(@NonNull CardView rootView,
      @NonNull ImageView imageElectricIcon, @NonNull TextView tvElectricName,
      @NonNull TextView tvElectricUse) {
    this.rootView = rootView;
    this.imageElectricIcon = imageElectricIcon;
    this.tvElectricName = tvElectricName;
    this.tvElectricUse = tvElectricUse;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSecuritySelectElectricBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSecuritySelectElectricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation; attachment happens through
    // addView, which needs a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_security_select_electric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSecuritySelectElectricBinding bind(@NonNull View rootView) {
    int id;
    // id always names the view currently being looked up, so a break hands the failing id to the
    // error path.
    missingId: {
      id = R.id.image_electric_icon;
      ImageView imageElectricIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricIcon == null) {
        break missingId;
      }

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      id = R.id.tv_electric_use;
      TextView tvElectricUse = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricUse == null) {
        break missingId;
      }

      // Cast runs only after all three lookups succeed; a non-CardView root throws
      // ClassCastException.
      return new AdapterSecuritySelectElectricBinding((CardView) rootView, imageElectricIcon,
          tvElectricName, tvElectricUse);
    }
    // Example: if tv_electric_use is missing, id is R.id.tv_electric_use and its full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
