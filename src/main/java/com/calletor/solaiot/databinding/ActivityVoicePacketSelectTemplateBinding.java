/*
 * Binds the activity_voice_packet_select_template layout: a template list inside a
 * SmartRefreshLayout, plus an included toolbar. The inflate overloads produce the view tree and
 * pass its root to bind. bind resolves three children in order, wraps the toolbar in its own
 * binding, and builds an object whose public final fields give direct access to each view. A
 * layout missing any of the three ids produces a NullPointerException naming the first one absent.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityVoicePacketSelectTemplateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewVoicePacketSelectList;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * This is a nested binding for the toolbar include, not the toolbar view itself.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityVoicePacketSelectTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewVoicePacketSelectList,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerViewVoicePacketSelectList = recyclerViewVoicePacketSelectList;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoicePacketSelectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoicePacketSelectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attaching is left to the explicit
    // addView so the root is never added twice.
    View root = inflater.inflate(R.layout.activity_voice_packet_select_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoicePacketSelectTemplateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The recycler is checked first, so if it and later views are all absent, the error names
      // only this id.
      id = R.id.recycler_view_voice_packet_select_list;
      RecyclerView recyclerViewVoicePacketSelectList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVoicePacketSelectList == null) {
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
      // The nested toolbar binding is created only after all three lookups have succeeded.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The root must be a LinearLayout for this cast to succeed, matching the type of rootView
      // and getRoot.
      return new ActivityVoicePacketSelectTemplateBinding((LinearLayout) rootView,
          recyclerViewVoicePacketSelectList, refresh, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
