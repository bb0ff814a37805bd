/*
 * Binds the dialog_select_community layout, a CardView root holding one required RecyclerView, to
 * typed fields. inflate hands the inflated view to bind, which finds the RecyclerView or throws
 * naming its ID.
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

public final class DialogSelectCommunityBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RecyclerView recyclerViewCommunitySelect;

  public DialogSelectCommunityBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recyclerViewCommunitySelect) {
    this.rootView = rootView;
    this.recyclerViewCommunitySelect = recyclerViewCommunitySelect;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the CardView itself; parent only supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCommunityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view_community_select;
      RecyclerView recyclerViewCommunitySelect = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCommunitySelect == null) {
        break missingId;
      }

      // The cast assumes the root is a CardView; any other root type throws ClassCastException
      // here.
      return new DialogSelectCommunityBinding((CardView) rootView, recyclerViewCommunitySelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
