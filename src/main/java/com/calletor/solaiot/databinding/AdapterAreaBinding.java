/*
 * Wraps the adapter_area layout, a LinearLayout root holding a RecyclerView and a label TextView.
 * The layout is built with inflate and its children are resolved in bind. Both children are
 * required: bind returns a binding only when both are found and otherwise throws with the missing
 * view's resource name.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterAreaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAreaLevel;

  @NonNull
  public final TextView tvLabel;

  public AdapterAreaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewAreaLevel, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.recyclerViewAreaLevel = recyclerViewAreaLevel;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Returning the unattached root keeps
    // bind's input the LinearLayout rather than the parent container.
    View root = inflater.inflate(R.layout.adapter_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAreaBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is looked up before the label. If both are absent, the error names the
    // RecyclerView id, because that is where the block is left.
    missingId: {
      id = R.id.recycler_view_area_level;
      RecyclerView recyclerViewAreaLevel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAreaLevel == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. A different root type throws
      // ClassCastException instead of the missing-view error.
      return new AdapterAreaBinding((LinearLayout) rootView, recyclerViewAreaLevel, tvLabel);
    }
    // This runs only after a break, using the id saved just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
