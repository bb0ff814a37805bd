/*
 * Exposes the activity_air_modify_name layout as typed fields: a name EditText, a RecyclerView and
 * an included toolbar. inflate produces the view tree and hands it to bind. bind looks up the
 * three required children in order and throws NullPointerException naming the first one absent, so
 * a returned binding always has all three fields set.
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

/**
 * 修改设备名称
 */
public final class ActivityAirModifyNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editElectricName;

  @NonNull
  public final RecyclerView recyclerViewElectricRecommendNameList;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Assigns fields without validation. Instances made through bind are guaranteed complete, and
   * direct callers must pass non-null views.
   */
  public ActivityAirModifyNameBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAirModifyNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirModifyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call, so the parent contributes only layout params. The addView
    // below attaches the root on request and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.activity_air_modify_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirModifyNameBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so a break reports exactly that one. For example, if
    // edit_electric_name is missing, the break happens at once, no other lookup runs, and the
    // message names edit_electric_name.
    missingId: {
      id = R.id.edit_electric_name;
      EditText editElectricName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editElectricName == null) {
        break missingId;
      }

      id = R.id.recycler_view_electric_recommend_name_list;
      RecyclerView recyclerViewElectricRecommendNameList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewElectricRecommendNameList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wraps the found title view in the nested toolbar binding and stores the wrapper in the
      // title field.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityAirModifyNameBinding((LinearLayout) rootView, editElectricName,
          recyclerViewElectricRecommendNameList, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
