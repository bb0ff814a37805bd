/*
 * Wraps one list-row layout that holds a single name text view, and gives typed access to that
 * view and to the row's LinearLayout root. Both inflate overloads build the view tree from the
 * layout resource and pass it to bind. bind can also be called directly on a view inflated
 * elsewhere; it looks the child up by id and builds the holder.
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

public final class AdapterLinkageGroupControlListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvGroupControlName;

  public AdapterLinkageGroupControlListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGroupControlName) {
    this.rootView = rootView;
    this.tvGroupControlName = tvGroupControlName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLinkageGroupControlListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLinkageGroupControlListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachment is forced off, so the inflater can take layout params
    // from the parent; attaching is done separately below, which means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_linkage_group_control_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLinkageGroupControlListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_group_control_name;
      TextView tvGroupControlName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupControlName == null) {
        break missingId;
      }

      // The root of the bound view must be a LinearLayout; any other type throws
      // ClassCastException here, even after the child lookup has succeeded.
      return new AdapterLinkageGroupControlListBinding((LinearLayout) rootView,
          tvGroupControlName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
