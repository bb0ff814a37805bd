/*
 * Wraps the view_door_lock layout, whose LinearLayout root holds two TextViews, tv_ind and
 * tv_item. bind looks up both and builds the binding only when each one exists.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ViewDoorLockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvInd;

  @NonNull
  public final TextView tvItem;

  /**
   * Fields are set straight from the arguments; bind is the path that ensures both came from the
   * layout.
   */
  public ViewDoorLockBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInd,
      @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvInd = tvInd;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDoorLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDoorLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the LinearLayout root, not the parent. A
    // non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.view_door_lock, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDoorLockBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_ind;
      TextView tvInd = ViewBindings.findChildViewById(rootView, id);
      if (tvInd == null) {
        break missingId;
      }

      // Reached only if tv_ind was found. If tv_item is then missing, id is R.id.tv_item and the
      // message names tv_item.
      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the given root is of another
      // type.
      return new ViewDoorLockBinding((LinearLayout) rootView, tvInd, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
