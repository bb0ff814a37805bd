/*
 * Connects the activity_family_member_info layout to typed fields: an image, name, phone, role and
 * join-time text views, two action areas, and the shared toolbar. The inflate overloads build the
 * tree, attach it only on request, and then call bind. bind looks up the eleven children in field
 * order and fails on the first one it cannot find. The title child is not stored as a plain view:
 * it is wrapped by IncludeToolbarLayoutBinding.bind, so the toolbar's inner views are reached
 * through title. The root must be a LinearLayout because bind casts it.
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

public final class ActivityFamilyMemberInfoBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot; the rest of this binding's views sit below it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageArrowLeft;

  @NonNull
  public final ImageView imageFamilyMember;

  @NonNull
  public final ImageView imageModify;

  @NonNull
  public final LinearLayout layoutModifyLimit;

  /**
   * Typed as CardView, so the layout element with id layout_move_family must be a CardView or a
   * subclass of it.
   */
  @NonNull
  public final CardView layoutMoveFamily;

  /**
   * A nested binding rather than a View: the title element is bound as a whole, and its own
   * children are read through this object's fields.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvFamilyMemberName;

  @NonNull
  public final TextView tvFamilyMemberPhone;

  @NonNull
  public final TextView tvJoinFamily;

  @NonNull
  public final TextView tvJoinFamilyTime;

  @NonNull
  public final TextView tvRoleType;

  /**
   * Does no checks of its own; bind only calls it after every child has been found, and that is
   * what guarantees the non-null fields.
   */
  public ActivityFamilyMemberInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageArrowLeft, @NonNull ImageView imageFamilyMember,
      @NonNull ImageView imageModify, @NonNull LinearLayout layoutModifyLimit,
      @NonNull CardView layoutMoveFamily, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvFamilyMemberName, @NonNull TextView tvFamilyMemberPhone,
      @NonNull TextView tvJoinFamily, @NonNull TextView tvJoinFamilyTime,
      @NonNull TextView tvRoleType) {
    this.rootView = rootView;
    this.imageArrowLeft = imageArrowLeft;
    this.imageFamilyMember = imageFamilyMember;
    this.imageModify = imageModify;
    this.layoutModifyLimit = layoutModifyLimit;
    this.layoutMoveFamily = layoutMoveFamily;
    this.title = title;
    this.tvFamilyMemberName = tvFamilyMemberName;
    this.tvFamilyMemberPhone = tvFamilyMemberPhone;
    this.tvJoinFamily = tvJoinFamily;
    this.tvJoinFamilyTime = tvJoinFamilyTime;
    this.tvRoleType = tvRoleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the next step so that bind
    // always gets the inflated root.
    View root = inflater.inflate(R.layout.activity_family_member_info, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyMemberInfoBinding bind(@NonNull View rootView) {
    // Each missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.image_arrow_left;
      // Looks the id up among rootView's descendants; a null result stops binding at this view.
      ImageView imageArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowLeft == null) {
        break missingId;
      }

      id = R.id.image_family_member;
      ImageView imageFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (imageFamilyMember == null) {
        break missingId;
      }

      id = R.id.image_modify;
      ImageView imageModify = ViewBindings.findChildViewById(rootView, id);
      if (imageModify == null) {
        break missingId;
      }

      id = R.id.layout_modify_limit;
      LinearLayout layoutModifyLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyLimit == null) {
        break missingId;
      }

      id = R.id.layout_move_family;
      CardView layoutMoveFamily = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoveFamily == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View, because its type is decided by the included layout and not by
      // this binding.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs before the text-view lookups, so the title is wrapped before the
      // remaining lookups go on.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_family_member_name;
      TextView tvFamilyMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyMemberName == null) {
        break missingId;
      }

      id = R.id.tv_family_member_phone;
      TextView tvFamilyMemberPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyMemberPhone == null) {
        break missingId;
      }

      id = R.id.tv_join_family;
      TextView tvJoinFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinFamily == null) {
        break missingId;
      }

      id = R.id.tv_join_family_time;
      TextView tvJoinFamilyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinFamilyTime == null) {
        break missingId;
      }

      id = R.id.tv_role_type;
      TextView tvRoleType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleType == null) {
        break missingId;
      }

      // The cast holds only if the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, even though every child was found.
      return new ActivityFamilyMemberInfoBinding((LinearLayout) rootView, imageArrowLeft,
          imageFamilyMember, imageModify, layoutModifyLimit, layoutMoveFamily, binding_title,
          tvFamilyMemberName, tvFamilyMemberPhone, tvJoinFamily, tvJoinFamilyTime, tvRoleType);
    }
    // Only the first missing id in lookup order is reported, e.g.
    // "com.calletor.solaiot:id/tv_role_type", even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
