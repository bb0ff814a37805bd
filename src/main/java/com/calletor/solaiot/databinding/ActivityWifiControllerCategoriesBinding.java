/*
 * Binds the categories layout to typed fields: its root LinearLayout, a RecyclerView and the
 * toolbar include wrapped in its own binding. inflate builds the layout without attaching it,
 * optionally adds it to the parent, then calls bind. bind resolves both children by id or throws,
 * naming the first one absent.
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

public final class ActivityWifiControllerCategoriesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewCategoriesList;

  /**
   * Holds the binding built from the included view with id title, not the view itself.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityWifiControllerCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewCategoriesList,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewCategoriesList = recyclerViewCategoriesList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiControllerCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiControllerCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned and passed to
    // bind; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_wifi_controller_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiControllerCategoriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.recycler_view_categories_list;
      RecyclerView recyclerViewCategoriesList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategoriesList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // rootView is cast to LinearLayout, so this binding works only on a layout whose root is
      // that type.
      return new ActivityWifiControllerCategoriesBinding((LinearLayout) rootView,
          recyclerViewCategoriesList, binding_title);
    }
    // With recycler_view_categories_list present but title absent, id is R.id.title here, and the
    // message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
