/*
 * Provides typed access to the views of a dialog layout that holds a close image and a
 * RecyclerView under a LinearLayout root. Both inflate overloads create the layout and pass its
 * root to bind, and a caller can also hand an already inflated root to bind. bind looks up each
 * required child by id and either calls the constructor with the views it found or throws, so an
 * instance that bind returns has both child fields set from that lookup.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class DialogBriroLinCameraRelationLockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RecyclerView recyclerViewBriroLinCameraRelationLock;

  public DialogBriroLinCameraRelationLockBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageClose, @NonNull RecyclerView recyclerViewBriroLinCameraRelationLock) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.recyclerViewBriroLinCameraRelationLock = recyclerViewBriroLinCameraRelationLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBriroLinCameraRelationLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBriroLinCameraRelationLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters from it; attach is false
    // here, and the root is added by hand below only when asked. With attachToParent true and a
    // null parent, addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_tan_ge_camera_relation_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBriroLinCameraRelationLockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.recycler_view_tan_ge_camera_relation_lock;
      RecyclerView recyclerViewBriroLinCameraRelationLock = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBriroLinCameraRelationLock == null) {
        break missingId;
      }

      // The cast requires that the root given to bind be a LinearLayout; any other root type
      // throws ClassCastException here, after both lookups have succeeded.
      return new DialogBriroLinCameraRelationLockBinding((LinearLayout) rootView, imageClose,
          recyclerViewBriroLinCameraRelationLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
