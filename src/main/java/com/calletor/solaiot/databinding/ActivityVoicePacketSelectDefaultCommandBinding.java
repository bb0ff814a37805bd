/*
 * Binds the activity_voice_packet_select_default_command layout: a finish button, a content
 * container, a command list inside a SmartRefreshLayout, and an included toolbar. Its fields and
 * ids match the select-command binding, but the views come from a separate layout resource, so the
 * two can diverge if either layout changes. inflate creates the tree, optionally attaches it, and
 * delegates to bind. bind checks each required id in turn and throws on the first absent one
 * instead of returning a partial binding.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityVoicePacketSelectDefaultCommandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewVoicePacketSelectCommand;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityVoicePacketSelectDefaultCommandBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnFinish, @NonNull LinearLayout layoutContent,
      @NonNull RecyclerView recyclerViewVoicePacketSelectCommand,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.layoutContent = layoutContent;
    this.recyclerViewVoicePacketSelectCommand = recyclerViewVoicePacketSelectCommand;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoicePacketSelectDefaultCommandBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload is shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoicePacketSelectDefaultCommandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // This overload inflates the default-command layout resource; the rest of the class is shaped
    // like the select-command binding.
    View root = inflater.inflate(R.layout.activity_voice_packet_select_default_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoicePacketSelectDefaultCommandBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_finish;
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // This layout reuses the recycler id of the select-command layout, so both bindings expose
      // the list under the same field name.
      id = R.id.recycler_view_voice_packet_select_command;
      RecyclerView recyclerViewVoicePacketSelectCommand = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVoicePacketSelectCommand == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Binding the included toolbar is the last step before construction, so a missing toolbar
      // child fails inside IncludeToolbarLayoutBinding.bind rather than here.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Arguments must follow the constructor's parameter order; btnFinish and layoutContent sit
      // in fixed positions after the root.
      return new ActivityVoicePacketSelectDefaultCommandBinding((LinearLayout) rootView, btnFinish,
          layoutContent, recyclerViewVoicePacketSelectCommand, refresh, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException with the resource name appended, for
    // example "Missing required view with ID: " followed by the name of R.id.refresh if only that
    // view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
