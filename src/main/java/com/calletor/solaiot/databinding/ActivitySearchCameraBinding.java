/*
 * Wraps the activity_search_camera layout so callers reach its rescan button, DiffuseView, status
 * image, tip and content panels, two CardView entry points, camera RecyclerView and included
 * toolbar through typed final fields instead of repeated lookups. A caller either inflates the
 * layout with inflate, which hands the new root to bind, or passes an existing root straight to
 * bind. bind resolves every view before construction, so it either returns an instance whose
 * fields are all non-null or throws.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.DiffuseView;

public final class ActivitySearchCameraBinding implements ViewBinding {
  /**
   * Outermost LinearLayout of the layout, returned unchanged by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRescan;

  @NonNull
  public final DiffuseView diffuseView;

  @NonNull
  public final ImageView imageSearchStatus;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final CardView layoutManualAdd;

  @NonNull
  public final CardView layoutQrCodeAdd;

  @NonNull
  public final LinearLayout layoutRescanTip;

  @NonNull
  public final LinearLayout layoutSearchCamera;

  @NonNull
  public final LinearLayout layoutSearchingTip;

  @NonNull
  public final RecyclerView recyclerViewCameraSearchList;

  /**
   * Holds a nested binding for the included toolbar rather than a raw View, so the toolbar's
   * children are reached through title's own fields.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivitySearchCameraBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRescan, @NonNull DiffuseView diffuseView,
      @NonNull ImageView imageSearchStatus, @NonNull LinearLayout layoutContent,
      @NonNull CardView layoutManualAdd, @NonNull CardView layoutQrCodeAdd,
      @NonNull LinearLayout layoutRescanTip, @NonNull LinearLayout layoutSearchCamera,
      @NonNull LinearLayout layoutSearchingTip, @NonNull RecyclerView recyclerViewCameraSearchList,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnRescan = btnRescan;
    this.diffuseView = diffuseView;
    this.imageSearchStatus = imageSearchStatus;
    this.layoutContent = layoutContent;
    this.layoutManualAdd = layoutManualAdd;
    this.layoutQrCodeAdd = layoutQrCodeAdd;
    this.layoutRescanTip = layoutRescanTip;
    this.layoutSearchCamera = layoutSearchCamera;
    this.layoutSearchingTip = layoutSearchingTip;
    this.recyclerViewCameraSearchList = recyclerViewCameraSearchList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; attaching is done by hand below, and bind therefore always receives the right
    // view.
    View root = inflater.inflate(R.layout.activity_search_camera, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCameraBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break leaves this labeled block with id
    // naming the first view not found, and lookups stop at that first miss.
    missingId: {
      id = R.id.btn_rescan;
      AppCompatButton btnRescan = ViewBindings.findChildViewById(rootView, id);
      if (btnRescan == null) {
        break missingId;
      }

      id = R.id.diffuse_view;
      DiffuseView diffuseView = ViewBindings.findChildViewById(rootView, id);
      if (diffuseView == null) {
        break missingId;
      }

      id = R.id.image_search_status;
      ImageView imageSearchStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageSearchStatus == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_manual_add;
      CardView layoutManualAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutManualAdd == null) {
        break missingId;
      }

      id = R.id.layout_qr_code_add;
      CardView layoutQrCodeAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrCodeAdd == null) {
        break missingId;
      }

      id = R.id.layout_rescan_tip;
      LinearLayout layoutRescanTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutRescanTip == null) {
        break missingId;
      }

      id = R.id.layout_search_camera;
      LinearLayout layoutSearchCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchCamera == null) {
        break missingId;
      }

      id = R.id.layout_searching_tip;
      LinearLayout layoutSearchingTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchingTip == null) {
        break missingId;
      }

      id = R.id.recycler_view_camera_search_list;
      RecyclerView recyclerViewCameraSearchList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCameraSearchList == null) {
        break missingId;
      }

      id = R.id.title;
      // The include is fetched as a plain View and then wrapped by
      // IncludeToolbarLayoutBinding.bind.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivitySearchCameraBinding((LinearLayout) rootView, btnRescan, diffuseView,
          imageSearchStatus, layoutContent, layoutManualAdd, layoutQrCodeAdd, layoutRescanTip,
          layoutSearchCamera, layoutSearchingTip, recyclerViewCameraSearchList, binding_title);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form, so a
    // missing diffuse_view yields "com.calletor.solaiot:id/diffuse_view" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
