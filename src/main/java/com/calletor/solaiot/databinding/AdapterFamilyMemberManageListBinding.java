/*
 * Turns the adapter_family_member_manage_list layout into a holder of its CardView root, one
 * ImageView and three TextViews. The inflate overloads inflate the layout and pass its root to
 * bind, which resolves every child id before building the holder, so a returned instance has all
 * four children non-null. If any id is absent, bind throws instead of returning a partial holder.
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

public final class AdapterFamilyMemberManageListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageFamilyMember;

  @NonNull
  public final TextView tvFamilyMemberName;

  @NonNull
  public final TextView tvMoveOutFamily;

  @NonNull
  public final TextView tvRoleType;

  public AdapterFamilyMemberManageListBinding(@NonNull CardView rootView,
      @NonNull ImageView imageFamilyMember, @NonNull TextView tvFamilyMemberName,
      @NonNull TextView tvMoveOutFamily, @NonNull TextView tvRoleType) {
    this.rootView = rootView;
    this.imageFamilyMember = imageFamilyMember;
    this.tvFamilyMemberName = tvFamilyMemberName;
    this.tvMoveOutFamily = tvMoveOutFamily;
    this.tvRoleType = tvRoleType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFamilyMemberManageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFamilyMemberManageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_family_member_manage_list, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check; with false, a given parent only supplies layout params during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFamilyMemberManageListBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Lookups run in the order image, name, move-out, role; if both tv_move_out_family and
    // tv_role_type are absent, the break at tv_move_out_family fires first, so only that id is
    // reported.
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

      id = R.id.tv_move_out_family;
      TextView tvMoveOutFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveOutFamily == null) {
        break missingId;
      }

      id = R.id.tv_role_type;
      TextView tvRoleType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleType == null) {
        break missingId;
      }

      return new AdapterFamilyMemberManageListBinding((CardView) rootView, imageFamilyMember,
          tvFamilyMemberName, tvMoveOutFamily, tvRoleType);
    }
    // getResourceName yields the full package:type/entry name, which is appended to the fixed
    // prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
