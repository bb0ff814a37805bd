/*
 * Binds the lock password list layout: inflate builds the view tree and passes it to bind, which
 * finds the get-password button, the content container, the list, the refresh layout and the
 * included toolbar by ID, then wraps them with the LinearLayout root. Lookups run in that order
 * inside a labelled block; the first view not found breaks out, and the exception names its ID, so
 * later views are never searched.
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

/**
 * Views of activity_ttlock_password: the refreshable password list and the get-password button.
 */
public final class ActivityTtlockPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnGetPassword;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewTtlockPasswordList;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityTtlockPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnGetPassword, @NonNull LinearLayout layoutContent,
      @NonNull RecyclerView recyclerViewTtlockPasswordList, @NonNull SmartRefreshLayout refresh,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnGetPassword = btnGetPassword;
    this.layoutContent = layoutContent;
    this.recyclerViewTtlockPasswordList = recyclerViewTtlockPasswordList;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtlockPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ttlock_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after any break, it holds the ID that failed.
    missingId: {
      id = R.id.btn_get_password;
      AppCompatButton btnGetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPassword == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_ttlock_password_list;
      RecyclerView recyclerViewTtlockPasswordList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTtlockPasswordList == null) {
        break missingId;
      }

      id = R.id.refresh;
      // Looked up as a SmartRefreshLayout from the third-party refresh library; a view of another
      // type under this ID would fail the assignment.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar include is found as a plain View, then wrapped in its own binding type.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityTtlockPasswordBinding((LinearLayout) rootView, btnGetPassword,
          layoutContent, recyclerViewTtlockPasswordList, refresh, binding_title);
    }
    // Reached only by a break: for example, if refresh is absent, id still equals R.id.refresh and
    // the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
