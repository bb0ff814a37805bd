/*
 * Holds typed references to the views of the dialog_select_wifi_multilamp_command layout, so
 * callers reach them without repeated lookups. inflate builds the view tree from that layout and
 * passes it to bind. bind looks up twenty-five child IDs in a fixed order and throws on the first
 * one that is absent. The root must be a LinearLayout, because bind casts it. Every field is final
 * and set once by the constructor, so a binding keeps pointing at the tree it was built from.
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

/**
 * {@link ViewBinding} 用于 layout {@code dialog_select_wifi_multilamp_command.xml}.
 */
public final class DialogSelectWifiMultilampCommandBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind gets it by casting the view it was
   * given, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imageElectricAllClose;

  @NonNull
  public final ImageView imageElectricAllOpen;

  /**
   * The six image fields form a grid of nodes 1 to 3 by bits 1 and 2, and each has a
   * layoutNode…Bit… field with the same two numbers.
   */
  @NonNull
  public final ImageView imageNode1Bit1;

  @NonNull
  public final ImageView imageNode1Bit2;

  @NonNull
  public final ImageView imageNode2Bit1;

  @NonNull
  public final ImageView imageNode2Bit2;

  @NonNull
  public final ImageView imageNode3Bit1;

  @NonNull
  public final ImageView imageNode3Bit2;

  @NonNull
  public final LinearLayout layoutElectricAllClose;

  @NonNull
  public final LinearLayout layoutElectricAllOpen;

  @NonNull
  public final LinearLayout layoutNode1;

  @NonNull
  public final LinearLayout layoutNode1Bit1;

  @NonNull
  public final LinearLayout layoutNode1Bit2;

  @NonNull
  public final LinearLayout layoutNode2;

  @NonNull
  public final LinearLayout layoutNode2Bit1;

  @NonNull
  public final LinearLayout layoutNode2Bit2;

  @NonNull
  public final LinearLayout layoutNode3;

  @NonNull
  public final LinearLayout layoutNode3Bit1;

  @NonNull
  public final LinearLayout layoutNode3Bit2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvElectricName;

  @NonNull
  public final TextView tvNode1Name;

  @NonNull
  public final TextView tvNode2Name;

  @NonNull
  public final TextView tvNode3Name;

  @NonNull
  public final TextView tvSave;

  /**
   * Stores each argument as given, with no null check and no check that the views share one tree;
   * bind is the path that proves every view is present.
   */
  public DialogSelectWifiMultilampCommandBinding(@NonNull LinearLayout root,
      @NonNull ImageView imageElectricAllClose, @NonNull ImageView imageElectricAllOpen,
      @NonNull ImageView imageNode1Bit1, @NonNull ImageView imageNode1Bit2,
      @NonNull ImageView imageNode2Bit1, @NonNull ImageView imageNode2Bit2,
      @NonNull ImageView imageNode3Bit1, @NonNull ImageView imageNode3Bit2,
      @NonNull LinearLayout layoutElectricAllClose, @NonNull LinearLayout layoutElectricAllOpen,
      @NonNull LinearLayout layoutNode1, @NonNull LinearLayout layoutNode1Bit1,
      @NonNull LinearLayout layoutNode1Bit2, @NonNull LinearLayout layoutNode2,
      @NonNull LinearLayout layoutNode2Bit1, @NonNull LinearLayout layoutNode2Bit2,
      @NonNull LinearLayout layoutNode3, @NonNull LinearLayout layoutNode3Bit1,
      @NonNull LinearLayout layoutNode3Bit2, @NonNull TextView tvCancel,
      @NonNull TextView tvElectricName, @NonNull TextView tvNode1Name, @NonNull TextView tvNode2Name,
      @NonNull TextView tvNode3Name, @NonNull TextView tvSave) {
    this.root = root;
    this.imageElectricAllClose = imageElectricAllClose;
    this.imageElectricAllOpen = imageElectricAllOpen;
    this.imageNode1Bit1 = imageNode1Bit1;
    this.imageNode1Bit2 = imageNode1Bit2;
    this.imageNode2Bit1 = imageNode2Bit1;
    this.imageNode2Bit2 = imageNode2Bit2;
    this.imageNode3Bit1 = imageNode3Bit1;
    this.imageNode3Bit2 = imageNode3Bit2;
    this.layoutElectricAllClose = layoutElectricAllClose;
    this.layoutElectricAllOpen = layoutElectricAllOpen;
    this.layoutNode1 = layoutNode1;
    this.layoutNode1Bit1 = layoutNode1Bit1;
    this.layoutNode1Bit2 = layoutNode1Bit2;
    this.layoutNode2 = layoutNode2;
    this.layoutNode2Bit1 = layoutNode2Bit1;
    this.layoutNode2Bit2 = layoutNode2Bit2;
    this.layoutNode3 = layoutNode3;
    this.layoutNode3Bit1 = layoutNode3Bit1;
    this.layoutNode3Bit2 = layoutNode3Bit2;
    this.tvCancel = tvCancel;
    this.tvElectricName = tvElectricName;
    this.tvNode1Name = tvNode1Name;
    this.tvNode2Name = tvNode2Name;
    this.tvNode3Name = tvNode3Name;
    this.tvSave = tvSave;
  }

  /**
   * Part of the ViewBinding contract: the binding is not itself a View, so this is what gets
   * attached to a window or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the XML root's layout params have
   * nothing to be resolved against, and nothing is attached.
   */
  @NonNull
  public static DialogSelectWifiMultilampCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectWifiMultilampCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the returned View is the layout root itself; with true,
    // LayoutInflater would return parent, and bind would then cast and search the wrong view.
    // parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.dialog_select_wifi_multilamp_command, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required IDs, including one inflated elsewhere; the
   * view passed in must itself be a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static DialogSelectWifiMultilampCommandBinding bind(@NonNull View rootView) {
    // Keeps the ID most recently looked up, so that after a break the error below can say which
    // view was missing.
    int id;
    // The labelled block is one exit for all lookups: each null result breaks past the return to
    // the throw, so the constructor runs only when all 25 views were found. If tv_cancel is
    // absent, the 19 lookups before it succeed, id is left at R.id.tv_cancel, and that ID is
    // reported.
    missingId: {
      id = R.id.image_electric_all_close;
      // The result's type comes from the local variable, so a view that has the right ID but the
      // wrong class fails here with ClassCastException rather than with the missing-view error.
      ImageView imageElectricAllClose = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricAllClose == null) {
        break missingId;
      }

      id = R.id.image_electric_all_open;
      ImageView imageElectricAllOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricAllOpen == null) {
        break missingId;
      }

      id = R.id.image_node_1_bit_1;
      ImageView imageNode1Bit1 = ViewBindings.findChildViewById(rootView, id);
      if (imageNode1Bit1 == null) {
        break missingId;
      }

      id = R.id.image_node_1_bit_2;
      ImageView imageNode1Bit2 = ViewBindings.findChildViewById(rootView, id);
      if (imageNode1Bit2 == null) {
        break missingId;
      }

      id = R.id.image_node_2_bit_1;
      ImageView imageNode2Bit1 = ViewBindings.findChildViewById(rootView, id);
      if (imageNode2Bit1 == null) {
        break missingId;
      }

      id = R.id.image_node_2_bit_2;
      ImageView imageNode2Bit2 = ViewBindings.findChildViewById(rootView, id);
      if (imageNode2Bit2 == null) {
        break missingId;
      }

      id = R.id.image_node_3_bit_1;
      ImageView imageNode3Bit1 = ViewBindings.findChildViewById(rootView, id);
      if (imageNode3Bit1 == null) {
        break missingId;
      }

      id = R.id.image_node_3_bit_2;
      ImageView imageNode3Bit2 = ViewBindings.findChildViewById(rootView, id);
      if (imageNode3Bit2 == null) {
        break missingId;
      }

      // Lookup order only decides which ID is reported when several are absent: the first missing
      // one in this sequence is the one named.
      id = R.id.layout_electric_all_close;
      LinearLayout layoutElectricAllClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricAllClose == null) {
        break missingId;
      }

      id = R.id.layout_electric_all_open;
      LinearLayout layoutElectricAllOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricAllOpen == null) {
        break missingId;
      }

      // The node container is required on its own, apart from its bit rows; the search covers the
      // whole subtree, so nesting one inside another does not excuse either.
      id = R.id.layout_node_1;
      LinearLayout layoutNode1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode1 == null) {
        break missingId;
      }

      id = R.id.layout_node_1_bit_1;
      LinearLayout layoutNode1Bit1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode1Bit1 == null) {
        break missingId;
      }

      id = R.id.layout_node_1_bit_2;
      LinearLayout layoutNode1Bit2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode1Bit2 == null) {
        break missingId;
      }

      id = R.id.layout_node_2;
      LinearLayout layoutNode2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode2 == null) {
        break missingId;
      }

      id = R.id.layout_node_2_bit_1;
      LinearLayout layoutNode2Bit1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode2Bit1 == null) {
        break missingId;
      }

      id = R.id.layout_node_2_bit_2;
      LinearLayout layoutNode2Bit2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode2Bit2 == null) {
        break missingId;
      }

      id = R.id.layout_node_3;
      LinearLayout layoutNode3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode3 == null) {
        break missingId;
      }

      id = R.id.layout_node_3_bit_1;
      LinearLayout layoutNode3Bit1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode3Bit1 == null) {
        break missingId;
      }

      id = R.id.layout_node_3_bit_2;
      LinearLayout layoutNode3Bit2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode3Bit2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_electric_name;
      TextView tvElectricName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricName == null) {
        break missingId;
      }

      id = R.id.tv_node_1_name;
      TextView tvNode1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode1Name == null) {
        break missingId;
      }

      id = R.id.tv_node_2_name;
      TextView tvNode2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode2Name == null) {
        break missingId;
      }

      id = R.id.tv_node_3_name;
      TextView tvNode3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode3Name == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast relies on the layout's root element being a LinearLayout; nothing before it
      // checks the type.
      return new DialogSelectWifiMultilampCommandBinding((LinearLayout) rootView,
          imageElectricAllClose, imageElectricAllOpen, imageNode1Bit1, imageNode1Bit2,
          imageNode2Bit1, imageNode2Bit2, imageNode3Bit1, imageNode3Bit2, layoutElectricAllClose,
          layoutElectricAllOpen, layoutNode1, layoutNode1Bit1, layoutNode1Bit2, layoutNode2,
          layoutNode2Bit1, layoutNode2Bit2, layoutNode3, layoutNode3Bit1, layoutNode3Bit2, tvCancel,
          tvElectricName, tvNode1Name, tvNode2Name, tvNode3Name, tvSave);
    }
    // The error names the view by resource name, such as com.calletor.solaiot:id/tv_save, rather
    // than by integer ID, so the missing entry can be found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind and both inflate overloads end with either a fully filled binding or this
    // exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
