/*
 * Holds typed references to the views of the fingerprint-list screen layout, so callers reach them
 * without repeated lookups. Either inflate overload turns the layout resource into a view tree and
 * passes its root to bind. bind looks up each required child by id in a fixed order and only then
 * calls the constructor. bind can also be called directly on a tree that is already inflated. The
 * toolbar is reached through its own IncludeToolbarLayoutBinding, and since all fields are final,
 * a binding stays tied to the one view tree it was made from.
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

public final class ActivityTtlockFingerprintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddFingerprint;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewTtlockFingerprintList;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Holds a nested binding rather than a View; bind hands the view found under R.id.title to
   * IncludeToolbarLayoutBinding.bind and stores the result here.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Stores the given views as they are, without null checks; only bind checks that each one was
   * actually found.
   */
  public ActivityTtlockFingerprintBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddFingerprint, @NonNull LinearLayout layoutContent,
      @NonNull RecyclerView recyclerViewTtlockFingerprintList,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnAddFingerprint = btnAddFingerprint;
    this.layoutContent = layoutContent;
    this.recyclerViewTtlockFingerprintList = recyclerViewTtlockFingerprintList;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtlockFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the root gets no parent layout params and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout params
    // here and attaching happens in the next step. With attachToParent true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_ttlock_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockFingerprintBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the last looked-up id is then reported.
    int id;
    missingId: {
      id = R.id.btn_add_fingerprint;
      AppCompatButton btnAddFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFingerprint == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_ttlock_fingerprint_list;
      RecyclerView recyclerViewTtlockFingerprintList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTtlockFingerprintList == null) {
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
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The root is cast to LinearLayout, so a tree whose root is another view type fails here
      // with ClassCastException even when every child was found.
      return new ActivityTtlockFingerprintBinding((LinearLayout) rootView, btnAddFingerprint,
          layoutContent, recyclerViewTtlockFingerprintList, refresh, binding_title);
    }
    // Example: if btn_add_fingerprint is found but layout_content is not, id still holds
    // R.id.layout_content, so the message names that resource. With several views missing, only
    // the first one in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
