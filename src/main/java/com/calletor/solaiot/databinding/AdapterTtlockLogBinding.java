/*
 * Gives typed access to the views of the adapter_ttlock_log row: a LinearLayout root and four
 * TextViews, tv_date, tv_event, tv_result and tv_username. Both inflate overloads build the tree
 * and pass it to bind. bind resolves each child by id in that order and returns the binding only
 * if all are found.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterTtlockLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvUsername;

  /**
   * Takes only TextViews besides the root; bind calls it once all four were found.
   */
  public AdapterTtlockLogBinding(@NonNull LinearLayout root, @NonNull TextView tvDate,
      @NonNull TextView tvEvent, @NonNull TextView tvResult, @NonNull TextView tvUsername) {
    this.root = root;
    this.tvDate = tvDate;
    this.tvEvent = tvEvent;
    this.tvResult = tvResult;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterTtlockLogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTtlockLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so a given parent still sets layout params. The row is attached below only
    // on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_ttlock_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTtlockLogBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id to report it.
    int id;
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root view is not a LinearLayout.
      return new AdapterTtlockLogBinding((LinearLayout) rootView, tvDate, tvEvent, tvResult,
          tvUsername);
    }
    // Reached only through a break, with id naming the first missing child; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
