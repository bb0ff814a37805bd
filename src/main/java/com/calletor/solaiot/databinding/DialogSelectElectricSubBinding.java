/*
 * Gives typed access to the dialog_select_electric_sub layout, a CardView root holding one
 * RecyclerView. inflate builds the tree and passes it to bind, which constructs the object only if
 * that RecyclerView is found.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class DialogSelectElectricSubBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RecyclerView recyclerViewElectricSubList;

  public DialogSelectElectricSubBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recyclerViewElectricSubList) {
    this.rootView = rootView;
    this.recyclerViewElectricSubList = recyclerViewElectricSubList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectElectricSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectElectricSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the CardView root, not parent, comes back for bind.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_electric_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only recycler_view_electric_sub_list is required. When it is absent, no binding is made and
   * the NullPointerException carries that id's full resource name.
   */
  @NonNull
  public static DialogSelectElectricSubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is not found.
    int id;
    missingId: {
      id = R.id.recycler_view_electric_sub_list;
      RecyclerView recyclerViewElectricSubList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewElectricSubList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView.
      return new DialogSelectElectricSubBinding((CardView) rootView, recyclerViewElectricSubList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
