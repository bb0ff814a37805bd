/*
 * Binds the activity_add_room layout, exposing a room name field, a picture image and its
 * container, a RecyclerView of suggested names, and the included toolbar. inflate builds the views
 * and passes the root to bind. bind finds each required child in a fixed order and fails on the
 * first one that is absent; otherwise it returns an instance whose getRoot is the bound
 * LinearLayout.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityAddRoomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editRoomName;

  @NonNull
  public final ImageView imageRoomPicture;

  @NonNull
  public final RelativeLayout layoutRoomPicture;

  /**
   * Only the RecyclerView is bound here; any adapter or layout manager has to be set by the code
   * that uses this binding.
   */
  @NonNull
  public final RecyclerView recyclerViewRoomRecommendNameList;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityAddRoomBinding(@NonNull LinearLayout rootView, @NonNull EditText editRoomName,
      @NonNull ImageView imageRoomPicture, @NonNull RelativeLayout layoutRoomPicture,
      @NonNull RecyclerView recyclerViewRoomRecommendNameList,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.editRoomName = editRoomName;
    this.imageRoomPicture = imageRoomPicture;
    this.layoutRoomPicture = layoutRoomPicture;
    this.recyclerViewRoomRecommendNameList = recyclerViewRoomRecommendNameList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form, meaning no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only so it can create layout params, and never attaches.
    // Attaching happens through addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_add_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRoomBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID into id. A null result breaks out with that ID intact, so
    // for example a layout without image_room_picture fails with that name, and the later views
    // are never searched.
    missingId: {
      id = R.id.edit_room_name;
      EditText editRoomName = ViewBindings.findChildViewById(rootView, id);
      if (editRoomName == null) {
        break missingId;
      }

      id = R.id.image_room_picture;
      ImageView imageRoomPicture = ViewBindings.findChildViewById(rootView, id);
      if (imageRoomPicture == null) {
        break missingId;
      }

      id = R.id.layout_room_picture;
      RelativeLayout layoutRoomPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoomPicture == null) {
        break missingId;
      }

      id = R.id.recycler_view_room_recommend_name_list;
      RecyclerView recyclerViewRoomRecommendNameList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRoomRecommendNameList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The (LinearLayout) cast throws ClassCastException if the root given to bind is another
      // view type.
      return new ActivityAddRoomBinding((LinearLayout) rootView, editRoomName, imageRoomPicture,
          layoutRoomPicture, recyclerViewRoomRecommendNameList, binding_title);
    }
    // Converts the failing numeric ID into its resource name to build the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
