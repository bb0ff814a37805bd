/*
 * Binds the dialog_select_house layout, whose root is a CardView, to a binding holding a single
 * RecyclerView. inflate builds the view tree and passes its root to bind. bind either returns the
 * binding or throws a NullPointerException naming the missing view.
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

/** Dialog select house. */
public final class DialogSelectHouseBinding implements ViewBinding {
  @NonNull public final CardView rootView;

  @NonNull public final RecyclerView recyclerViewHouseSelect;

  public DialogSelectHouseBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recyclerViewHouseSelect) {
    this.rootView = rootView;
    this.recyclerViewHouseSelect = recyclerViewHouseSelect;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false keeps the layout's root as the return value;
    // addView below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectHouseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child, so this ID is the only one the error message can name.
      id = R.id.recycler_view_house_select;
      RecyclerView recyclerViewHouseSelect = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHouseSelect == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a CardView raises ClassCastException.
      return new DialogSelectHouseBinding((CardView) rootView, recyclerViewHouseSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
