/*
 * Wraps a condition row made of a tick image and a command text view under a LinearLayout root.
 * The inflate overloads create the view tree and pass it to bind. bind fetches the image and then
 * the text by id and builds the holder only when both exist; otherwise it throws with the name of
 * the first one that is absent.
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

public final class AdapterLinkageSelectConditionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageTick;

  @NonNull
  public final TextView tvElectricCmd;

  public AdapterLinkageSelectConditionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageTick, @NonNull TextView tvElectricCmd) {
    this.rootView = rootView;
    this.imageTick = imageTick;
    this.tvElectricCmd = tvElectricCmd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLinkageSelectConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLinkageSelectConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only so the root gets matching layout params; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_linkage_select_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLinkageSelectConditionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.image_tick;
      ImageView imageTick = ViewBindings.findChildViewById(rootView, id);
      if (imageTick == null) {
        break missingId;
      }

      // This point is reached only after image_tick was found, so a failure from here on reports
      // tv_electric_cmd.
      id = R.id.tv_electric_cmd;
      TextView tvElectricCmd = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricCmd == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws ClassCastException
      // even when both children are present.
      return new AdapterLinkageSelectConditionBinding((LinearLayout) rootView, imageTick,
          tvElectricCmd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
