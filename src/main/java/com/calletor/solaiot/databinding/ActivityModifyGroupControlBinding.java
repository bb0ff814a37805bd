/*
 * Wraps the group-control edit layout, a LinearLayout root with a name input, an add image, two
 * RecyclerViews and an included toolbar, in an object whose final fields give typed access to
 * them. The inflate overloads both lead to bind, which finds the five children by id and only then
 * builds the instance. A caller holding an existing root can call bind directly. If any id is
 * absent, bind throws an exception naming the first one instead of returning.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityModifyGroupControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editGroupControlName;

  @NonNull
  public final ImageView imageAddElectric;

  @NonNull
  public final RecyclerView recyclerViewElectricList;

  @NonNull
  public final RecyclerView recyclerViewGroupControlRecommendName;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityModifyGroupControlBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editGroupControlName, @NonNull ImageView imageAddElectric,
      @NonNull RecyclerView recyclerViewElectricList,
      @NonNull RecyclerView recyclerViewGroupControlRecommendName,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.editGroupControlName = editGroupControlName;
    this.imageAddElectric = imageAddElectric;
    this.recyclerViewElectricList = recyclerViewElectricList;
    this.recyclerViewGroupControlRecommendName = recyclerViewGroupControlRecommendName;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyGroupControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and without container layout params, for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyGroupControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag makes inflate return the layout root itself; attaching happens below
    // and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_modify_group_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyGroupControlBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.edit_group_control_name;
      EditText editGroupControlName = ViewBindings.findChildViewById(rootView, id);
      if (editGroupControlName == null) {
        break missingId;
      }

      id = R.id.image_add_electric;
      ImageView imageAddElectric = ViewBindings.findChildViewById(rootView, id);
      if (imageAddElectric == null) {
        break missingId;
      }

      id = R.id.recycler_view_electric_list;
      RecyclerView recyclerViewElectricList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewElectricList == null) {
        break missingId;
      }

      id = R.id.recycler_view_group_control_recommend_name;
      RecyclerView recyclerViewGroupControlRecommendName = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGroupControlRecommendName == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and wrapped in its own binding; since it is the last
      // lookup, a toolbar binding exists only when every other view was found.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The root is cast to LinearLayout, so any other root element in the layout throws
      // ClassCastException here.
      return new ActivityModifyGroupControlBinding((LinearLayout) rootView, editGroupControlName,
          imageAddElectric, recyclerViewElectricList, recyclerViewGroupControlRecommendName,
          binding_title);
    }
    // Example: if edit_group_control_name and image_add_electric exist but
    // recycler_view_electric_list does not, id holds that list's id and the thrown message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
