/*
 * Holds typed references to the views of the adapter_scene_execute_list layout. Both inflate
 * overloads build the layout and pass its root to bind. bind looks up five required children by id
 * and, only if all are present, stores them with the CardView root in final fields. Code that
 * already has an inflated root can call bind directly, and getRoot hands that same root back.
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

public final class AdapterSceneExecuteListBinding implements ViewBinding {
  /**
   * The layout's root, cast to CardView in bind, so getRoot can return it as a card without
   * callers casting.
   */
  @NonNull
  public final CardView rootView;

  /**
   * This and the four fields below hold the children bind found under the matching ids; bind
   * constructs the object only after all five lookups succeed.
   */
  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final TextView tvElectricAction;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvElectricStatus;

  public AdapterSceneExecuteListBinding(@NonNull CardView rootView, @NonNull ImageView imageDelete,
      @NonNull ImageView imageElectricIcon, @NonNull TextView tvElectricAction,
      @NonNull TextView tvElectricName, @NonNull TextView tvElectricStatus) {
    this.rootView = rootView;
    this.imageDelete = imageDelete;
    this.imageElectricIcon = imageElectricIcon;
    this.tvElectricAction = tvElectricAction;
    this.tvElectricName = tvElectricName;
    this.tvElectricStatus = tvElectricStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSceneExecuteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSceneExecuteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the parent only supplies layout params; the real attach
    // is the addView below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_scene_execute_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSceneExecuteListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id into id, so a break leaves id naming the first missing view
    // and skips all later lookups.
    missingId: {
      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.image_electric_icon;
      ImageView imageElectricIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricIcon == null) {
        break missingId;
      }

      id = R.id.tv_electric_action;
      TextView tvElectricAction = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricAction == null) {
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

      // Reached only when all five children exist; a root that is not a CardView throws
      // ClassCastException at this cast.
      return new AdapterSceneExecuteListBinding((CardView) rootView, imageDelete, imageElectricIcon,
          tvElectricAction, tvElectricName, tvElectricStatus);
    }
    // Example: if tv_electric_action is absent, the first two lookups pass, id holds
    // R.id.tv_electric_action, and the message ends with its resource name, such as
    // package:id/tv_electric_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
