/*
 * Gives typed access to the views of the activity_air_mini_set_network layout: a button, a text
 * view, an edit text, an image and the included toolbar. inflate builds the tree from that layout
 * and passes its root to bind. bind finds each child by id, binds the toolbar through
 * IncludeToolbarLayoutBinding, and builds an instance whose fields are all final. A missing view
 * makes bind throw with that view's resource name.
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

public final class ActivityAirMiniSetNetworkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * This is typed TextView, both here and in its lookup, so code using it gets only TextView
   * methods without a cast.
   */
  @NonNull
  public final TextView editWifiName;

  @NonNull
  public final EditText editWifiPassword;

  @NonNull
  public final ImageView imageWifiSwitch;

  /**
   * This holds the toolbar's own binding, not the included view itself.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityAirMiniSetNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull TextView editWifiName,
      @NonNull EditText editWifiPassword, @NonNull ImageView imageWifiSwitch,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editWifiName = editWifiName;
    this.editWifiPassword = editWifiPassword;
    this.imageWifiSwitch = imageWifiSwitch;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirMiniSetNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirMiniSetNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than the parent. Attaching happens by
    // hand so that bind always receives that root.
    View root = inflater.inflate(R.layout.activity_air_mini_set_network, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirMiniSetNetworkBinding bind(@NonNull View rootView) {
    // Any view that is not found leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so if both btn_next and title are missing, the error reports
      // btn_next.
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
      // The nested bind can still throw for views missing inside the toolbar layout.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown here.
      return new ActivityAirMiniSetNetworkBinding((LinearLayout) rootView, btnNext, editWifiName,
          editWifiPassword, imageWifiSwitch, binding_title);
    }
    // This is reached only through a break, and id then holds the id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
