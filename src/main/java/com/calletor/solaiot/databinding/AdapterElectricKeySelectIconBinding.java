/*
 * Binds the row layout adapter_electric_key_select_icon, which has a LinearLayout root, to typed
 * fields for three views inside it: an icon image, a FrameLayout that contains it, and a name
 * text. inflate builds the tree and passes the root to bind, which can also be used alone on a
 * tree inflated elsewhere. bind resolves each id in order and returns an instance only when all
 * three are found. A missing view ends in an exception naming its id.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterElectricKeySelectIconBinding implements ViewBinding {
  /**
   * Row root; bind searches for the three other fields beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageElectricKeyIcon;

  @NonNull
  public final FrameLayout layoutElectricKeyIcon;

  @NonNull
  public final TextView tvElectricKeyName;

  public AdapterElectricKeySelectIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageElectricKeyIcon, @NonNull FrameLayout layoutElectricKeyIcon,
      @NonNull TextView tvElectricKeyName) {
    this.rootView = rootView;
    this.imageElectricKeyIcon = imageElectricKeyIcon;
    this.layoutElectricKeyIcon = layoutElectricKeyIcon;
    this.tvElectricKeyName = tvElectricKeyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterElectricKeySelectIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterElectricKeySelectIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params because attachToRoot is false; this keeps
    // the returned view the row that bind expects, and addView attaches it when asked.
    View root = inflater.inflate(R.layout.adapter_electric_key_select_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterElectricKeySelectIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Checked first, so if this id and a later one are both absent, the message names
      // image_electric_key_icon.
      id = R.id.image_electric_key_icon;
      ImageView imageElectricKeyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricKeyIcon == null) {
        break missingId;
      }

      id = R.id.layout_electric_key_icon;
      // findChildViewById is generic, so a view with this id that is not a FrameLayout throws
      // ClassCastException on assignment rather than returning null.
      FrameLayout layoutElectricKeyIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricKeyIcon == null) {
        break missingId;
      }

      id = R.id.tv_electric_key_name;
      TextView tvElectricKeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricKeyName == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast requires the layout's outermost element to be a
      // LinearLayout.
      return new AdapterElectricKeySelectIconBinding((LinearLayout) rootView, imageElectricKeyIcon,
          layoutElectricKeyIcon, tvElectricKeyName);
    }
    // id still refers to the view that was not found; getResourceName converts it to a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
