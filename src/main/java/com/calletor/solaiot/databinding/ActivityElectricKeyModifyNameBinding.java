/*
 * Binds the layout for editing a key's name, so callers reach its text field, suggestion list and
 * included toolbar through typed fields instead of id lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind resolves each required child in a fixed order and wraps the
 * toolbar in its own binding, and it can also be called on a tree inflated elsewhere.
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

public final class ActivityElectricKeyModifyNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editElectricKeyName;

  @NonNull
  public final RecyclerView recyclerViewElectricKeyRecommendNameList;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityElectricKeyModifyNameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editElectricKeyName,
      @NonNull RecyclerView recyclerViewElectricKeyRecommendNameList,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.editElectricKeyName = editElectricKeyName;
    this.recyclerViewElectricKeyRecommendNameList = recyclerViewElectricKeyRecommendNameList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectricKeyModifyNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectricKeyModifyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater apply the parent's layout
    // parameters to the root without adding it. The addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_electric_key_modify_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectricKeyModifyNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_electric_key_name;
      EditText editElectricKeyName = ViewBindings.findChildViewById(rootView, id);
      if (editElectricKeyName == null) {
        break missingId;
      }

      // The checks run in a fixed order, so only the first absent view is reported. If the text
      // field is found but the list is not, id still holds the list's id when the block is left.
      id = R.id.recycler_view_electric_key_recommend_name_list;
      RecyclerView recyclerViewElectricKeyRecommendNameList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewElectricKeyRecommendNameList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // title is the root of an included layout, so it is wrapped in its own binding rather than
      // kept as a plain View.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Throws ClassCastException if the tree's root is not a LinearLayout.
      return new ActivityElectricKeyModifyNameBinding((LinearLayout) rootView, editElectricKeyName,
          recyclerViewElectricKeyRecommendNameList, binding_title);
    }
    // getResourceName turns the int id into a name of the form package:type/entry, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
