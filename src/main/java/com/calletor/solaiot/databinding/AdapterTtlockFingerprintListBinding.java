/*
 * Gives typed access to the views of the adapter_ttlock_fingerprint_list row: a LinearLayout root,
 * an ImageView and three TextViews. Each inflate overload builds the tree and hands it to bind.
 * bind resolves image_fingerprint, tv_describe, tv_fingerprint_name and tv_invalid in that order
 * and returns a binding only if all of them exist.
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

public final class AdapterTtlockFingerprintListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imageFingerprint;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvFingerprintName;

  @NonNull
  public final TextView tvInvalid;

  /**
   * Fields are final and set once; bind passes the views in only after each lookup returned one.
   */
  public AdapterTtlockFingerprintListBinding(@NonNull LinearLayout root,
      @NonNull ImageView imageFingerprint, @NonNull TextView tvDescribe,
      @NonNull TextView tvFingerprintName, @NonNull TextView tvInvalid) {
    this.root = root;
    this.imageFingerprint = imageFingerprint;
    this.tvDescribe = tvDescribe;
    this.tvFingerprintName = tvFingerprintName;
    this.tvInvalid = tvInvalid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterTtlockFingerprintListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root carries no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTtlockFingerprintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so the parent, if any, only shapes layout params. The row joins the
    // parent below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_ttlock_fingerprint_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTtlockFingerprintListBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id to report it.
    int id;
    missingId: {
      id = R.id.image_fingerprint;
      ImageView imageFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (imageFingerprint == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_fingerprint_name;
      TextView tvFingerprintName = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerprintName == null) {
        break missingId;
      }

      id = R.id.tv_invalid;
      TextView tvInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalid == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's top view is not a
      // LinearLayout.
      return new AdapterTtlockFingerprintListBinding((LinearLayout) rootView, imageFingerprint,
          tvDescribe, tvFingerprintName, tvInvalid);
    }
    // id holds the last lookup tried, which is the missing one; getResourceName turns it into a
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
