/*
 * Keeps a scene electric-list card's CardView root, an icon ImageView and two TextViews for direct
 * access. inflate creates the tree and passes it to bind. bind resolves the three children by id
 * in order and builds the object only once all are found. Otherwise it throws, naming the first
 * missing resource.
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

public final class AdapterSceneElectricListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvElectricUse;

  public AdapterSceneElectricListBinding(@NonNull CardView rootView,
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
  public static AdapterSceneElectricListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row comes back detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSceneElectricListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_scene_electric_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSceneElectricListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If tv_electric_use is the only absent child, the icon and
    // name are found, the break leaves id = R.id.tv_electric_use, and the message names it.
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

      // The cast to CardView comes after the lookups, so a wrong root type surfaces as
      // ClassCastException, not as a missing view.
      return new AdapterSceneElectricListBinding((CardView) rootView, imageElectricIcon,
          tvElectricName, tvElectricUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
