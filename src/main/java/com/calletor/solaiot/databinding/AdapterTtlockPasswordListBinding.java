/*
 * Gives typed access to the views of the adapter_ttlock_password_list row: a LinearLayout root,
 * image_password and three TextViews. Each inflate overload builds the tree and passes it to bind.
 * bind looks up image_password, tv_describe, tv_invalid and tv_password_name in that order and
 * constructs the binding only when every one is present.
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

public final class AdapterTtlockPasswordListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imagePassword;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvInvalid;

  @NonNull
  public final TextView tvPasswordName;

  /**
   * The parameter order differs from the face and fingerprint rows, with tvInvalid before the name
   * view; bind passes the views in this order.
   */
  public AdapterTtlockPasswordListBinding(@NonNull LinearLayout root,
      @NonNull ImageView imagePassword, @NonNull TextView tvDescribe, @NonNull TextView tvInvalid,
      @NonNull TextView tvPasswordName) {
    this.root = root;
    this.imagePassword = imagePassword;
    this.tvDescribe = tvDescribe;
    this.tvInvalid = tvInvalid;
    this.tvPasswordName = tvPasswordName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterTtlockPasswordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTtlockPasswordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so a parent only shapes layout params. addView below attaches the row
    // when asked; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.adapter_ttlock_password_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTtlockPasswordListBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id to report it.
    int id;
    missingId: {
      id = R.id.image_password;
      ImageView imagePassword = ViewBindings.findChildViewById(rootView, id);
      if (imagePassword == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_invalid;
      TextView tvInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalid == null) {
        break missingId;
      }

      id = R.id.tv_password_name;
      TextView tvPasswordName = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new AdapterTtlockPasswordListBinding((LinearLayout) rootView, imagePassword,
          tvDescribe, tvInvalid, tvPasswordName);
    }
    // If tv_invalid is missing, id was set to R.id.tv_invalid before the break, so the exception
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
