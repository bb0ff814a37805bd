/*
 * Binds the set-network screen: a button, two EditText inputs, an image and the included toolbar
 * under a LinearLayout root. Callers either inflate the layout or pass an existing root to bind.
 * bind finds each required child by ID in turn and builds the binding only when every one exists.
 * Otherwise it throws with the resource name of the first missing ID.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.calletor.solaiot.R;

public final class ActivitySetNetworkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final IncludeToolbarLayoutBinding toolbar;

  public ActivitySetNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton button, @NonNull EditText firstInput, @NonNull EditText secondInput,
      @NonNull ImageView imageView, @NonNull IncludeToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.imageView = imageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      AppCompatButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // Field names need not match IDs: firstInput comes from first_input, and imageView from
      // image_view_network.
      id = R.id.first_input;
      EditText firstInput = rootView.findViewById(id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.second_input;
      EditText secondInput = rootView.findViewById(id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.image_view_network;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      // The toolbar is looked up by the title ID and bound as an included layout, so the field is
      // a nested binding rather than a plain view.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_toolbar = IncludeToolbarLayoutBinding.bind(toolbar);

      return new ActivitySetNetworkBinding((LinearLayout) rootView, button, firstInput, secondInput,
          imageView, binding_toolbar);
    }
    // getResourceName turns id into its package:type/name form, so a missing second input is
    // reported by the name second_input rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
