/*
 * Provides typed access to a dialog layout that holds a single RecyclerView under a LinearLayout
 * root. Either inflate overload creates the root and passes it to bind, which finds the list by id
 * and wraps the root and the list in an instance, or throws if the list is absent.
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

public final class DialogTestMoreKeyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewTestMoreKey;

  public DialogTestMoreKeyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewTestMoreKey) {
    this.rootView = rootView;
    this.recyclerViewTestMoreKey = recyclerViewTestMoreKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestMoreKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestMoreKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null because addView is called on it. The
    // one-argument overload avoids this by passing null and false.
    View root = inflater.inflate(R.layout.dialog_test_more_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestMoreKeyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the child view if it is missing.
    int id;
    missingId: {
      id = R.id.recycler_view_test_more_key;
      RecyclerView recyclerViewTestMoreKey = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTestMoreKey == null) {
        break missingId;
      }

      return new DialogTestMoreKeyBinding((LinearLayout) rootView, recyclerViewTestMoreKey);
    }
    // With only one lookup, the only name that can reach this message is the list's own, of the
    // form package:id/recycler_view_test_more_key.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
