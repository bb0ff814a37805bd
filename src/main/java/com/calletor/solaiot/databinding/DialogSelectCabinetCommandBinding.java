/*
 * Binds the dialog_select_cabinet_command layout to typed fields so callers reach its views
 * without their own lookups. inflate inflates the layout and hands the result to bind, or callers
 * pass an already inflated view to bind directly. bind resolves every required child by ID and
 * only then builds the object through the constructor. The fields are final and set once, so a
 * binding reflects the view tree as it was at bind time. The root must be a LinearLayout and all
 * 37 child IDs must be present, otherwise bind throws instead of returning a partly filled
 * binding.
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
 * Holds one reference per required view, following a per-node pattern: each node has a container
 * layout and a name label, and each of its bits has a container, an image and a name label. Node 2
 * carries three bits and nodes 1, 3 and 4 carry two each.
 */
public final class DialogSelectCabinetCommandBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot; bind casts the view it is given to
   * LinearLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The image views are the only per-bit widgets without text; there is one for each bit
   * container, nine in all.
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
  public final ImageView imageNode2Bit3;

  @NonNull
  public final ImageView imageNode3Bit1;

  @NonNull
  public final ImageView imageNode3Bit2;

  @NonNull
  public final ImageView imageNode4Bit1;

  @NonNull
  public final ImageView imageNode4Bit2;

  /**
   * The node-level containers do not hand out their children: each bit's container, image and
   * label is a separate field, because bind looks every view up from the root directly.
   */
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
  public final LinearLayout layoutNode2Bit3;

  @NonNull
  public final LinearLayout layoutNode3;

  @NonNull
  public final LinearLayout layoutNode3Bit1;

  @NonNull
  public final LinearLayout layoutNode3Bit2;

  @NonNull
  public final LinearLayout layoutNode4;

  @NonNull
  public final LinearLayout layoutNode4Bit1;

  @NonNull
  public final LinearLayout layoutNode4Bit2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNode1Bit1Name;

  @NonNull
  public final TextView tvNode1Bit2Name;

  @NonNull
  public final TextView tvNode1Name;

  @NonNull
  public final TextView tvNode2Bit1Name;

  @NonNull
  public final TextView tvNode2Bit2Name;

  @NonNull
  public final TextView tvNode2Bit3Name;

  @NonNull
  public final TextView tvNode2Name;

  @NonNull
  public final TextView tvNode3Bit1Name;

  @NonNull
  public final TextView tvNode3Bit2Name;

  @NonNull
  public final TextView tvNode3Name;

  @NonNull
  public final TextView tvNode4Bit1Name;

  @NonNull
  public final TextView tvNode4Bit2Name;

  @NonNull
  public final TextView tvNode4Name;

  @NonNull
  public final TextView tvSave;

  /**
   * Stores each reference as given and checks none of them; bind is the path that guarantees no
   * argument is null, so calling this directly moves that duty to the caller. The 38 parameters
   * are positional and many share a type, so swapping two of the same type still compiles but
   * binds the wrong views.
   */
  public DialogSelectCabinetCommandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageNode1Bit1, @NonNull ImageView imageNode1Bit2,
      @NonNull ImageView imageNode2Bit1, @NonNull ImageView imageNode2Bit2,
      @NonNull ImageView imageNode2Bit3, @NonNull ImageView imageNode3Bit1,
      @NonNull ImageView imageNode3Bit2, @NonNull ImageView imageNode4Bit1,
      @NonNull ImageView imageNode4Bit2, @NonNull LinearLayout layoutNode1,
      @NonNull LinearLayout layoutNode1Bit1, @NonNull LinearLayout layoutNode1Bit2,
      @NonNull LinearLayout layoutNode2, @NonNull LinearLayout layoutNode2Bit1,
      @NonNull LinearLayout layoutNode2Bit2, @NonNull LinearLayout layoutNode2Bit3,
      @NonNull LinearLayout layoutNode3, @NonNull LinearLayout layoutNode3Bit1,
      @NonNull LinearLayout layoutNode3Bit2, @NonNull LinearLayout layoutNode4,
      @NonNull LinearLayout layoutNode4Bit1, @NonNull LinearLayout layoutNode4Bit2,
      @NonNull TextView tvCancel, @NonNull TextView tvNode1Bit1Name,
      @NonNull TextView tvNode1Bit2Name, @NonNull TextView tvNode1Name,
      @NonNull TextView tvNode2Bit1Name, @NonNull TextView tvNode2Bit2Name,
      @NonNull TextView tvNode2Bit3Name, @NonNull TextView tvNode2Name,
      @NonNull TextView tvNode3Bit1Name, @NonNull TextView tvNode3Bit2Name,
      @NonNull TextView tvNode3Name, @NonNull TextView tvNode4Bit1Name,
      @NonNull TextView tvNode4Bit2Name, @NonNull TextView tvNode4Name, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.imageNode1Bit1 = imageNode1Bit1;
    this.imageNode1Bit2 = imageNode1Bit2;
    this.imageNode2Bit1 = imageNode2Bit1;
    this.imageNode2Bit2 = imageNode2Bit2;
    this.imageNode2Bit3 = imageNode2Bit3;
    this.imageNode3Bit1 = imageNode3Bit1;
    this.imageNode3Bit2 = imageNode3Bit2;
    this.imageNode4Bit1 = imageNode4Bit1;
    this.imageNode4Bit2 = imageNode4Bit2;
    this.layoutNode1 = layoutNode1;
    this.layoutNode1Bit1 = layoutNode1Bit1;
    this.layoutNode1Bit2 = layoutNode1Bit2;
    this.layoutNode2 = layoutNode2;
    this.layoutNode2Bit1 = layoutNode2Bit1;
    this.layoutNode2Bit2 = layoutNode2Bit2;
    this.layoutNode2Bit3 = layoutNode2Bit3;
    this.layoutNode3 = layoutNode3;
    this.layoutNode3Bit1 = layoutNode3Bit1;
    this.layoutNode3Bit2 = layoutNode3Bit2;
    this.layoutNode4 = layoutNode4;
    this.layoutNode4Bit1 = layoutNode4Bit1;
    this.layoutNode4Bit2 = layoutNode4Bit2;
    this.tvCancel = tvCancel;
    this.tvNode1Bit1Name = tvNode1Bit1Name;
    this.tvNode1Bit2Name = tvNode1Bit2Name;
    this.tvNode1Name = tvNode1Name;
    this.tvNode2Bit1Name = tvNode2Bit1Name;
    this.tvNode2Bit2Name = tvNode2Bit2Name;
    this.tvNode2Bit3Name = tvNode2Bit3Name;
    this.tvNode2Name = tvNode2Name;
    this.tvNode3Bit1Name = tvNode3Bit1Name;
    this.tvNode3Bit2Name = tvNode3Bit2Name;
    this.tvNode3Name = tvNode3Name;
    this.tvNode4Bit1Name = tvNode4Bit1Name;
    this.tvNode4Bit2Name = tvNode4Bit2Name;
    this.tvNode4Name = tvNode4Name;
    this.tvSave = tvSave;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers can use
   * LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root gets no parent-derived
   * layout parameters and is not added to any container.
   */
  @NonNull
  public static DialogSelectCabinetCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCabinetCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater uses parent only to build layout params
    // and returns the layout's own root rather than the parent, which bind needs; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.dialog_select_cabinet_command, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogSelectCabinetCommandBinding bind(@NonNull View rootView) {
    // Each child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw that follows it;
    // reaching the return at its end means all 37 views were found. id is reassigned before each
    // lookup, so after a break it holds the ID that just failed.
    missingId: {
      // Lookups run in the same order as the constructor parameters; this order only decides which
      // ID is reported when several are missing, e.g. with both image_node_1_bit_1 and tv_save
      // absent, the message names image_node_1_bit_1.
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

      id = R.id.image_node_2_bit_3;
      ImageView imageNode2Bit3 = ViewBindings.findChildViewById(rootView, id);
      if (imageNode2Bit3 == null) {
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

      id = R.id.image_node_4_bit_1;
      ImageView imageNode4Bit1 = ViewBindings.findChildViewById(rootView, id);
      if (imageNode4Bit1 == null) {
        break missingId;
      }

      id = R.id.image_node_4_bit_2;
      ImageView imageNode4Bit2 = ViewBindings.findChildViewById(rootView, id);
      if (imageNode4Bit2 == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view of another class under this ID fails with
      // ClassCastException at the assignment instead of taking the break path.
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

      id = R.id.layout_node_2_bit_3;
      LinearLayout layoutNode2Bit3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode2Bit3 == null) {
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

      id = R.id.layout_node_4;
      LinearLayout layoutNode4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode4 == null) {
        break missingId;
      }

      id = R.id.layout_node_4_bit_1;
      LinearLayout layoutNode4Bit1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode4Bit1 == null) {
        break missingId;
      }

      id = R.id.layout_node_4_bit_2;
      LinearLayout layoutNode4Bit2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode4Bit2 == null) {
        break missingId;
      }

      // The text views come last, starting with tvCancel; for each node the bit labels are looked
      // up before the node's own name label, and tvSave is checked last of all.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_node_1_bit_1_name;
      TextView tvNode1Bit1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode1Bit1Name == null) {
        break missingId;
      }

      id = R.id.tv_node_1_bit_2_name;
      TextView tvNode1Bit2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode1Bit2Name == null) {
        break missingId;
      }

      id = R.id.tv_node_1_name;
      TextView tvNode1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode1Name == null) {
        break missingId;
      }

      id = R.id.tv_node_2_bit_1_name;
      TextView tvNode2Bit1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode2Bit1Name == null) {
        break missingId;
      }

      id = R.id.tv_node_2_bit_2_name;
      TextView tvNode2Bit2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode2Bit2Name == null) {
        break missingId;
      }

      id = R.id.tv_node_2_bit_3_name;
      TextView tvNode2Bit3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode2Bit3Name == null) {
        break missingId;
      }

      id = R.id.tv_node_2_name;
      TextView tvNode2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode2Name == null) {
        break missingId;
      }

      id = R.id.tv_node_3_bit_1_name;
      TextView tvNode3Bit1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode3Bit1Name == null) {
        break missingId;
      }

      id = R.id.tv_node_3_bit_2_name;
      TextView tvNode3Bit2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode3Bit2Name == null) {
        break missingId;
      }

      id = R.id.tv_node_3_name;
      TextView tvNode3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode3Name == null) {
        break missingId;
      }

      id = R.id.tv_node_4_bit_1_name;
      TextView tvNode4Bit1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode4Bit1Name == null) {
        break missingId;
      }

      id = R.id.tv_node_4_bit_2_name;
      TextView tvNode4Bit2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode4Bit2Name == null) {
        break missingId;
      }

      id = R.id.tv_node_4_name;
      TextView tvNode4Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode4Name == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Only reached once every lookup has succeeded, so each argument is non-null; the root is
      // cast only here, so a root that is not a LinearLayout fails after all child lookups have
      // passed.
      return new DialogSelectCabinetCommandBinding((LinearLayout) rootView, imageNode1Bit1,
          imageNode1Bit2, imageNode2Bit1, imageNode2Bit2, imageNode2Bit3, imageNode3Bit1,
          imageNode3Bit2, imageNode4Bit1, imageNode4Bit2, layoutNode1, layoutNode1Bit1,
          layoutNode1Bit2, layoutNode2, layoutNode2Bit1, layoutNode2Bit2, layoutNode2Bit3,
          layoutNode3, layoutNode3Bit1, layoutNode3Bit2, layoutNode4, layoutNode4Bit1,
          layoutNode4Bit2, tvCancel, tvNode1Bit1Name, tvNode1Bit2Name, tvNode1Name, tvNode2Bit1Name,
          tvNode2Bit2Name, tvNode2Bit3Name, tvNode2Name, tvNode3Bit1Name, tvNode3Bit2Name,
          tvNode3Name, tvNode4Bit1Name, tvNode4Bit2Name, tvNode4Name, tvSave);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing tv_save
    // yields a message ending in id/tv_save after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly populated binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
