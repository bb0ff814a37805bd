/*
 * Binds a card row to typed fields: a CardView root holding an icon image and two text views under
 * the name and use ids. The inflate overloads inflate the layout and pass it to bind. bind looks
 * up the three children once and either returns a full binding or throws.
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

public final class AdapterLinkageElectricListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvElectricUse;

  /**
   * Stores the four views as given; bind supplies them only after every lookup returned non-null.
   */
  public AdapterLinkageElectricListBinding(@NonNull CardView rootView,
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
  public static AdapterLinkageElectricListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLinkageElectricListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent shapes only layout parameters; attaching is left to the
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_linkage_electric_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLinkageElectricListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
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

      // Last lookup: when it fails, id already holds tv_electric_use, so the message names it even
      // though the earlier lookups succeeded.
      id = R.id.tv_electric_use;
      TextView tvElectricUse = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricUse == null) {
        break missingId;
      }

      // The root must be a CardView or the cast throws ClassCastException.
      return new AdapterLinkageElectricListBinding((CardView) rootView, imageElectricIcon,
          tvElectricName, tvElectricUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
