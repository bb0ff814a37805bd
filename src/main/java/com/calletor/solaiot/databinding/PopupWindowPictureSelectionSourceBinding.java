/*
 * Inflates or binds the picture-source popup layout and exposes its four text views. Both inflate
 * overloads end in bind, which looks up each required child below the given root in a fixed order.
 * It builds the holder only when all four are found, and otherwise throws naming the first missing
 * id. The holder's fields are final and are set once in the constructor.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class PopupWindowPictureSelectionSourceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDefaultGallery;

  @NonNull
  public final TextView tvPhotograph;

  @NonNull
  public final TextView tvSelectFromAlbum;

  public PopupWindowPictureSelectionSourceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvDefaultGallery,
      @NonNull TextView tvPhotograph, @NonNull TextView tvSelectFromAlbum) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDefaultGallery = tvDefaultGallery;
    this.tvPhotograph = tvPhotograph;
    this.tvSelectFromAlbum = tvSelectFromAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowPictureSelectionSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowPictureSelectionSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root's layout_ attributes become layout
    // params, while inflate still returns the layout root rather than the parent. Attaching is
    // then done by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_window_picture_selection_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowPictureSelectionSourceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_default_gallery;
      TextView tvDefaultGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultGallery == null) {
        break missingId;
      }

      id = R.id.tv_photograph;
      TextView tvPhotograph = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotograph == null) {
        break missingId;
      }

      id = R.id.tv_select_from_album;
      TextView tvSelectFromAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFromAlbum == null) {
        break missingId;
      }

      return new PopupWindowPictureSelectionSourceBinding((LinearLayout) rootView, tvCancel,
          tvDefaultGallery, tvPhotograph, tvSelectFromAlbum);
    }
    // Reached only through a break, so id holds the first missing child. If tv_cancel is found but
    // tv_default_gallery is not, the message names tv_default_gallery and the remaining two ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
