/*
 * Binds a search screen with eleven direct references: a rescan button, a DiffuseView, a status
 * ImageView, four LinearLayout containers, a results RecyclerView, a not-found TextView and an
 * included toolbar, under a LinearLayout root. inflate creates the tree and hands it to bind. bind
 * tries the ids one after another and builds the holder only if all of them resolve. The first id
 * that fails is turned into its resource name and thrown in a NullPointerException. All fields are
 * final references into the one tree, so a caller that inflates again gets a separate holder for
 * separate views.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.DiffuseView;

public final class ActivityApAddSelectCameraBinding implements ViewBinding {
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
  public final LinearLayout layoutRescanTip;

  @NonNull
  public final LinearLayout layoutSearchCamera;

  @NonNull
  public final LinearLayout layoutSearchingTip;

  @NonNull
  public final RecyclerView recyclerViewCameraSearchList;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvNotFoundCamera;

  public ActivityApAddSelectCameraBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRescan, @NonNull DiffuseView diffuseView,
      @NonNull ImageView imageSearchStatus, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutRescanTip, @NonNull LinearLayout layoutSearchCamera,
      @NonNull LinearLayout layoutSearchingTip, @NonNull RecyclerView recyclerViewCameraSearchList,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvNotFoundCamera) {
    this.rootView = rootView;
    this.btnRescan = btnRescan;
    this.diffuseView = diffuseView;
    this.imageSearchStatus = imageSearchStatus;
    this.layoutContent = layoutContent;
    this.layoutRescanTip = layoutRescanTip;
    this.layoutSearchCamera = layoutSearchCamera;
    this.layoutSearchingTip = layoutSearchingTip;
    this.recyclerViewCameraSearchList = recyclerViewCameraSearchList;
    this.title = title;
    this.tvNotFoundCamera = tvNotFoundCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApAddSelectCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment. The root then has no
    // container-derived layout params until someone adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApAddSelectCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false here keeps the returned view as this layout's root, not the parent.
    // That root is what bind searches and what the holder's rootView points to.
    View root = inflater.inflate(R.layout.activity_ap_add_select_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApAddSelectCameraBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order from btn_rescan to tv_not_found_camera. Each one records
    // its id first, so a break leaves id naming the view that was absent. For example, if the
    // first six views resolve but layout_searching_tip does not, the error names
    // layout_searching_tip, and the RecyclerView, title and TextView are never searched.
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
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar is checked after the RecyclerView and before the not-found TextView. Its own
      // binding throws if the toolbar lacks one of its children, and that error takes precedence
      // over a missing tv_not_found_camera.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_not_found_camera;
      TextView tvNotFoundCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFoundCamera == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. That order must stay aligned with
      // the field assignments, since several parameters share the LinearLayout type and a swap
      // would still compile.
      return new ActivityApAddSelectCameraBinding((LinearLayout) rootView, btnRescan, diffuseView,
          imageSearchStatus, layoutContent, layoutRescanTip, layoutSearchCamera, layoutSearchingTip,
          recyclerViewCameraSearchList, binding_title, tvNotFoundCamera);
    }
    // Only reached after a break from the labelled block, so id here is always the id of the first
    // view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
