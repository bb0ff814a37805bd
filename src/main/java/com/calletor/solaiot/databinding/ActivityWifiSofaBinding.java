/*
 * Binds the views of the activity_wifi_sofa layout to typed, non-null fields, with the same flow
 * as the smart-switch binding. inflate builds the root detached, optionally adds it to a parent
 * and then calls bind. bind looks up fourteen children by id and either constructs the binding or
 * throws a NullPointerException naming the first missing id.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityWifiSofaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final ImageView imageHip;

  @NonNull
  public final ImageView imageNeck;

  @NonNull
  public final ImageView imageShake;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView massageArea;

  /**
   * This is the nested binding of the included toolbar, built in bind from the child with id
   * title, not a raw View.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvHip;

  @NonNull
  public final TextView tvNeck;

  @NonNull
  public final TextView tvShake;

  @NonNull
  public final TextView tvShrink;

  public ActivityWifiSofaBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBack,
      @NonNull ImageView imageElectricIcon, @NonNull ImageView imageHip,
      @NonNull ImageView imageNeck, @NonNull ImageView imageShake,
      @NonNull LinearLayout layoutContent, @NonNull TextView massageArea,
      @NonNull IncludeToolbarMoreLayoutBinding title, @NonNull TextView tvBack,
      @NonNull TextView tvExpand, @NonNull TextView tvHip, @NonNull TextView tvNeck,
      @NonNull TextView tvShake, @NonNull TextView tvShrink) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageElectricIcon = imageElectricIcon;
    this.imageHip = imageHip;
    this.imageNeck = imageNeck;
    this.imageShake = imageShake;
    this.layoutContent = layoutContent;
    this.massageArea = massageArea;
    this.title = title;
    this.tvBack = tvBack;
    this.tvExpand = tvExpand;
    this.tvHip = tvHip;
    this.tvNeck = tvNeck;
    this.tvShake = tvShake;
    this.tvShrink = tvShrink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiSofaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiSofaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflated root is returned rather than the parent, while the
    // parent still supplies the root's layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_wifi_sofa, parent, false);
    // A non-null parent is required on this branch, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each required id in field order. If both image_neck and
   * tv_hip are missing, image_neck is reported because it is looked up first.
   */
  @NonNull
  public static ActivityWifiSofaBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_electric_icon;
      ImageView imageElectricIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricIcon == null) {
        break missingId;
      }

      id = R.id.image_hip;
      ImageView imageHip = ViewBindings.findChildViewById(rootView, id);
      if (imageHip == null) {
        break missingId;
      }

      id = R.id.image_neck;
      ImageView imageNeck = ViewBindings.findChildViewById(rootView, id);
      if (imageNeck == null) {
        break missingId;
      }

      id = R.id.image_shake;
      ImageView imageShake = ViewBindings.findChildViewById(rootView, id);
      if (imageShake == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.massage_area;
      TextView massageArea = ViewBindings.findChildViewById(rootView, id);
      if (massageArea == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Built before the six remaining TextView lookups, so a later miss still throws even though
      // this nested binding was already created.
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_hip;
      TextView tvHip = ViewBindings.findChildViewById(rootView, id);
      if (tvHip == null) {
        break missingId;
      }

      id = R.id.tv_neck;
      TextView tvNeck = ViewBindings.findChildViewById(rootView, id);
      if (tvNeck == null) {
        break missingId;
      }

      id = R.id.tv_shake;
      TextView tvShake = ViewBindings.findChildViewById(rootView, id);
      if (tvShake == null) {
        break missingId;
      }

      id = R.id.tv_shrink;
      TextView tvShrink = ViewBindings.findChildViewById(rootView, id);
      if (tvShrink == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all fourteen lookups succeed, so a root of another
      // type fails with ClassCastException.
      return new ActivityWifiSofaBinding((LinearLayout) rootView, imageBack, imageElectricIcon,
          imageHip, imageNeck, imageShake, layoutContent, massageArea, binding_title, tvBack,
          tvExpand, tvHip, tvNeck, tvShake, tvShrink);
    }
    // Converts the integer id of the first missing view into its package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
