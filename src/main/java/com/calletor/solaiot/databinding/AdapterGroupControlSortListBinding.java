/*
 * Binds a card-shaped list row to typed fields: a CardView root holding an icon image and a name
 * text view. The short inflate overload passes no parent, and the long one inflates and optionally
 * attaches. Both hand the row to bind, which looks up the two children in a fixed order and fails
 * on the first one missing.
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

public final class AdapterGroupControlSortListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageGroupControlIcon;

  @NonNull
  public final TextView tvGroupControlName;

  /**
   * Keeps the passed views unchanged; bind is the path that guarantees they were found.
   */
  public AdapterGroupControlSortListBinding(@NonNull CardView rootView,
      @NonNull ImageView imageGroupControlIcon, @NonNull TextView tvGroupControlName) {
    this.rootView = rootView;
    this.imageGroupControlIcon = imageGroupControlIcon;
    this.tvGroupControlName = tvGroupControlName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGroupControlSortListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroupControlSortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater uses parent only for layout parameters; the
    // explicit addView below does any attaching, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.adapter_group_control_sort_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupControlSortListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.image_group_control_icon;
      ImageView imageGroupControlIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageGroupControlIcon == null) {
        break missingId;
      }

      id = R.id.tv_group_control_name;
      TextView tvGroupControlName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupControlName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a CardView.
      return new AdapterGroupControlSortListBinding((CardView) rootView, imageGroupControlIcon,
          tvGroupControlName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
