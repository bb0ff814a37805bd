/*
 * Binds the icon-selection layout, exposing two separate icon lists and the included toolbar as
 * final, non-null fields. inflate creates the tree and bind resolves each child beneath the root.
 * The first lookup that comes back null aborts the whole binding with an exception, so a fully
 * built binding always holds every view.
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

public final class ActivityElectricKeySelectIconBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewElectricKeySelectIcon;

  @NonNull
  public final RecyclerView recyclerViewOtherElectricKeySelectIcon;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityElectricKeySelectIconBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewElectricKeySelectIcon,
      @NonNull RecyclerView recyclerViewOtherElectricKeySelectIcon,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewElectricKeySelectIcon = recyclerViewElectricKeySelectIcon;
    this.recyclerViewOtherElectricKeySelectIcon = recyclerViewOtherElectricKeySelectIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectricKeySelectIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectricKeySelectIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_electric_key_select_icon, parent, false);
    // With attachToParent true and a null parent, this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectricKeySelectIconBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view_electric_key_select_icon;
      RecyclerView recyclerViewElectricKeySelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewElectricKeySelectIcon == null) {
        break missingId;
      }

      // If the first list exists but this one does not, the break leaves id set to this id. The
      // message then names the second list.
      id = R.id.recycler_view_other_electric_key_select_icon;
      RecyclerView recyclerViewOtherElectricKeySelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOtherElectricKeySelectIcon == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar binding is created only after its root view is confirmed to be present.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast assumes the layout's root is a LinearLayout and fails with ClassCastException
      // otherwise.
      return new ActivityElectricKeySelectIconBinding((LinearLayout) rootView,
          recyclerViewElectricKeySelectIcon, recyclerViewOtherElectricKeySelectIcon, binding_title);
    }
    // Runs only after a break, with id holding the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
