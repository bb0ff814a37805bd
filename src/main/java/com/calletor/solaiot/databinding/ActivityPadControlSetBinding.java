/*
 * Binds the activity_pad_control_set layout, a LinearLayout root with a CardView and an included
 * toolbar. inflate creates the tree and hands it to bind. bind looks up the card and then the
 * toolbar, and returns both in one holder or throws an exception naming whichever id was missing
 * first.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityPadControlSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView layoutDeleteDevice;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityPadControlSetBinding(@NonNull LinearLayout rootView,
      @NonNull CardView layoutDeleteDevice, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.layoutDeleteDevice = layoutDeleteDevice;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPadControlSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPadControlSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only lends layout parameters. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_pad_control_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPadControlSetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The card is checked first, so if both it and the toolbar are absent, the message names
      // layout_delete_device.
      id = R.id.layout_delete_device;
      CardView layoutDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteDevice == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityPadControlSetBinding((LinearLayout) rootView, layoutDeleteDevice,
          binding_title);
    }
    // getResourceName runs only on this failure path. It turns the id saved before the break into
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
