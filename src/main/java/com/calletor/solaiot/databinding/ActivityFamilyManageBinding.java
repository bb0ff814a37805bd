/*
 * Connects the activity_family_manage layout to typed fields, so callers can use its views without
 * looking them up themselves. Both inflate overloads build the view tree without attaching it, add
 * it to the parent only when asked, and then call bind. bind finds each required child by id and
 * passes them all to the constructor, which stores them in final fields. If any child is absent,
 * no instance is built and a NullPointerException naming the first absent id is thrown.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFamilyManageBinding implements ViewBinding {
  /**
   * bind casts the view it receives to this type, so the layout's root element must be a
   * LinearLayout or binding fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutInviteFamily;

  @NonNull
  public final RecyclerView recyclerViewFamilyList;

  @NonNull
  public final RecyclerView recyclerViewInviteFamilyList;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library; the layout element with id
   * refresh must be that class or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as ImageView, so the layout element with id toolbar_subtitle has to be an image view
   * whatever its name suggests.
   */
  @NonNull
  public final ImageView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Stores the references without checking them; the non-null guarantee comes from bind, which
   * only calls this after every lookup succeeds.
   */
  public ActivityFamilyManageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutInviteFamily, @NonNull RecyclerView recyclerViewFamilyList,
      @NonNull RecyclerView recyclerViewInviteFamilyList, @NonNull SmartRefreshLayout refresh,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarSubtitle,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.layoutInviteFamily = layoutInviteFamily;
    this.recyclerViewFamilyList = recyclerViewFamilyList;
    this.recyclerViewInviteFamilyList = recyclerViewInviteFamilyList;
    this.refresh = refresh;
    this.toolbar = toolbar;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyManageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached tree that the caller places itself,
    // for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // kept separate so bind always runs on the inflated root itself.
    View root = inflater.inflate(R.layout.activity_family_manage, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyManageBinding bind(@NonNull View rootView) {
    // Each missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.layout_invite_family;
      // findChildViewById searches the views below rootView; a null result at any step jumps
      // straight to the throw below and skips the remaining lookups.
      LinearLayout layoutInviteFamily = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteFamily == null) {
        break missingId;
      }

      id = R.id.recycler_view_family_list;
      RecyclerView recyclerViewFamilyList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFamilyList == null) {
        break missingId;
      }

      id = R.id.recycler_view_invite_family_list;
      RecyclerView recyclerViewInviteFamilyList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInviteFamilyList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle;
      ImageView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all seven children were found, so every constructor argument is
      // non-null.
      return new ActivityFamilyManageBinding((LinearLayout) rootView, layoutInviteFamily,
          recyclerViewFamilyList, recyclerViewInviteFamilyList, refresh, toolbar, toolbarSubtitle,
          toolbarTitle);
    }
    // Lookups run in field order and stop at the first gap, so only that id is named, e.g.
    // "Missing required view with ID: com.calletor.solaiot:id/refresh".
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads return bind(root), so this exception also reaches callers that only
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
