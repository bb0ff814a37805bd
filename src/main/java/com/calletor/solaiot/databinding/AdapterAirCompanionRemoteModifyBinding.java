/*
 * Gives a ConstraintLayout-rooted layout typed access to two ImageViews and a TextView. bind walks
 * the three ids in a fixed order inside a labeled block and reuses one id variable, so the first
 * failed lookup breaks out with that id still set. The code after the block then throws instead of
 * returning a holder with a null field. Both inflate overloads funnel into bind, so any holder in
 * use has every field non-null.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterAirCompanionRemoteModifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageEdit;

  @NonNull
  public final TextView tvKeyName;

  public AdapterAirCompanionRemoteModifyBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imageDelete, @NonNull ImageView imageEdit, @NonNull TextView tvKeyName) {
    this.root = root;
    this.imageDelete = imageDelete;
    this.imageEdit = imageEdit;
    this.tvKeyName = tvKeyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterAirCompanionRemoteModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAirCompanionRemoteModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than the parent, which is the
    // view bind needs; the view is attached afterwards only on request.
    View root = inflater.inflate(R.layout.adapter_air_companion_remote_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAirCompanionRemoteModifyBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      // Example: with image_delete present and image_edit absent, id is left as R.id.image_edit
      // and the thrown message names image_edit, while tv_key_name is never looked up.
      id = R.id.image_edit;
      ImageView imageEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageEdit == null) {
        break missingId;
      }

      id = R.id.tv_key_name;
      TextView tvKeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyName == null) {
        break missingId;
      }

      return new AdapterAirCompanionRemoteModifyBinding((ConstraintLayout) rootView, imageDelete,
          imageEdit, tvKeyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
