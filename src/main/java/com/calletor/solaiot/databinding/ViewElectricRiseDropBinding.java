/*
 * References the CardView root and eight child views of the view_electric_rise_drop layout so
 * callers reach them without searching. Inflation goes through the two inflate overloads, which
 * end in bind. bind resolves each child id in turn and either returns a fully filled instance or
 * throws a NullPointerException naming the first id it could not find. The references are final
 * and set once.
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

public final class ViewElectricRiseDropBinding implements ViewBinding {
  /**
   * The object bind received, cast to CardView; getRoot returns this same reference.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageCollection;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final ImageView imageElectricStatus;

  @NonNull
  public final TextView tvDrop;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvElectricStatus;

  @NonNull
  public final TextView tvElectricUse;

  @NonNull
  public final TextView tvRise;

  public ViewElectricRiseDropBinding(@NonNull CardView rootView,
      @NonNull ImageView imageCollection, @NonNull ImageView imageElectricIcon,
      @NonNull ImageView imageElectricStatus, @NonNull TextView tvDrop,
      @NonNull TextView tvElectricName, @NonNull TextView tvElectricStatus,
      @NonNull TextView tvElectricUse, @NonNull TextView tvRise) {
    this.rootView = rootView;
    this.imageCollection = imageCollection;
    this.imageElectricIcon = imageElectricIcon;
    this.imageElectricStatus = imageElectricStatus;
    this.tvDrop = tvDrop;
    this.tvElectricName = tvElectricName;
    this.tvElectricStatus = tvElectricStatus;
    this.tvElectricUse = tvElectricUse;
    this.tvRise = tvRise;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewElectricRiseDropBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root free for the caller to add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewElectricRiseDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the return value at the layout root; parent, if given, only shapes its
    // LayoutParams. The attach below must have a non-null parent.
    View root = inflater.inflate(R.layout.view_electric_rise_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewElectricRiseDropBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks out with id left at the missing view's id, skipping the
    // constructor call.
    missingId: {
      id = R.id.image_collection;
      ImageView imageCollection = ViewBindings.findChildViewById(rootView, id);
      if (imageCollection == null) {
        break missingId;
      }

      id = R.id.image_electric_icon;
      ImageView imageElectricIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricIcon == null) {
        break missingId;
      }

      id = R.id.image_electric_status;
      ImageView imageElectricStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricStatus == null) {
        break missingId;
      }

      // tv_drop sits fourth in the order; if image_collection and tv_drop were both absent, only
      // image_collection would be reported, since the first break ends the search.
      id = R.id.tv_drop;
      TextView tvDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvDrop == null) {
        break missingId;
      }

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      id = R.id.tv_electric_status;
      TextView tvElectricStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricStatus == null) {
        break missingId;
      }

      id = R.id.tv_electric_use;
      TextView tvElectricUse = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricUse == null) {
        break missingId;
      }

      id = R.id.tv_rise;
      TextView tvRise = ViewBindings.findChildViewById(rootView, id);
      if (tvRise == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast then throws
      // ClassCastException if the root is not a CardView.
      return new ViewElectricRiseDropBinding((CardView) rootView, imageCollection,
          imageElectricIcon, imageElectricStatus, tvDrop,
          tvElectricName, tvElectricStatus, tvElectricUse,
          tvRise);
    }
    // Example: with only tv_rise missing, seven lookups pass and the message names tv_rise's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
