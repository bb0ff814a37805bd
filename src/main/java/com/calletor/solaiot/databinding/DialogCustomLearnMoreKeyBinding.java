/*
 * Wraps the dialog_custom_learn_more_key layout, whose root is a LinearLayout holding a single
 * RecyclerView. Both inflate overloads inflate the layout and pass the root to bind. bind finds
 * the RecyclerView by id and builds the binding, or throws if the view is absent.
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

public final class DialogCustomLearnMoreKeyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewCustomLearnMoreKey;

  public DialogCustomLearnMoreKeyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewCustomLearnMoreKey) {
    this.rootView = rootView;
    this.recyclerViewCustomLearnMoreKey = recyclerViewCustomLearnMoreKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomLearnMoreKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomLearnMoreKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that layout params still come from parent. Attaching
    // happens through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_custom_learn_more_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomLearnMoreKeyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view_custom_learn_more_key;
      // Searches the descendants of rootView for the id; a null result means the layout has no
      // such view.
      RecyclerView recyclerViewCustomLearnMoreKey = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCustomLearnMoreKey == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new DialogCustomLearnMoreKeyBinding((LinearLayout) rootView,
          recyclerViewCustomLearnMoreKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
