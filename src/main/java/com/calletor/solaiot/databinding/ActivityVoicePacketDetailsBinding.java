/*
 * Gives the voice packet details screen typed, non-null references to a content layout, a
 * RecyclerView, a SmartRefreshLayout, two text views and an included toolbar. Both inflate methods
 * pass the freshly inflated root to bind. bind checks the six required views in a fixed order and
 * either builds the binding or throws a NullPointerException naming the first one missing. The
 * toolbar is kept as its own nested binding.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityVoicePacketDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewVoicePacketCommand;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvCustomAdd;

  @NonNull
  public final TextView tvImport;

  /**
   * The constructor only stores its arguments. bind ensures each one was found in rootView's tree
   * first.
   */
  public ActivityVoicePacketDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull RecyclerView recyclerViewVoicePacketCommand,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvCustomAdd, @NonNull TextView tvImport) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.recyclerViewVoicePacketCommand = recyclerViewVoicePacketCommand;
    this.refresh = refresh;
    this.title = title;
    this.tvCustomAdd = tvCustomAdd;
    this.tvImport = tvImport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoicePacketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoicePacketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root and not the parent.
    // Attaching to a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_voice_packet_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoicePacketDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if tv_custom_add is missing, the first four
    // lookups succeed, id is left at R.id.tv_custom_add, and tv_import is never searched.
    missingId: {
      id = R.id.layout_content;
      // findChildViewById searches below rootView, so a root that itself carries this id does not
      // count.
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_voice_packet_command;
      RecyclerView recyclerViewVoicePacketCommand = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVoicePacketCommand == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because it is an included layout's root, then wrapped in a
      // nested binding once it is known to exist.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_custom_add;
      TextView tvCustomAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomAdd == null) {
        break missingId;
      }

      id = R.id.tv_import;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityVoicePacketDetailsBinding((LinearLayout) rootView, layoutContent,
          recyclerViewVoicePacketCommand, refresh, binding_title, tvCustomAdd, tvImport);
    }
    // Only reached after a break, so id holds the missing view's id, which is turned into its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
