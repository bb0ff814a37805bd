/*
 * Binds a tip screen with a LinearLayout root, a connect button, a next button, a tip TextView and
 * an included toolbar. inflate builds the tree without attaching it, optionally adds it to a
 * parent, then calls bind. bind resolves the four children in the order btn_connect, btn_next,
 * title, tv_tip and throws on the first one absent. Each field is assigned once in the constructor
 * and holds a reference into that single tree.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityApAddCameraCompatibleTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConnect;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvTip;

  public ActivityApAddCameraCompatibleTipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConnect, @NonNull AppCompatButton btnNext,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnNext = btnNext;
    this.title = title;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApAddCameraCompatibleTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApAddCameraCompatibleTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root. That matters
    // because bind casts that same view to LinearLayout.
    View root = inflater.inflate(R.layout.activity_ap_add_camera_compatible_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApAddCameraCompatibleTipBinding bind(@NonNull View rootView) {
    int id;
    // On each failed lookup the code leaves this block with id still holding the id just tried.
    // For example, if both buttons resolve but title does not, the thrown message names title and
    // tv_tip is never searched.
    missingId: {
      id = R.id.btn_connect;
      AppCompatButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar is bound through its own binding class, which applies the same missing-view
      // check to the toolbar's children.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityApAddCameraCompatibleTipBinding((LinearLayout) rootView, btnConnect,
          btnNext, binding_title, tvTip);
    }
    // The resource name is looked up only on this failure path, so successful binds pay no cost
    // for building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
