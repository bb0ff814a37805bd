/*
 * Binds popup_window_family_manage, a LinearLayout root with an image, a RelativeLayout, two
 * RecyclerViews and a text view. Both inflate overloads inflate that resource and hand the root to
 * bind. bind resolves the five children by id one at a time, storing the id being tried in a
 * single local. Any null lookup jumps out of the labeled block to the throw, so a returned binding
 * holds all five children.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class PopupWindowFamilyManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageFamilyQrCode;

  @NonNull
  public final RelativeLayout layoutFloorManage;

  @NonNull
  public final RecyclerView recyclerViewFamilyList;

  @NonNull
  public final RecyclerView recyclerViewFloorList;

  @NonNull
  public final TextView tvFamilyName;

  public PopupWindowFamilyManageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageFamilyQrCode, @NonNull RelativeLayout layoutFloorManage,
      @NonNull RecyclerView recyclerViewFamilyList, @NonNull RecyclerView recyclerViewFloorList,
      @NonNull TextView tvFamilyName) {
    this.rootView = rootView;
    this.imageFamilyQrCode = imageFamilyQrCode;
    this.layoutFloorManage = layoutFloorManage;
    this.recyclerViewFamilyList = recyclerViewFamilyList;
    this.recyclerViewFloorList = recyclerViewFloorList;
    this.tvFamilyName = tvFamilyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowFamilyManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false; the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowFamilyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root for bind; attaching is done
    // by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_window_family_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowFamilyManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in the order image, floor layout, family list, floor list, name; with both
      // RecyclerViews absent, for example, the message names recycler_view_family_list.
      id = R.id.image_family_qr_code;
      ImageView imageFamilyQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imageFamilyQrCode == null) {
        break missingId;
      }

      id = R.id.layout_floor_manage;
      RelativeLayout layoutFloorManage = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloorManage == null) {
        break missingId;
      }

      id = R.id.recycler_view_family_list;
      RecyclerView recyclerViewFamilyList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFamilyList == null) {
        break missingId;
      }

      id = R.id.recycler_view_floor_list;
      RecyclerView recyclerViewFloorList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFloorList == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after every
      // lookup succeeded.
      return new PopupWindowFamilyManageBinding((LinearLayout) rootView, imageFamilyQrCode,
          layoutFloorManage, recyclerViewFamilyList, recyclerViewFloorList, tvFamilyName);
    }
    // E.g. "com.calletor.solaiot:id/tv_family_name" when only the name view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
