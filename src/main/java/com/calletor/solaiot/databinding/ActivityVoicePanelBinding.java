/*
 * Binds the activity_voice_panel layout: an arrow image, a content container, three row layouts, a
 * control-scope list, a toolbar include of the "more" variant, and a text view. inflate builds the
 * tree and hands it to bind. bind resolves all eight children by id in the order listed and builds
 * the binding once every lookup succeeds. Unlike the sibling bindings, the toolbar lookup sits
 * between other lookups, so the text view is checked after the nested toolbar binding has already
 * been built.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityVoicePanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageArrowRight;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutControlScopeManagement;

  @NonNull
  public final RelativeLayout layoutInstructionSettings;

  @NonNull
  public final RelativeLayout layoutVoicePacketManagement;

  @NonNull
  public final RecyclerView recyclerViewControlScope;

  /**
   * The type is IncludeToolbarMoreLayoutBinding, not the IncludeToolbarLayoutBinding of the
   * sibling screens, so its nested views differ from theirs.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  @NonNull
  public final TextView tvVoicePacketName;

  public ActivityVoicePanelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageArrowRight, @NonNull LinearLayout layoutContent,
      @NonNull RelativeLayout layoutControlScopeManagement,
      @NonNull RelativeLayout layoutInstructionSettings,
      @NonNull RelativeLayout layoutVoicePacketManagement,
      @NonNull RecyclerView recyclerViewControlScope,
      @NonNull IncludeToolbarMoreLayoutBinding title, @NonNull TextView tvVoicePacketName) {
    this.rootView = rootView;
    this.imageArrowRight = imageArrowRight;
    this.layoutContent = layoutContent;
    this.layoutControlScopeManagement = layoutControlScopeManagement;
    this.layoutInstructionSettings = layoutInstructionSettings;
    this.layoutVoicePacketManagement = layoutVoicePacketManagement;
    this.recyclerViewControlScope = recyclerViewControlScope;
    this.title = title;
    this.tvVoicePacketName = tvVoicePacketName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoicePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoicePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false lets the parent shape the root's layout params while addView
    // below controls whether it is actually attached.
    View root = inflater.inflate(R.layout.activity_voice_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoicePanelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and each break keeps id pointing at the view that was not
      // found.
      id = R.id.image_arrow_right;
      ImageView imageArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRight == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_control_scope_management;
      RelativeLayout layoutControlScopeManagement = ViewBindings.findChildViewById(rootView, id);
      if (layoutControlScopeManagement == null) {
        break missingId;
      }

      id = R.id.layout_instruction_settings;
      RelativeLayout layoutInstructionSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstructionSettings == null) {
        break missingId;
      }

      id = R.id.layout_voice_packet_management;
      RelativeLayout layoutVoicePacketManagement = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoicePacketManagement == null) {
        break missingId;
      }

      id = R.id.recycler_view_control_scope;
      RecyclerView recyclerViewControlScope = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewControlScope == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested toolbar binding is created before tv_voice_packet_name is checked; if that text
      // view is missing, the nested binding is dropped and the error names the text view.
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      id = R.id.tv_voice_packet_name;
      TextView tvVoicePacketName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicePacketName == null) {
        break missingId;
      }

      // Three parameters are RelativeLayout, so swapping two of them here would still compile; the
      // argument order must track the constructor exactly.
      return new ActivityVoicePanelBinding((LinearLayout) rootView, imageArrowRight, layoutContent,
          layoutControlScopeManagement, layoutInstructionSettings, layoutVoicePacketManagement,
          recyclerViewControlScope, binding_title, tvVoicePacketName);
    }
    // getResourceName gives the readable id name for the message, so a failing layout points at
    // the exact view to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
