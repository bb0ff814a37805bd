/*
 * Binds the key settings layout, exposing its list and included toolbar. inflate creates the tree
 * and bind resolves the two children under the root, throwing if either is missing, so callers
 * never see a partly filled binding.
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

public final class ActivityElectricKeySetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewElectricKeySet;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityElectricKeySetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewElectricKeySet,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewElectricKeySet = recyclerViewElectricKeySet;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectricKeySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectricKeySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here even when a parent is given. Attaching happens only through
    // the explicit addView.
    View root = inflater.inflate(R.layout.activity_electric_key_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectricKeySetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view_electric_key_set;
      RecyclerView recyclerViewElectricKeySet = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewElectricKeySet == null) {
        break missingId;
      }

      // Only reached if the list was found. A missing list breaks out first, so the message names
      // the list even if the toolbar is also absent.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The root is cast without a check, so a different root type throws ClassCastException.
      return new ActivityElectricKeySetBinding((LinearLayout) rootView, recyclerViewElectricKeySet,
          binding_title);
    }
    // Reports the failed id by name rather than as a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
