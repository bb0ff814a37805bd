/*
 * Gives typed access to the views of R.layout.activity_create_group_control. The inflate overloads
 * create the view tree and pass its root to bind. bind checks five IDs in order, fails on the
 * first missing one, and wraps the toolbar include through IncludeToolbarLayoutBinding.bind. Only
 * a complete set of views reaches the constructor.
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

/**
 * Holds two RecyclerView references, one for each of two separate layout IDs, so they must stay
 * distinct in the layout for the lookups to return different views.
 */
public final class ActivityCreateGroupControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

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

  public ActivityCreateGroupControlBinding(@NonNull LinearLayout root,
      @NonNull EditText editGroupControlName, @NonNull ImageView imageAddElectric,
      @NonNull RecyclerView recyclerViewElectricList,
      @NonNull RecyclerView recyclerViewGroupControlRecommendName,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.root = root;
    this.editGroupControlName = editGroupControlName;
    this.imageAddElectric = imageAddElectric;
    this.recyclerViewElectricList = recyclerViewElectricList;
    this.recyclerViewGroupControlRecommendName = recyclerViewGroupControlRecommendName;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, typed as LinearLayout.
    return root;
  }

  @NonNull
  public static ActivityCreateGroupControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroupControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root instead of the parent. The
    // parent still supplies layout params, and attaching happens only through the explicit
    // addView.
    View root = inflater.inflate(R.layout.activity_create_group_control, parent, false);
    // A true attachToParent with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroupControlBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so the error below names the first view that was not found.
    int id;
    // Labeled block used as an early exit. If image_add_electric is missing, the break leaves id
    // equal to R.id.image_add_electric and the later three lookups are skipped.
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
      // The include is found as a plain View and converted into its own binding before
      // construction.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // rootView must be a LinearLayout; any other root type makes this cast throw.
      return new ActivityCreateGroupControlBinding((LinearLayout) rootView, editGroupControlName,
          imageAddElectric, recyclerViewElectricList, recyclerViewGroupControlRecommendName,
          binding_title);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
