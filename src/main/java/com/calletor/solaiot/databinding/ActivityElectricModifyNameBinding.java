/*
 * Binds the layout for editing a name, exposing its text field, suggestion list and included
 * toolbar. Either inflate overload ends in bind. bind resolves the three children in order, wraps
 * the toolbar in its own binding and stores everything in final fields, or throws if any child is
 * absent.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityElectricModifyNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editElectricName;

  @NonNull
  public final RecyclerView recyclerViewElectricRecommendNameList;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityElectricModifyNameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editElectricName,
      @NonNull RecyclerView recyclerViewElectricRecommendNameList,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.editElectricName = editElectricName;
    this.recyclerViewElectricRecommendNameList = recyclerViewElectricRecommendNameList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectricModifyNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root keeps default layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectricModifyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always passed as false. When attachToParent is true, the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_electric_modify_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectricModifyNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_electric_name;
      EditText editElectricName = ViewBindings.findChildViewById(rootView, id);
      if (editElectricName == null) {
        break missingId;
      }

      // A break here leaves id at the list's id, so the message points to the list rather than to
      // the text field that was already found.
      id = R.id.recycler_view_electric_recommend_name_list;
      RecyclerView recyclerViewElectricRecommendNameList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewElectricRecommendNameList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included toolbar's root is passed to its own binding, which exposes the views inside
      // it.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Throws ClassCastException if the tree's root is not a LinearLayout.
      return new ActivityElectricModifyNameBinding((LinearLayout) rootView, editElectricName,
          recyclerViewElectricRecommendNameList, binding_title);
    }
    // Converts the failed id into a package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
