/*
 * Binds the dialog_message_select_family layout, whose root is a CardView holding one
 * RecyclerView. The two inflate methods and the direct bind path all end in bind, which has a
 * single lookup. It throws if the list is not among the root's children, so a returned binding
 * always holds a list.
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

public final class DialogMessageSelectFamilyBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RecyclerView recyclerViewMessageSelectFamilyList;

  public DialogMessageSelectFamilyBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recyclerViewMessageSelectFamilyList) {
    this.rootView = rootView;
    this.recyclerViewMessageSelectFamilyList = recyclerViewMessageSelectFamilyList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageSelectFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageSelectFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the explicit addView attaches only when
    // attachToParent is true. This way a parent can shape the layout parameters without the root
    // being added twice.
    View root = inflater.inflate(R.layout.dialog_message_select_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageSelectFamilyBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, id only ever holds the list's ID, so that is the only name the error path
    // can report.
    missingId: {
      id = R.id.recycler_view_message_select_family_list;
      RecyclerView recyclerViewMessageSelectFamilyList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMessageSelectFamilyList == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CardView; any other root type throws
      // ClassCastException here.
      return new DialogMessageSelectFamilyBinding((CardView) rootView,
          recyclerViewMessageSelectFamilyList);
    }
    // getResourceName gives the readable name, ending in
    // id/recycler_view_message_select_family_list, which is put into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
