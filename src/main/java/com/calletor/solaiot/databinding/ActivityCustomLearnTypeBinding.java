/*
 * Binds the activity_custom_learn_type layout to two typed fields: a RecyclerView and the toolbar
 * include. Unlike the other learn screens, its title is wrapped in IncludeToolbarLayoutBinding
 * rather than IncludeToolbarMoreLayoutBinding. inflate creates the views and defers to bind for
 * the id lookups.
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

public final class ActivityCustomLearnTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewCustomLearnType;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityCustomLearnTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewCustomLearnType,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewCustomLearnType = recyclerViewCustomLearnType;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomLearnTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): the root is left unattached and gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomLearnTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params. The explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_custom_learn_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomLearnTypeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // recycler_view_custom_learn_type is checked before title, so if both are absent the exception
    // names the RecyclerView id.
    missingId: {
      id = R.id.recycler_view_custom_learn_type;
      RecyclerView recyclerViewCustomLearnType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCustomLearnType == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast to LinearLayout runs only after both lookups pass. It throws ClassCastException
      // for any other root type.
      return new ActivityCustomLearnTypeBinding((LinearLayout) rootView, recyclerViewCustomLearnType,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
