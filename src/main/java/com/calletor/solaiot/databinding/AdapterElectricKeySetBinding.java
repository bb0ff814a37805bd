/*
 * Wraps one inflated adapter_electric_key_set view tree and keeps direct references to its
 * CardView root and ten child views, so callers can reach them without further id lookups. Both
 * inflate overloads finish in bind. bind resolves every child by id in a fixed order and builds an
 * instance only when all ten are present. If a child is missing, bind throws a
 * NullPointerException that names the first absent id, and a root that is not a CardView fails at
 * the cast. The fields are final, so a binding keeps the views it was built with.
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

// View binding for the adapter_electric_key_set layout.
public final class AdapterElectricKeySetBinding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to CardView, and getRoot hands it out with
   * that type.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageArrowKeyIcon;

  @NonNull
  public final ImageView imageArrowKeyName;

  @NonNull
  public final ImageView imageArrowPosition;

  @NonNull
  public final ImageView imageKeyIcon;

  @NonNull
  public final ConstraintLayout layoutKeyName;

  @NonNull
  public final ConstraintLayout layoutModifyIcon;

  @NonNull
  public final ConstraintLayout layoutPosition;

  @NonNull
  public final TextView tvKeyIconName;

  @NonNull
  public final TextView tvKeyName;

  @NonNull
  public final TextView tvPosition;

  /**
   * The constructor only stores the references it is given and checks nothing. bind is the path
   * that first finds all ten views under one root and then calls it.
   */
  public AdapterElectricKeySetBinding(@NonNull CardView rootView,
      @NonNull ImageView imageArrowKeyIcon, @NonNull ImageView imageArrowKeyName,
      @NonNull ImageView imageArrowPosition, @NonNull ImageView imageKeyIcon,
      @NonNull ConstraintLayout layoutKeyName, @NonNull ConstraintLayout layoutModifyIcon,
      @NonNull ConstraintLayout layoutPosition, @NonNull TextView tvKeyIconName,
      @NonNull TextView tvKeyName, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.imageArrowKeyIcon = imageArrowKeyIcon;
    this.imageArrowKeyName = imageArrowKeyName;
    this.imageArrowPosition = imageArrowPosition;
    this.imageKeyIcon = imageKeyIcon;
    this.layoutKeyName = layoutKeyName;
    this.layoutModifyIcon = layoutModifyIcon;
    this.layoutPosition = layoutPosition;
    this.tvKeyIconName = tvKeyIconName;
    this.tvKeyName = tvKeyName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from any
   * container.
   */
  @NonNull
  public static AdapterElectricKeySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterElectricKeySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from that container.
    // attachToRoot stays false, so the only attachment is the explicit addView below.
    View root = inflater.inflate(R.layout.adapter_electric_key_set, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never returns null: either all ten children are found and an instance is returned, or the
   * method throws.
   */
  @NonNull
  public static AdapterElectricKeySetBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that could not be found.
    int id;
    // Each failed lookup breaks out of this block. That skips the constructor call and falls
    // through to the throw, with id still set to the view that was not found.
    missingId: {
      // Lookups run in the same order as the constructor arguments. id is overwritten before each
      // lookup so that it names the current target.
      id = R.id.image_arrow_key_icon;
      ImageView imageArrowKeyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowKeyIcon == null) {
        break missingId;
      }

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

      id = R.id.image_key_icon;
      ImageView imageKeyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageKeyIcon == null) {
        break missingId;
      }

      id = R.id.layout_key_name;
      ConstraintLayout layoutKeyName = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyName == null) {
        break missingId;
      }

      id = R.id.layout_modify_icon;
      ConstraintLayout layoutModifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyIcon == null) {
        break missingId;
      }

      id = R.id.layout_position;
      ConstraintLayout layoutPosition = ViewBindings.findChildViewById(rootView, id);
      if (layoutPosition == null) {
        break missingId;
      }

      id = R.id.tv_key_icon_name;
      TextView tvKeyIconName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyIconName == null) {
        break missingId;
      }

      id = R.id.tv_key_name;
      TextView tvKeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // Reached only after all ten lookups have succeeded. The cast throws ClassCastException if
      // the root is not a CardView.
      return new AdapterElectricKeySetBinding((CardView) rootView, imageArrowKeyIcon,
          imageArrowKeyName, imageArrowPosition, imageKeyIcon, layoutKeyName, layoutModifyIcon,
          layoutPosition, tvKeyIconName, tvKeyName, tvPosition);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry. For
    // example, if the first three views are found but image_key_icon is missing, the message ends
    // in id/image_key_icon and the six later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
