/*
 * Inflates or wraps the adapter_family_member_list layout and returns one holder with its
 * ConstraintLayout root, one ImageView and two TextViews. Both inflate overloads end in bind,
 * which looks up each child id in a fixed order and either builds the holder or throws, naming the
 * first id it could not find. The holder keeps only these four final references, so each instance
 * stays tied to the single view tree it was bound from.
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

public final class AdapterFamilyMemberListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageFamilyMember;

  @NonNull
  public final TextView tvFamilyMemberName;

  @NonNull
  public final TextView tvRoleType;

  public AdapterFamilyMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageFamilyMember, @NonNull TextView tvFamilyMemberName,
      @NonNull TextView tvRoleType) {
    this.rootView = rootView;
    this.imageFamilyMember = imageFamilyMember;
    this.tvFamilyMemberName = tvFamilyMemberName;
    this.tvRoleType = tvRoleType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFamilyMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFamilyMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns the parent rather
    // than the inflated root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.adapter_family_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFamilyMemberListBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.image_family_member;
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

      // The cast means bind accepts only a ConstraintLayout root; any other root type ends in a
      // ClassCastException here.
      return new AdapterFamilyMemberListBinding((ConstraintLayout) rootView, imageFamilyMember,
          tvFamilyMemberName, tvRoleType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
