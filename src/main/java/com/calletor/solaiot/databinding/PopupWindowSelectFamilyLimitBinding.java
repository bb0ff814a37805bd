/*
 * Binds the family-role popup: a LinearLayout root with admin and member rows (ConstraintLayouts),
 * matching checkbox images, title and limit texts, a button and a cancel text. inflate builds the
 * tree from R.layout.popup_window_select_family_limit and passes it to bind. bind finds all ten
 * children before it builds the holder. Nothing in this holder tracks which row is selected.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class PopupWindowSelectFamilyLimitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The view with id button must be an AppCompatButton, or assigning the lookup result fails with
   * a ClassCastException.
   */
  @NonNull
  public final AppCompatButton button;

  /**
   * These are plain ImageViews, not CheckBox widgets, so they hold no checked state of their own.
   */
  @NonNull
  public final ImageView checkboxAdmin;

  @NonNull
  public final ImageView checkboxMember;

  @NonNull
  public final ConstraintLayout layoutAdmin;

  @NonNull
  public final ConstraintLayout layoutMember;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvAdminLimit;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMemberLimit;

  /**
   * Five TextViews are passed in a row, in field order. A reordered call still compiles but wires
   * tvCancel or a limit text to the wrong view.
   */
  public PopupWindowSelectFamilyLimitBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton button, @NonNull ImageView checkboxAdmin,
      @NonNull ImageView checkboxMember, @NonNull ConstraintLayout layoutAdmin,
      @NonNull ConstraintLayout layoutMember, @NonNull TextView tvAdmin,
      @NonNull TextView tvAdminLimit, @NonNull TextView tvCancel, @NonNull TextView tvMember,
      @NonNull TextView tvMemberLimit) {
    this.rootView = rootView;
    this.button = button;
    this.checkboxAdmin = checkboxAdmin;
    this.checkboxMember = checkboxMember;
    this.layoutAdmin = layoutAdmin;
    this.layoutMember = layoutMember;
    this.tvAdmin = tvAdmin;
    this.tvAdminLimit = tvAdminLimit;
    this.tvCancel = tvCancel;
    this.tvMember = tvMember;
    this.tvMemberLimit = tvMemberLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowSelectFamilyLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowSelectFamilyLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is attached afterwards, and only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.popup_window_select_family_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowSelectFamilyLimitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The lookup order decides which id is reported. If both checkbox_member and tv_cancel are
    // absent, the exception names checkbox_member, the earlier one, and nothing after it is
    // searched.
    missingId: {
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.checkbox_admin;
      ImageView checkboxAdmin = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAdmin == null) {
        break missingId;
      }

      id = R.id.checkbox_member;
      ImageView checkboxMember = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMember == null) {
        break missingId;
      }

      id = R.id.layout_admin;
      ConstraintLayout layoutAdmin = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdmin == null) {
        break missingId;
      }

      id = R.id.layout_member;
      ConstraintLayout layoutMember = ViewBindings.findChildViewById(rootView, id);
      if (layoutMember == null) {
        break missingId;
      }

      id = R.id.tv_admin;
      TextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tv_admin_limit;
      TextView tvAdminLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminLimit == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_member_limit;
      TextView tvMemberLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLimit == null) {
        break missingId;
      }

      // All ten lookups succeeded here; the only remaining failure is the cast, which needs a
      // LinearLayout root.
      return new PopupWindowSelectFamilyLimitBinding((LinearLayout) rootView, button,
          checkboxAdmin, checkboxMember, layoutAdmin, layoutMember, tvAdmin, tvAdminLimit, tvCancel,
          tvMember, tvMemberLimit);
    }
    // The resource name, not the raw integer, goes into the message, so the missing view can be
    // found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
