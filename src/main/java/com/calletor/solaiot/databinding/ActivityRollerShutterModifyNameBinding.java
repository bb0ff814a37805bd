/*
 * Binds the activity_roller_shutter_modify_name layout and exposes its name EditText, a
 * RecyclerView, and an included toolbar wrapped in IncludeToolbarLayoutBinding. Either inflate
 * overload builds the tree and hands the root to bind, which resolves the three IDs in order and
 * constructs the object only when all are present. Otherwise it throws with the resource name of
 * the first missing ID.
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

public final class ActivityRollerShutterModifyNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editElectricName;

  @NonNull
  public final RecyclerView recyclerViewElectricRecommendNameList;

  /**
   * Stores the toolbar include as its own binding, built in bind from the view with ID title.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityRollerShutterModifyNameBinding(@NonNull LinearLayout rootView,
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
  public static ActivityRollerShutterModifyNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRollerShutterModifyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time, so the returned root is never the parent; attaching
    // happens afterward through addView, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_roller_shutter_modify_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRollerShutterModifyNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // With edit_electric_name present but the RecyclerView absent, control breaks out while id
    // still holds recycler_view_electric_recommend_name_list, and title is never searched.
    missingId: {
      id = R.id.edit_electric_name;
      EditText editElectricName = ViewBindings.findChildViewById(rootView, id);
      if (editElectricName == null) {
        break missingId;
      }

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
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast requires a LinearLayout root; a root of another type fails here with
      // ClassCastException after all the lookups have succeeded.
      return new ActivityRollerShutterModifyNameBinding((LinearLayout) rootView, editElectricName,
          recyclerViewElectricRecommendNameList, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
