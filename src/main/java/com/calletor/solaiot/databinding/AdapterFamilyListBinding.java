/*
 * Binds adapter_family_list: a LinearLayout root with image_family_manage, tv_family_name and
 * tv_family_tag. The inflate overloads build the tree and hand it to bind. bind finds the three
 * children in that order and throws a NullPointerException naming the first one absent. Fields are
 * final and set once in the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

// View binding for the adapter_family_list layout.
public final class AdapterFamilyListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageFamilyManage;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvFamilyTag;

  /**
   * Stores the views as given without checks; bind calls it only after every lookup has returned
   * non-null.
   */
  public AdapterFamilyListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageFamilyManage, @NonNull TextView tvFamilyName,
      @NonNull TextView tvFamilyTag) {
    this.rootView = rootView;
    this.imageFamilyManage = imageFamilyManage;
    this.tvFamilyName = tvFamilyName;
    this.tvFamilyTag = tvFamilyTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attachment happens through addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_family_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFamilyListBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that could not be found.
    int id;
    // Breaking out of this block means one of the three lookups returned null, and id still holds
    // its id.
    missingId: {
      id = R.id.image_family_manage;
      ImageView imageFamilyManage = ViewBindings.findChildViewById(rootView, id);
      if (imageFamilyManage == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tv_family_tag;
      TextView tvFamilyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyTag == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new AdapterFamilyListBinding((LinearLayout) rootView, imageFamilyManage, tvFamilyName,
          tvFamilyTag);
    }
    // For example, a layout with image_family_manage and tv_family_name but no tv_family_tag fails
    // here with a message ending in id/tv_family_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
