/*
 * Inflates or wraps the adapter_camera_search_list layout, whose root is a CardView holding an
 * ImageView, image_electric_icon, and a TextView, tv_camera_id. Both inflate overloads end in
 * bind, which checks the icon first and then the text. If either is missing, bind throws a
 * NullPointerException carrying that view's resource name; otherwise it returns a binding whose
 * fields stay fixed for its lifetime.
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

public final class AdapterCameraSearchListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final TextView tvCameraId;

  public AdapterCameraSearchListBinding(@NonNull CardView rootView,
      @NonNull ImageView imageElectricIcon, @NonNull TextView tvCameraId) {
    this.rootView = rootView;
    this.imageElectricIcon = imageElectricIcon;
    this.tvCameraId = tvCameraId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCameraSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCameraSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false keeps the returned view as the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.adapter_camera_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCameraSearchListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order; if both views are absent, the exception names
    // image_electric_icon, because that lookup breaks first.
    missingId: {
      id = R.id.image_electric_icon;
      ImageView imageElectricIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricIcon == null) {
        break missingId;
      }

      id = R.id.tv_camera_id;
      TextView tvCameraId = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraId == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new AdapterCameraSearchListBinding((CardView) rootView, imageElectricIcon, tvCameraId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
