/*
 * Binds the activity_tu_ya_set_network layout, which holds two text inputs, an image, a button and
 * the included toolbar. inflate builds the tree and hands it to bind, which resolves each view by
 * id in a fixed order and passes them all to the constructor. The first missing view stops binding
 * with a NullPointerException that names its id, and the root must be a LinearLayout because bind
 * casts it.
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
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityTuYaSetNetworkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * The EditText itself is exposed, so callers read and write its text directly; the binding holds
   * no copy of the input.
   */
  @NonNull
  public final EditText editWifiName;

  @NonNull
  public final EditText editWifiPassword;

  @NonNull
  public final ImageView imageWifiSwitch;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Stores the views without checking them, so instances made here rather than through bind depend
   * on the caller for non-null views.
   */
  public ActivityTuYaSetNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull EditText editWifiName,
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
  public static ActivityTuYaSetNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuYaSetNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while attach stays false sizes the root from the parent's layout params
    // and still returns the root itself, which bind requires.
    View root = inflater.inflate(R.layout.activity_tu_ya_set_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuYaSetNetworkBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the error path knows which id failed.
    int id;
    // A failed lookup breaks out of this labeled block, bypassing the return and reaching the
    // exception below.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_wifi_name;
      EditText editWifiName = ViewBindings.findChildViewById(rootView, id);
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
      // Found as a plain View, then wrapped by IncludeToolbarLayoutBinding.bind, which resolves
      // the toolbar's own children.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Reached only when all five lookups succeed; the cast requires a LinearLayout root.
      return new ActivityTuYaSetNetworkBinding((LinearLayout) rootView, btnNext, editWifiName,
          editWifiPassword, imageWifiSwitch, binding_title);
    }
    // For example, if edit_wifi_password is absent, id still holds that id here and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
