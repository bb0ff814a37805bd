/*
 * Gives typed access to the activity_camera_set_network layout. inflate builds the view tree and
 * passes it to bind, which looks up a button, a name field, a password field, an image and the
 * included toolbar, then hands them to the constructor. bind either returns an instance with all
 * five fields filled or throws, naming the first ID it could not find.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityCameraSetNetworkBinding implements ViewBinding {
@NonNull
public final LinearLayout root;

@NonNull
public final AppCompatButton btnNext;

/**
 * This field is typed as TextView, not EditText, so bind accepts any TextView under
 * edit_wifi_name. Only the password field is typed as EditText.
 */
@NonNull
public final TextView editWifiName;

@NonNull
public final EditText editWifiPassword;

@NonNull
public final ImageView imageWifiSwitch;

@NonNull
public final IncludeToolbarLayoutBinding title;

public ActivityCameraSetNetworkBinding(@NonNull LinearLayout root,
    @NonNull AppCompatButton btnNext, @NonNull TextView editWifiName,
    @NonNull EditText editWifiPassword, @NonNull ImageView imageWifiSwitch,
    @NonNull IncludeToolbarLayoutBinding title) {
  this.root = root;
  this.btnNext = btnNext;
  this.editWifiName = editWifiName;
  this.editWifiPassword = editWifiPassword;
  this.imageWifiSwitch = imageWifiSwitch;
  this.title = title;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return root;
}

@NonNull
public static ActivityCameraSetNetworkBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityCameraSetNetworkBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates without attaching, then adds the view only when attachToParent is true. In that case
  // parent must be non-null.
  View root = inflater.inflate(R.layout.activity_camera_set_network, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityCameraSetNetworkBinding bind(@NonNull View rootView) {
  int id;
  // Each lookup assigns id first, so a break leaves id holding the failed ID for the message
  // below. Lookups run in a fixed order, so a layout missing both btn_next and title reports
  // btn_next.
  missingId: {
    id = R.id.btn_next;
    AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
    if (btnNext == null) {
      break missingId;
    }

    id = R.id.edit_wifi_name;
    TextView editWifiName = ViewBindings.findChildViewById(rootView, id);
    if (editWifiName == null) {
      break missingId;
    }

    id = R.id.edit_wifi_password;
    EditText editWifiPassword = ViewBindings.findChildViewById(rootView, id);
    if (editWifiPassword == null) {
      break missingId;
    }

    id = R.id.image_wifi_switch;
    ImageView imageWifiSwitch = ViewBindings.findChildViewById(rootView, id);
    if (imageWifiSwitch == null) {
      break missingId;
    }

    id = R.id.title;
    View title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      break missingId;
    }
    // Runs only after title was found. The nested binding resolves the toolbar's own children from
    // that view.
    IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

    return new ActivityCameraSetNetworkBinding((LinearLayout) rootView, btnNext, editWifiName,
        editWifiPassword, imageWifiSwitch, binding_title);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
