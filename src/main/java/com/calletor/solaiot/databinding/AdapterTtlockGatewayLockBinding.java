/*
 * Gives typed access to the views of the adapter_ttlock_gateway_lock row: a LinearLayout root,
 * image_lock, tv_lock_name and tv_lock_signal_intensity. Either inflate overload builds the tree
 * and passes it to bind. bind looks up the three children in order and builds the binding only
 * when all are present.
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

public final class AdapterTtlockGatewayLockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imageLock;

  @NonNull
  public final TextView tvLockName;

  @NonNull
  public final TextView tvLockSignalIntensity;

  /**
   * Every argument is expected non-null; bind supplies them only after checking each lookup.
   */
  public AdapterTtlockGatewayLockBinding(@NonNull LinearLayout root, @NonNull ImageView imageLock,
      @NonNull TextView tvLockName, @NonNull TextView tvLockSignalIntensity) {
    this.root = root;
    this.imageLock = imageLock;
    this.tvLockName = tvLockName;
    this.tvLockSignalIntensity = tvLockSignalIntensity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterTtlockGatewayLockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTtlockGatewayLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the parent only supplies layout params. The row is added below when
    // asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_ttlock_gateway_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTtlockGatewayLockBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id to report it.
    int id;
    missingId: {
      id = R.id.image_lock;
      ImageView imageLock = ViewBindings.findChildViewById(rootView, id);
      if (imageLock == null) {
        break missingId;
      }

      id = R.id.tv_lock_name;
      TextView tvLockName = ViewBindings.findChildViewById(rootView, id);
      if (tvLockName == null) {
        break missingId;
      }

      id = R.id.tv_lock_signal_intensity;
      TextView tvLockSignalIntensity = ViewBindings.findChildViewById(rootView, id);
      if (tvLockSignalIntensity == null) {
        break missingId;
      }

      return new AdapterTtlockGatewayLockBinding((LinearLayout) rootView, imageLock, tvLockName,
          tvLockSignalIntensity);
    }
    // For example, if image_lock and tv_lock_name exist but tv_lock_signal_intensity does not, id
    // ends as R.id.tv_lock_signal_intensity and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
