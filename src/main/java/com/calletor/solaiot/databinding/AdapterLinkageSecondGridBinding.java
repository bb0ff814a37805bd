/*
 * Binds a grid-cell layout that has an icon, a name text view and a LinearLayout handle on the
 * cell. Both inflate overloads lead into bind, which looks up the icon and then the name by id and
 * reuses the root for the layout handle. Because layoutElectric is the root itself, rootView and
 * layoutElectric name one object, and a change made through either shows on the other.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterLinkageSecondGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageElectricIcon;

  /**
   * The same view as rootView, set from the cast root in bind rather than found among the
   * children.
   */
  @NonNull
  public final LinearLayout layoutElectric;

  @NonNull
  public final TextView tvElectricName;

  public AdapterLinkageSecondGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageElectricIcon, @NonNull LinearLayout layoutElectric,
      @NonNull TextView tvElectricName) {
    this.rootView = rootView;
    this.imageElectricIcon = imageElectricIcon;
    this.layoutElectric = layoutElectric;
    this.tvElectricName = tvElectricName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLinkageSecondGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLinkageSecondGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_linkage_second_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLinkageSecondGridBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.image_electric_icon;
      ImageView imageElectricIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricIcon == null) {
        break missingId;
      }

      // This view is not looked up by id: the root is cast directly, so no null check applies, and
      // a root that is not a LinearLayout throws ClassCastException once the icon has been found.
      LinearLayout layoutElectric = (LinearLayout) rootView;

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      return new AdapterLinkageSecondGridBinding((LinearLayout) rootView, imageElectricIcon,
          layoutElectric, tvElectricName);
    }
    // If the icon lookup fails first, the name view is never searched and id stays
    // R.id.image_electric_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
