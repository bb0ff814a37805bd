/*
 * Binds the seven named children of the activity_air_condition_companion_brands layout, plus its
 * LinearLayout root, to typed final fields. Both inflate overloads build the layout and pass the
 * root to bind. bind looks up each child by id, wraps the title include in
 * IncludeToolbarLayoutBinding, and constructs the instance only if nothing is missing. Otherwise
 * it throws with the first absent id.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.WaveSideBar;

public final class ActivityAirConditionCompanionBrandsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final LinearLayout layoutDiy;

  @NonNull
  public final RecyclerView recyclerViewBrands;

  /**
   * A separate list from recyclerViewBrands. bind requires both to exist in the layout at the same
   * time.
   */
  @NonNull
  public final RecyclerView recyclerViewBrandsSearch;

  /**
   * Held as the app's WaveSideBar class, so the view under side_bar must be that class for the
   * typed lookup in bind to succeed.
   */
  @NonNull
  public final WaveSideBar sideBar;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvCancel;

  public ActivityAirConditionCompanionBrandsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSearch, @NonNull LinearLayout layoutDiy,
      @NonNull RecyclerView recyclerViewBrands, @NonNull RecyclerView recyclerViewBrandsSearch,
      @NonNull WaveSideBar sideBar, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.layoutDiy = layoutDiy;
    this.recyclerViewBrands = recyclerViewBrands;
    this.recyclerViewBrandsSearch = recyclerViewBrandsSearch;
    this.sideBar = sideBar;
    this.title = title;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirConditionCompanionBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionCompanionBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by addView just below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_air_condition_companion_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionCompanionBrandsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id still naming that view.
    int id;
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.layout_diy;
      LinearLayout layoutDiy = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiy == null) {
        break missingId;
      }

      id = R.id.recycler_view_brands;
      RecyclerView recyclerViewBrands = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBrands == null) {
        break missingId;
      }

      id = R.id.recycler_view_brands_search;
      RecyclerView recyclerViewBrandsSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBrandsSearch == null) {
        break missingId;
      }

      id = R.id.side_bar;
      WaveSideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View and wrapped by IncludeToolbarLayoutBinding.bind, so the title
      // field holds that nested binding.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityAirConditionCompanionBrandsBinding((LinearLayout) rootView, editSearch,
          layoutDiy, recyclerViewBrands, recyclerViewBrandsSearch, sideBar, binding_title,
          tvCancel);
    }
    // Reached only through break. For example, if side_bar is missing, the four views found before
    // it are dropped, title and tv_cancel are never searched, and the message names side_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
