/*
 * Wraps the adapter_family_transfer_list layout as a holder of its LinearLayout root, one
 * ImageView and two TextViews. The two inflate overloads create the view tree and defer to bind,
 * which checks three ids in turn and either builds the holder or throws with the first missing
 * id's resource name. getRoot hands back the same root instance on every call.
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

public final class AdapterFamilyTransferListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageFamilyMember;

  @NonNull
  public final TextView tvFamilyMemberName;

  @NonNull
  public final TextView tvRoleType;

  /**
   * Stores the given views as they are and performs no lookups or checks, so direct callers must
   * pass views from one tree.
   */
  public AdapterFamilyTransferListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageFamilyMember, @NonNull TextView tvFamilyMemberName,
      @NonNull TextView tvRoleType) {
    this.rootView = rootView;
    this.imageFamilyMember = imageFamilyMember;
    this.tvFamilyMemberName = tvFamilyMemberName;
    this.tvRoleType = tvRoleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFamilyTransferListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFamilyTransferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_family_transfer_list, parent, false);
    // The root is attached by hand after inflation so the returned binding wraps the layout's own
    // root; this needs parent non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFamilyTransferListBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.image_family_member;
      // findChildViewById returns null when no view with this id exists under rootView, which
      // sends control to the error path with id still set.
      ImageView imageFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (imageFamilyMember == null) {
        break missingId;
      }

      id = R.id.tv_family_member_name;
      TextView tvFamilyMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyMemberName == null) {
        break missingId;
      }

      id = R.id.tv_role_type;
      TextView tvRoleType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleType == null) {
        break missingId;
      }

      return new AdapterFamilyTransferListBinding((LinearLayout) rootView, imageFamilyMember,
          tvFamilyMemberName, tvRoleType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
