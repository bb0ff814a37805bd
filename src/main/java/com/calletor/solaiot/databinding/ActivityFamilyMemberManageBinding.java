/*
 * Connects the activity_family_member_manage layout to its three required children: a member list,
 * a refresh container around it, and the shared toolbar, bound as a nested
 * IncludeToolbarLayoutBinding. inflate builds the tree, attaches it only if asked, and then calls
 * bind. bind checks the children in order and throws on the first one it cannot find.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFamilyMemberManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewFamilyMemberManageList;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Holds the bound included toolbar, so its views are reached as title plus the nested binding's
   * fields.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Stores the references without checking them; bind calls this only after all three lookups
   * succeed.
   */
  public ActivityFamilyMemberManageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewFamilyMemberManageList,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewFamilyMemberManageList = recyclerViewFamilyMemberManageList;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyMemberManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyMemberManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching; a true attachToParent then
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_family_member_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyMemberManageBinding bind(@NonNull View rootView) {
    // Each missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.recycler_view_family_member_manage_list;
      // A null result from this descendant search ends the block, and the refresh and title
      // lookups are skipped.
      RecyclerView recyclerViewFamilyMemberManageList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFamilyMemberManageList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wraps the included view in its own binding, so this class never keeps the raw title View.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast makes a LinearLayout root a precondition of bind.
      return new ActivityFamilyMemberManageBinding((LinearLayout) rootView,
          recyclerViewFamilyMemberManageList, refresh, binding_title);
    }
    // Names only the first missing id in lookup order, e.g. "com.calletor.solaiot:id/refresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
