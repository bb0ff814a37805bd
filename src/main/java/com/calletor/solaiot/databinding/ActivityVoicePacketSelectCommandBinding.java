/*
 * Binds the activity_voice_packet_select_command layout: a finish button, a content container, a
 * command list inside a SmartRefreshLayout, and an included toolbar. inflate builds the tree
 * detached, attaches it only when asked, then calls bind. bind resolves the five children in field
 * order. The first id it cannot find ends the search with a NullPointerException naming that id,
 * so no field of a returned binding is left null by a failed lookup.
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

public final class ActivityVoicePacketSelectCommandBinding implements ViewBinding {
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

  public ActivityVoicePacketSelectCommandBinding(@NonNull LinearLayout rootView,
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
  public static ActivityVoicePacketSelectCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and stays detached; the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoicePacketSelectCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voice_packet_select_command, parent, false);
    if (attachToParent) {
      // Adding here instead of inside inflate keeps a single code path for both cases; addView
      // uses the layout params the inflater built from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoicePacketSelectCommandBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_finish;
      // findChildViewById searches the views beneath rootView rather than rootView itself, so an
      // id placed on the root element would count as missing.
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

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
      // The toolbar is found as a plain View and handed to IncludeToolbarLayoutBinding.bind, which
      // builds the nested binding stored in title.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      return new ActivityVoicePacketSelectCommandBinding((LinearLayout) rootView, btnFinish,
          layoutContent, recyclerViewVoicePacketSelectCommand, refresh, binding_title);
    }
    // id still holds the last id tried, which is the one that failed, because each break directly
    // follows its own assignment. For example, if btn_finish and layout_content exist but the
    // recycler does not, the message names recycler_view_voice_packet_select_command.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
