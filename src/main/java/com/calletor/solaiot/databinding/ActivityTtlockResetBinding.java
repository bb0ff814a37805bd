/*
 * Binds the lock reset layout: inflate builds the view tree and passes it to bind, which finds the
 * next button and then the included toolbar by ID and wraps them with the LinearLayout root. An
 * absent view ends the labelled block early and raises an exception naming its ID.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * Views of activity_ttlock_reset: the reset tip and the next button.
 */
public final class ActivityTtlockResetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityTtlockResetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtlockResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens separately, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ttlock_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockResetBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup, so after a break it identifies the view that was not found.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityTtlockResetBinding((LinearLayout) rootView, btnNext, binding_title);
    }
    // Reached only through a break: a layout without btn_next fails here naming that ID, before
    // the toolbar is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
