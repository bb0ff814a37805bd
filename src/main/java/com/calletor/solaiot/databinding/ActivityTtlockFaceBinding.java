/*
 * Gives typed access to the views of the face list screen: an add button, a content container, a
 * list inside a pull-to-refresh layout, and a toolbar. Unlike the card list, this screen uses the
 * toolbar variant with an extra action. inflate builds R.layout.activity_ttlock_face and calls
 * bind, and bind also works on a tree inflated elsewhere. bind resolves each child by id and
 * throws a NullPointerException naming the first missing one, so the fields of a returned instance
 * are never null. getRoot exposes the outer LinearLayout for setContentView or attaching.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTtlockFaceBinding implements ViewBinding {
  /**
   * Outermost view. bind's cast to LinearLayout means the layout has to start with a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddLockFace;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewTtlockFaceList;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Built through IncludeToolbarMoreLayoutBinding, not the plain toolbar binding, so the view
   * under id title must match that included layout.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  public ActivityTtlockFaceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddLockFace, @NonNull LinearLayout layoutContent,
      @NonNull RecyclerView recyclerViewTtlockFaceList, @NonNull SmartRefreshLayout refresh,
      @NonNull IncludeToolbarMoreLayoutBinding title) {
    this.rootView = rootView;
    this.btnAddLockFace = btnAddLockFace;
    this.layoutContent = layoutContent;
    this.recyclerViewTtlockFaceList = recyclerViewTtlockFaceList;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtlockFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent skips container layout params and leaves the root detached until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself: the parent supplies only layout params, addView below
    // handles attaching, and bind always sees the inflated root. A null parent with attachToParent
    // true is not supported.
    View root = inflater.inflate(R.layout.activity_ttlock_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockFaceBinding bind(@NonNull View rootView) {
    int id;
    // Each search is preceded by setting id, so a break leaves id on the first view that could not
    // be found, and nothing after it is searched.
    missingId: {
      id = R.id.btn_add_lock_face;
      AppCompatButton btnAddLockFace = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLockFace == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_ttlock_face_list;
      RecyclerView recyclerViewTtlockFaceList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTtlockFaceList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a generic View and then wrapped by the toolbar binding on the next step.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after every
      // child has been found.
      return new ActivityTtlockFaceBinding((LinearLayout) rootView, btnAddLockFace, layoutContent,
          recyclerViewTtlockFaceList, refresh, binding_title);
    }
    // Reached only through a break, e.g. "Missing required view with ID:
    // com.calletor.solaiot:id/refresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
