/*
 * Binds the brands layout to typed fields so callers reach an EditText, two RecyclerViews, a
 * WaveSideBar, the toolbar include and a TextView without id lookups. Both inflate overloads end
 * in bind. bind finds each required child by id and passes them to the constructor, which is the
 * only place the final fields are set. If a required view is absent, bind throws instead of
 * returning a partly filled object.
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

public final class ActivityWifiControllerBrandsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RecyclerView recyclerViewBrands;

  @NonNull
  public final RecyclerView recyclerViewBrandsSearch;

  @NonNull
  public final WaveSideBar sideBar;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvCancel;

  public ActivityWifiControllerBrandsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSearch, @NonNull RecyclerView recyclerViewBrands,
      @NonNull RecyclerView recyclerViewBrandsSearch, @NonNull WaveSideBar sideBar,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.editSearch = editSearch;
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
  public static ActivityWifiControllerBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout parameters, so the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiControllerBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not left to the inflater, because with attachToRoot true it would return the
    // parent rather than the inflated root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_wifi_controller_brands, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiControllerBrandsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.edit_search;
      // Lookups search the children of rootView, not the root itself. They run in this fixed order
      // and stop at the first view not found.
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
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

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityWifiControllerBrandsBinding((LinearLayout) rootView, editSearch,
          recyclerViewBrands, recyclerViewBrandsSearch, sideBar, binding_title, tvCancel);
    }
    // id holds the first miss. For example, if edit_search is found but recycler_view_brands is
    // not, the message ends with a name like package:id/recycler_view_brands, and later ids go
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
