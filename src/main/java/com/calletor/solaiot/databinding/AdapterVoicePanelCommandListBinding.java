/*
 * Exposes the five child views of the adapter_voice_panel_command_list layout, three ImageViews
 * and two TextViews under a LinearLayout root, through final fields. inflate loads the layout,
 * attaches it if asked, and delegates to bind. bind resolves the children one by one and
 * constructs the holder only after all five are found. If any lookup fails, bind throws
 * NullPointerException naming the first missing id, so it never returns a partly filled binding.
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

public final class AdapterVoicePanelCommandListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageSync;

  @NonNull
  public final ImageView imageVoicePanelCommand;

  @NonNull
  public final TextView tvCommandName;

  @NonNull
  public final TextView tvRelationNum;

  /**
   * Stores references only; the views remain part of the root's hierarchy.
   */
  public AdapterVoicePanelCommandListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageArrow, @NonNull ImageView imageSync,
      @NonNull ImageView imageVoicePanelCommand, @NonNull TextView tvCommandName,
      @NonNull TextView tvRelationNum) {
    this.rootView = rootView;
    this.imageArrow = imageArrow;
    this.imageSync = imageSync;
    this.imageVoicePanelCommand = imageVoicePanelCommand;
    this.tvCommandName = tvCommandName;
    this.tvRelationNum = tvRelationNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVoicePanelCommandListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVoicePanelCommandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so that the addView below is the only attaching step and the root
    // is never added twice.
    View root = inflater.inflate(R.layout.adapter_voice_panel_command_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVoicePanelCommandListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // Lookups go image_arrow, image_sync, image_voice_panel_command, tv_command_name,
      // tv_relation_num. For example, if image_sync and tv_relation_num are both missing, the
      // error names image_sync.
      id = R.id.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.image_sync;
      ImageView imageSync = ViewBindings.findChildViewById(rootView, id);
      if (imageSync == null) {
        break missingId;
      }

      id = R.id.image_voice_panel_command;
      ImageView imageVoicePanelCommand = ViewBindings.findChildViewById(rootView, id);
      if (imageVoicePanelCommand == null) {
        break missingId;
      }

      id = R.id.tv_command_name;
      TextView tvCommandName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommandName == null) {
        break missingId;
      }

      id = R.id.tv_relation_num;
      TextView tvRelationNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new AdapterVoicePanelCommandListBinding((LinearLayout) rootView, imageArrow, imageSync,
          imageVoicePanelCommand, tvCommandName, tvRelationNum);
    }
    // id keeps the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
