/*
 * Gives typed access to the views of the adapter_ttlock_face_list row: a LinearLayout root, an
 * ImageView and three TextViews. Both inflate overloads create the tree and delegate to bind,
 * which is also the entry point for a row that is already inflated. bind checks each child by id
 * before building the binding.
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

public final class AdapterTtlockFaceListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imageFace;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvFaceName;

  @NonNull
  public final TextView tvInvalid;

  /**
   * Expects views that were already located; bind reaches here only when all four lookups returned
   * a view.
   */
  public AdapterTtlockFaceListBinding(@NonNull LinearLayout root, @NonNull ImageView imageFace,
      @NonNull TextView tvDescribe, @NonNull TextView tvFaceName, @NonNull TextView tvInvalid) {
    this.root = root;
    this.imageFace = imageFace;
    this.tvDescribe = tvDescribe;
    this.tvFaceName = tvFaceName;
    this.tvInvalid = tvInvalid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterTtlockFaceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTtlockFaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so a supplied parent still sets layout params. The row is then added to
    // the parent only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_ttlock_face_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTtlockFaceListBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id to report it.
    int id;
    missingId: {
      id = R.id.image_face;
      ImageView imageFace = ViewBindings.findChildViewById(rootView, id);
      if (imageFace == null) {
        break missingId;
      }

      // tv_describe and tv_invalid share ids with the card, fingerprint and password rows, but
      // findChildViewById searches only inside this rootView.
      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_face_name;
      TextView tvFaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceName == null) {
        break missingId;
      }

      id = R.id.tv_invalid;
      TextView tvInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalid == null) {
        break missingId;
      }

      return new AdapterTtlockFaceListBinding((LinearLayout) rootView, imageFace, tvDescribe,
          tvFaceName, tvInvalid);
    }
    // If tv_face_name alone is missing, id was set to R.id.tv_face_name just before the break, so
    // that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
