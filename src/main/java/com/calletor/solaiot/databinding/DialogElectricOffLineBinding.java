/*
 * Gives typed access to the dialog_electric_off_line layout: a CardView root with an ImageView and
 * three TextViews, tvElectricOfflineTip, tvHyperlink and tvMoreHelp. Both inflate overloads
 * inflate the layout and pass the root to bind, which can also be used on an already inflated
 * view. bind checks each id in turn and creates the binding only when all four children exist, so
 * the final fields are never null.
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

public final class DialogElectricOffLineBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageElectric;

  @NonNull
  public final TextView tvElectricOfflineTip;

  @NonNull
  public final TextView tvHyperlink;

  @NonNull
  public final TextView tvMoreHelp;

  public DialogElectricOffLineBinding(@NonNull CardView rootView, @NonNull ImageView imageElectric,
      @NonNull TextView tvElectricOfflineTip, @NonNull TextView tvHyperlink,
      @NonNull TextView tvMoreHelp) {
    this.rootView = rootView;
    this.imageElectric = imageElectric;
    this.tvElectricOfflineTip = tvElectricOfflineTip;
    this.tvHyperlink = tvHyperlink;
    this.tvMoreHelp = tvMoreHelp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogElectricOffLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogElectricOffLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root proper layout params without attaching
    // it. Attachment then happens by addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_electric_off_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogElectricOffLineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, tip, hyperlink, more help, and id tracks the current one. If tv_hyperlink
    // is absent, the first two succeed and the break leaves id at R.id.tv_hyperlink, so the
    // exception names tv_hyperlink even if tv_more_help is missing too.
    missingId: {
      id = R.id.image_electric;
      ImageView imageElectric = ViewBindings.findChildViewById(rootView, id);
      if (imageElectric == null) {
        break missingId;
      }

      id = R.id.tv_electric_offline_tip;
      TextView tvElectricOfflineTip = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricOfflineTip == null) {
        break missingId;
      }

      id = R.id.tv_hyperlink;
      TextView tvHyperlink = ViewBindings.findChildViewById(rootView, id);
      if (tvHyperlink == null) {
        break missingId;
      }

      id = R.id.tv_more_help;
      TextView tvMoreHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreHelp == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView and throws ClassCastException if it is
      // not.
      return new DialogElectricOffLineBinding((CardView) rootView, imageElectric,
          tvElectricOfflineTip, tvHyperlink, tvMoreHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
