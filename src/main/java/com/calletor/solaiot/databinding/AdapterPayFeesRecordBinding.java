/*
 * Holds direct references to a fee-record row's root LinearLayout and its four TextViews, so
 * callers read fields instead of searching the view tree. Either inflate overload builds the tree
 * and hands it to bind, which finds each child by id, casts the root and creates the object. bind
 * can also be called on its own for a view that already exists. All five references are final and
 * set once in the constructor.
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

public final class AdapterPayFeesRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCurrentFree;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRecordType;

  public AdapterPayFeesRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCurrentFree, @NonNull TextView tvFree, @NonNull TextView tvRecordTime,
      @NonNull TextView tvRecordType) {
    this.rootView = rootView;
    this.tvCurrentFree = tvCurrentFree;
    this.tvFree = tvFree;
    this.tvRecordTime = tvRecordTime;
    this.tvRecordType = tvRecordType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPayFeesRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPayFeesRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attach set to false, so a non-null parent only supplies layout
    // parameters. The addView below attaches the root on request, and passing true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.adapter_pay_fees_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPayFeesRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that failed. For example, if tv_free is absent, the break leaves id =
    // R.id.tv_free and the message names that resource, even though tv_current_free was already
    // found and is discarded.
    missingId: {
      id = R.id.tv_current_free;
      TextView tvCurrentFree = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFree == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_record_type;
      TextView tvRecordType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this is checked only after
      // every child was found.
      return new AdapterPayFeesRecordBinding((LinearLayout) rootView, tvCurrentFree, tvFree,
          tvRecordTime, tvRecordType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
