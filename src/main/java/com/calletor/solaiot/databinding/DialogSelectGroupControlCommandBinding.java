/*
 * Binds the dialog_select_group_control_command layout to typed fields: the inflate methods build
 * the view tree and hand its root to bind. bind looks up each of seven required child views by ID
 * in a fixed order, and stops at the first one it cannot find. If all are found, it wraps them
 * with the root in one immutable binding. A missing view ends in a NullPointerException naming
 * that view's resource.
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

/** Dialog select group control command (open/close). */
public final class DialogSelectGroupControlCommandBinding implements ViewBinding {
  /**
   * Top view of the inflated layout and the value getRoot returns; bind fills it by casting, so
   * the layout's root must be a LinearLayout.
   */
  @NonNull public final LinearLayout rootView;

  @NonNull public final ImageView imageAllClose;

  @NonNull public final ImageView imageAllOpen;

  @NonNull public final LinearLayout layoutAllClose;

  @NonNull public final LinearLayout layoutAllOpen;

  @NonNull public final TextView tvCancel;

  @NonNull public final TextView tvGroupControlName;

  @NonNull public final TextView tvSave;

  /**
   * Stores the views without checking them; callers normally go through bind, which has already
   * proved every argument non-null.
   */
  public DialogSelectGroupControlCommandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAllClose, @NonNull ImageView imageAllOpen,
      @NonNull LinearLayout layoutAllClose, @NonNull LinearLayout layoutAllOpen,
      @NonNull TextView tvCancel, @NonNull TextView tvGroupControlName, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.imageAllClose = imageAllClose;
    this.imageAllOpen = imageAllOpen;
    this.layoutAllClose = layoutAllClose;
    this.layoutAllOpen = layoutAllOpen;
    this.tvCancel = tvCancel;
    this.tvGroupControlName = tvGroupControlName;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGroupControlCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root view gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectGroupControlCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the call always returns the layout's own
    // root rather than the parent; the parent is still passed so its layout params apply.
    View root = inflater.inflate(R.layout.dialog_select_group_control_command, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGroupControlCommandBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the ID that failed.
    int id;
    // Each null result breaks out of this block and skips the constructor call, so the code after
    // it runs only when some view is missing.
    missingId: {
      id = R.id.image_all_close;
      ImageView imageAllClose = ViewBindings.findChildViewById(rootView, id);
      if (imageAllClose == null) {
        break missingId;
      }

      id = R.id.image_all_open;
      ImageView imageAllOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageAllOpen == null) {
        break missingId;
      }

      id = R.id.layout_all_close;
      LinearLayout layoutAllClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllClose == null) {
        break missingId;
      }

      id = R.id.layout_all_open;
      LinearLayout layoutAllOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllOpen == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_group_control_name;
      TextView tvGroupControlName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupControlName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, even when
      // all children were found.
      return new DialogSelectGroupControlCommandBinding((LinearLayout) rootView, imageAllClose,
          imageAllOpen, layoutAllClose, layoutAllOpen, tvCancel, tvGroupControlName, tvSave);
    }
    // getResourceName turns the failed ID into the package:type/entry form, so the message ends
    // with something like ":id/tv_save" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
