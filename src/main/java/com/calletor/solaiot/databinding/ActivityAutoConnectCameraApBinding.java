/*
 * Binds the camera access-point search screen: inflate inflates
 * R.layout.activity_auto_connect_camera_ap and passes the root to bind. bind resolves the rescan
 * button, DiffuseView, status image, four LinearLayout sections, camera search list, toolbar
 * include and not-found label into public final fields. bind either finds all ten views or throws,
 * so code holding an instance can use every field without null checks.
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

public final class ActivityAutoConnectCameraApBinding implements ViewBinding {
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

  /**
   * A nested binding, not a View: it is what IncludeToolbarLayoutBinding.bind returned for the
   * view found under R.id.title.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvNotFoundCamera;

  /**
   * Stores the arguments unchanged with no checks. The non-null guarantee of the fields comes from
   * bind, so direct callers must pass resolved views themselves.
   */
  public ActivityAutoConnectCameraApBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRescan, @NonNull DiffuseView diffuseView,
      @NonNull ImageView imageSearchStatus, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutRescanTip, @NonNull LinearLayout layoutSearchCamera,
      @NonNull LinearLayout layoutSearchingTip,
      @NonNull RecyclerView recyclerViewCameraSearchList, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvNotFoundCamera) {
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

  /**
   * Passes no parent, so the inflated root's own layout_ attributes produce no LayoutParams until
   * the caller adds it to a container.
   */
  @NonNull
  public static ActivityAutoConnectCameraApBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here: parent only shapes the LayoutParams and the addView call
   * does the attaching, so attachToParent true with a null parent fails.
   */
  @NonNull
  public static ActivityAutoConnectCameraApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auto_connect_camera_ap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoConnectCameraApBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that was not found.
    // Lookups follow alphabetical id order, so if both diffuse_view and tv_not_found_camera are
    // absent the message reports diffuse_view.
    int id;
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
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_not_found_camera;
      TextView tvNotFoundCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFoundCamera == null) {
        break missingId;
      }

      // Reached only after all ten views were found; the cast then requires the root itself to be
      // a LinearLayout.
      return new ActivityAutoConnectCameraApBinding((LinearLayout) rootView, btnRescan,
          diffuseView, imageSearchStatus, layoutContent, layoutRescanTip, layoutSearchCamera,
          layoutSearchingTip, recyclerViewCameraSearchList, binding_title, tvNotFoundCamera);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. A
    // missing view is reported as a NullPointerException here rather than left as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
