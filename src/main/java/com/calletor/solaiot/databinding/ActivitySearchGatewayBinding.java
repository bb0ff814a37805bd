/*
 * Gives typed access to the activity_search_gateway layout: a search-again button, radar image,
 * three state panels (searching, success, fail), a host-list RecyclerView and the included
 * toolbar. inflate builds the view tree and delegates to bind, while bind alone checks each
 * required child in order and builds the instance only when all of them exist. The resulting
 * fields are final, so one instance stays tied to the single view tree it was bound from.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivitySearchGatewayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSearchAgain;

  @NonNull
  public final ImageView imageSearchRadar;

  @NonNull
  public final LinearLayout layoutSearchFail;

  @NonNull
  public final LinearLayout layoutSearchSuccess;

  @NonNull
  public final LinearLayout layoutSearching;

  @NonNull
  public final RecyclerView recyclerViewLocalHostList;

  /**
   * Nested binding for the included toolbar, built from the view found under R.id.title.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivitySearchGatewayBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSearchAgain, @NonNull ImageView imageSearchRadar,
      @NonNull LinearLayout layoutSearchFail, @NonNull LinearLayout layoutSearchSuccess,
      @NonNull LinearLayout layoutSearching, @NonNull RecyclerView recyclerViewLocalHostList,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnSearchAgain = btnSearchAgain;
    this.imageSearchRadar = imageSearchRadar;
    this.layoutSearchFail = layoutSearchFail;
    this.layoutSearchSuccess = layoutSearchSuccess;
    this.layoutSearching = layoutSearching;
    this.recyclerViewLocalHostList = recyclerViewLocalHostList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the next lines so that bind gets the inflated root rather than the
    // parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_search_gateway, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchGatewayBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported: if both btn_search_again and
    // layout_searching are absent, only btn_search_again appears in the exception.
    missingId: {
      id = R.id.btn_search_again;
      AppCompatButton btnSearchAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAgain == null) {
        break missingId;
      }

      id = R.id.image_search_radar;
      ImageView imageSearchRadar = ViewBindings.findChildViewById(rootView, id);
      if (imageSearchRadar == null) {
        break missingId;
      }

      id = R.id.layout_search_fail;
      LinearLayout layoutSearchFail = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchFail == null) {
        break missingId;
      }

      id = R.id.layout_search_success;
      LinearLayout layoutSearchSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchSuccess == null) {
        break missingId;
      }

      id = R.id.layout_searching;
      LinearLayout layoutSearching = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearching == null) {
        break missingId;
      }

      id = R.id.recycler_view_local_host_list;
      RecyclerView recyclerViewLocalHostList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLocalHostList == null) {
        break missingId;
      }

      id = R.id.title;
      // Only the include's root is checked here; its inner views are resolved by
      // IncludeToolbarLayoutBinding.bind.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivitySearchGatewayBinding((LinearLayout) rootView, btnSearchAgain,
          imageSearchRadar, layoutSearchFail, layoutSearchSuccess, layoutSearching,
          recyclerViewLocalHostList, binding_title);
    }
    // id still holds the failed lookup's ID, and it is turned into a readable resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
