/*
 * Gives typed access to the notice list screen: a recycler view inside a pull-to-refresh layout,
 * plus the shared toolbar include. inflate creates the tree from the activity_notice_list layout
 * and passes it to bind, which resolves the three required views in order. The first view that is
 * missing stops the lookup and causes a NullPointerException that names it.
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

public final class ActivityNoticeListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewNoticeList;

  /**
   * The refresh layout from the SmartRefreshLayout library that surrounds the list, kept here so
   * callers can attach refresh and load listeners.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityNoticeListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewNoticeList, @NonNull SmartRefreshLayout refresh,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewNoticeList = recyclerViewNoticeList;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters here. Attachment is done by hand below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The lookup order here decides which id is reported: if the recycler view is absent, refresh
    // and title are never checked.
    missingId: {
      id = R.id.recycler_view_notice_list;
      RecyclerView recyclerViewNoticeList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNoticeList == null) {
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
      // Binding the include here means a caller reaches toolbar views as title's fields rather
      // than looking them up again.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The root is cast to LinearLayout, so a layout whose top element is another type fails here
      // instead of in the lookups.
      return new ActivityNoticeListBinding((LinearLayout) rootView, recyclerViewNoticeList, refresh,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
