/*
 * Binds a family invitation row to typed fields: a LinearLayout root with an image, two CardView
 * children under the agree and refuse ids, and a family name text view. bind resolves these four
 * children by id in a fixed order and builds the binding only when all are found. Both inflate
 * overloads route through it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterInviteFamilyListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageFamilyManage;

  @NonNull
  public final CardView layoutAgree;

  @NonNull
  public final CardView layoutRefuse;

  @NonNull
  public final TextView tvFamilyName;

  public AdapterInviteFamilyListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageFamilyManage, @NonNull CardView layoutAgree,
      @NonNull CardView layoutRefuse, @NonNull TextView tvFamilyName) {
    this.rootView = rootView;
    this.imageFamilyManage = imageFamilyManage;
    this.layoutAgree = layoutAgree;
    this.layoutRefuse = layoutRefuse;
    this.tvFamilyName = tvFamilyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterInviteFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterInviteFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only lends layout parameters; the explicit addView
    // below attaches, and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_invite_family_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterInviteFamilyListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.image_family_manage;
      ImageView imageFamilyManage = ViewBindings.findChildViewById(rootView, id);
      if (imageFamilyManage == null) {
        break missingId;
      }

      id = R.id.layout_agree;
      // Declared as CardView, so a view with this id of another type throws ClassCastException
      // instead of the missing-view error.
      CardView layoutAgree = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgree == null) {
        break missingId;
      }

      id = R.id.layout_refuse;
      CardView layoutRefuse = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefuse == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      return new AdapterInviteFamilyListBinding((LinearLayout) rootView, imageFamilyManage,
          layoutAgree, layoutRefuse, tvFamilyName);
    }
    // Reached only by a break; for example, with image_family_manage and layout_agree found but
    // layout_refuse missing, id is layout_refuse and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
