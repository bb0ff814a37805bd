/*
 * Binds the door lock type screen, whose toolbar views belong to this layout itself rather than
 * coming from a shared include. It exposes a recycler view, its refresh layout, the toolbar, an
 * image view and a title text view. inflate builds the view tree and always passes it to bind,
 * which checks the five required ids in a fixed order and throws on the first one missing. The
 * constructor only stores the references it is given, so it can also build a binding from views
 * found elsewhere.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOpenDoorLockTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewOpenDoorLockType;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Unlike the other screens, the toolbar and its two children are held directly here, so a caller
   * sets the toolbar title and image through these three fields.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Despite its name, this field is typed as an ImageView, so the layout must declare that id as
   * an image.
   */
  @NonNull
  public final ImageView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  public ActivityOpenDoorLockTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewOpenDoorLockType, @NonNull SmartRefreshLayout refresh,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarSubtitle, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.recyclerViewOpenDoorLockType = recyclerViewOpenDoorLockType;
    this.refresh = refresh;
    this.toolbar = toolbar;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenDoorLockTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached binding, and the caller is responsible for placing getRoot() in a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenDoorLockTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns the layout's own root rather than the parent, which bind
    // needs as its starting point.
    View root = inflater.inflate(R.layout.activity_open_door_lock_type, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent ends in a NullPointerException here, before bind
      // is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenDoorLockTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each break leaves the block with id set to the view that failed, and the code after the
    // block turns it into the error message.
    missingId: {
      id = R.id.recycler_view_open_door_lock_type;
      RecyclerView recyclerViewOpenDoorLockType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOpenDoorLockType == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The toolbar and its title and image are checked as separate ids, so a missing child is
      // reported on its own even when the toolbar is found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle;
      ImageView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, and the cast requires the layout's root to be
      // a LinearLayout.
      return new ActivityOpenDoorLockTypeBinding((LinearLayout) rootView,
          recyclerViewOpenDoorLockType, refresh, toolbar, toolbarSubtitle, toolbarTitle);
    }
    // For example, if toolbar_subtitle is missing, the four views checked before it are found and
    // the message names toolbar_subtitle by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
