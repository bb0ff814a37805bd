/*
 * Wraps one inflated layout whose top view is a CardView and holds a direct reference to its
 * single TextView, so callers avoid repeated id lookups. Both inflate overloads end in bind, which
 * checks that the child exists and builds the holder; getRoot hands the CardView back for use as
 * the item view.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterAirCompanionCustomLearnBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView tvKeyName;

  public AdapterAirCompanionCustomLearnBinding(@NonNull CardView root,
      @NonNull TextView tvKeyName) {
    this.root = root;
    this.tvKeyName = tvKeyName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static AdapterAirCompanionCustomLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAirCompanionCustomLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching is left false here and done
    // by hand below, so callers passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.adapter_air_companion_custom_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAirCompanionCustomLearnBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.tv_key_name;
      TextView tvKeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a CardView.
      return new AdapterAirCompanionCustomLearnBinding((CardView) rootView, tvKeyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
