/*
 * Inflates R.layout.activity_tan_ge_camera_notify_users and keeps typed references to its two
 * option rows with their images, the user list RecyclerView and the included toolbar. Either
 * inflate overload hands the root to bind, which finds every required view before calling the
 * constructor. The first absent view aborts with a NullPointerException naming its resource.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityBriroLinCameraNotifyUsersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageAllUser;

  @NonNull
  public final ImageView imageCustom;

  @NonNull
  public final LinearLayout layoutAllUser;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutCustom;

  /**
   * Only a reference is stored; this class gives the RecyclerView no adapter or layout manager, so
   * it shows no items until the caller sets them.
   */
  @NonNull
  public final RecyclerView recyclerViewNotifyUserList;

  /**
   * Typed as the nested toolbar binding, so the toolbar's children are reached through title
   * rather than by further lookups.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityBriroLinCameraNotifyUsersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAllUser, @NonNull ImageView imageCustom,
      @NonNull LinearLayout layoutAllUser, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutCustom, @NonNull RecyclerView recyclerViewNotifyUserList,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.imageAllUser = imageAllUser;
    this.imageCustom = imageCustom;
    this.layoutAllUser = layoutAllUser;
    this.layoutContent = layoutContent;
    this.layoutCustom = layoutCustom;
    this.recyclerViewNotifyUserList = recyclerViewNotifyUserList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBriroLinCameraNotifyUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBriroLinCameraNotifyUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent, which keeps
    // the LinearLayout cast in bind valid; a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_tan_ge_camera_notify_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBriroLinCameraNotifyUsersBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups follow a fixed order and stop at the first null, so with both image_custom and
      // layout_content absent the error names image_custom alone.
      id = R.id.image_all_user;
      ImageView imageAllUser = ViewBindings.findChildViewById(rootView, id);
      if (imageAllUser == null) {
        break missingId;
      }

      id = R.id.image_custom;
      ImageView imageCustom = ViewBindings.findChildViewById(rootView, id);
      if (imageCustom == null) {
        break missingId;
      }

      id = R.id.layout_all_user;
      LinearLayout layoutAllUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllUser == null) {
        break missingId;
      }

      // layout_content is cast to LinearLayout here, while the notice binding treats the same id
      // as a NestedScrollView; each binding casts to the type its own layout uses.
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_custom;
      LinearLayout layoutCustom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustom == null) {
        break missingId;
      }

      id = R.id.recycler_view_notify_user_list;
      RecyclerView recyclerViewNotifyUserList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNotifyUserList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Any exception from the nested bind surfaces at this point, after every other view here has
      // already been found.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityBriroLinCameraNotifyUsersBinding((LinearLayout) rootView, imageAllUser,
          imageCustom, layoutAllUser, layoutContent, layoutCustom, recyclerViewNotifyUserList,
          binding_title);
    }
    // Reached only through a break, so id still holds the resource that failed; getResourceName
    // expands it to a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
