/*
 * Binds the popup layout that holds two rows, one for deleting a log and one for reading it, to
 * typed fields. Callers either inflate the layout here or pass an already inflated root to bind,
 * and both paths end in bind. bind looks up each required child by id and fails at once if any is
 * absent.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class PopupWindowTtlockLogEditBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RelativeLayout layoutDeleteLog;

  @NonNull
  public final RelativeLayout layoutReadLog;

  public PopupWindowTtlockLogEditBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout layoutDeleteLog, @NonNull RelativeLayout layoutReadLog) {
    this.rootView = rootView;
    this.layoutDeleteLog = layoutDeleteLog;
    this.layoutReadLog = layoutReadLog;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowTtlockLogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowTtlockLogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is done
    // separately below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_window_ttlock_log_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowTtlockLogEditBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.layout_delete_log;
      RelativeLayout layoutDeleteLog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteLog == null) {
        break missingId;
      }

      id = R.id.layout_read_log;
      RelativeLayout layoutReadLog = ViewBindings.findChildViewById(rootView, id);
      if (layoutReadLog == null) {
        break missingId;
      }

      // rootView must itself be a CardView, otherwise this cast throws ClassCastException even
      // though both children were found.
      return new PopupWindowTtlockLogEditBinding((CardView) rootView, layoutDeleteLog,
          layoutReadLog);
    }
    // id still holds the last lookup tried, so when layout_read_log is missing the message names
    // that id rather than layout_delete_log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
