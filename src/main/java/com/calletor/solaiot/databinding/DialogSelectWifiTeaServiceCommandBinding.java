/*
 * Holds typed references to the LinearLayout root of layout dialog_select_wifi_tea_service_command
 * and its 48 child views. The children form five numbered nodes, each with a container and a name
 * label: nodes 1 to 3 have two bits and nodes 4 and 5 have three. Each bit has an image, a
 * container and a name label, and there are also separate cancel and save labels. An instance
 * comes from either inflate overload, which inflates the layout and hands its root to bind, or
 * from calling bind directly on a view that is already inflated. bind looks up every child by ID
 * in a fixed order and throws at the first one it cannot find, so an instance only exists when
 * every field is filled. All fields are final and set once in the constructor, so the binding
 * keeps no other state.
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
 * Implements ViewBinding so generic code can reach the layout root through getRoot without knowing
 * the concrete field set.
 */
public final class DialogSelectWifiTeaServiceCommandBinding implements ViewBinding {
  /**
   * The layout's own root, cast from the view given to bind; every other field is a descendant
   * found under it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bit images: nodes 1, 2 and 3 have Bit1 and Bit2, nodes 4 and 5 also have Bit3, giving 12
   * images that pair by node and bit number with the layoutNodeXBitY and tvNodeXBitYName fields.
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
  public final ImageView imageNode4Bit1;

  @NonNull
  public final ImageView imageNode4Bit2;

  @NonNull
  public final ImageView imageNode4Bit3;

  @NonNull
  public final ImageView imageNode5Bit1;

  @NonNull
  public final ImageView imageNode5Bit2;

  @NonNull
  public final ImageView imageNode5Bit3;

  /**
   * Containers: each node has one layoutNodeX plus one layoutNodeXBitY per bit, giving 5 plus 12,
   * or 17, LinearLayout fields.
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
  public final LinearLayout layoutNode4Bit3;

  @NonNull
  public final LinearLayout layoutNode5;

  @NonNull
  public final LinearLayout layoutNode5Bit1;

  @NonNull
  public final LinearLayout layoutNode5Bit2;

  @NonNull
  public final LinearLayout layoutNode5Bit3;

  /**
   * Labels: one tvNodeXName per node, one tvNodeXBitYName per bit, and the two action labels
   * tvCancel and tvSave, giving 19 TextView fields.
   */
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
  public final TextView tvNode4Bit3Name;

  @NonNull
  public final TextView tvNode4Name;

  @NonNull
  public final TextView tvNode5Bit1Name;

  @NonNull
  public final TextView tvNode5Bit2Name;

  @NonNull
  public final TextView tvNode5Bit3Name;

  @NonNull
  public final TextView tvNode5Name;

  /**
   * Last field in the shared order; fields, constructor parameters and bind's lookups all run in
   * the same sequence, so adding or removing a view means changing all three places together.
   */
  @NonNull
  public final TextView tvSave;

  /**
   * Takes every view positionally; many neighbouring parameters share a type, so two swapped
   * arguments still compile and would silently give a field the wrong widget.
   */
  public DialogSelectWifiTeaServiceCommandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageNode1Bit1, @NonNull ImageView imageNode1Bit2,
      @NonNull ImageView imageNode2Bit1, @NonNull ImageView imageNode2Bit2,
      @NonNull ImageView imageNode3Bit1, @NonNull ImageView imageNode3Bit2,
      @NonNull ImageView imageNode4Bit1, @NonNull ImageView imageNode4Bit2,
      @NonNull ImageView imageNode4Bit3, @NonNull ImageView imageNode5Bit1,
      @NonNull ImageView imageNode5Bit2, @NonNull ImageView imageNode5Bit3,
      @NonNull LinearLayout layoutNode1, @NonNull LinearLayout layoutNode1Bit1,
      @NonNull LinearLayout layoutNode1Bit2, @NonNull LinearLayout layoutNode2,
      @NonNull LinearLayout layoutNode2Bit1, @NonNull LinearLayout layoutNode2Bit2,
      @NonNull LinearLayout layoutNode3, @NonNull LinearLayout layoutNode3Bit1,
      @NonNull LinearLayout layoutNode3Bit2, @NonNull LinearLayout layoutNode4,
      @NonNull LinearLayout layoutNode4Bit1, @NonNull LinearLayout layoutNode4Bit2,
      @NonNull LinearLayout layoutNode4Bit3, @NonNull LinearLayout layoutNode5,
      @NonNull LinearLayout layoutNode5Bit1, @NonNull LinearLayout layoutNode5Bit2,
      @NonNull LinearLayout layoutNode5Bit3, @NonNull TextView tvCancel,
      @NonNull TextView tvNode1Bit1Name, @NonNull TextView tvNode1Bit2Name,
      @NonNull TextView tvNode1Name, @NonNull TextView tvNode2Bit1Name,
      @NonNull TextView tvNode2Bit2Name, @NonNull TextView tvNode2Name,
      @NonNull TextView tvNode3Bit1Name, @NonNull TextView tvNode3Bit2Name,
      @NonNull TextView tvNode3Name, @NonNull TextView tvNode4Bit1Name,
      @NonNull TextView tvNode4Bit2Name, @NonNull TextView tvNode4Bit3Name,
      @NonNull TextView tvNode4Name, @NonNull TextView tvNode5Bit1Name,
      @NonNull TextView tvNode5Bit2Name, @NonNull TextView tvNode5Bit3Name,
      @NonNull TextView tvNode5Name, @NonNull TextView tvSave) {
    // Plain assignments with no checks; the non-null guarantee relies on bind having tested each
    // lookup before calling this constructor.
    this.rootView = rootView;
    this.imageNode1Bit1 = imageNode1Bit1;
    this.imageNode1Bit2 = imageNode1Bit2;
    this.imageNode2Bit1 = imageNode2Bit1;
    this.imageNode2Bit2 = imageNode2Bit2;
    this.imageNode3Bit1 = imageNode3Bit1;
    this.imageNode3Bit2 = imageNode3Bit2;
    this.imageNode4Bit1 = imageNode4Bit1;
    this.imageNode4Bit2 = imageNode4Bit2;
    this.imageNode4Bit3 = imageNode4Bit3;
    this.imageNode5Bit1 = imageNode5Bit1;
    this.imageNode5Bit2 = imageNode5Bit2;
    this.imageNode5Bit3 = imageNode5Bit3;
    this.layoutNode1 = layoutNode1;
    this.layoutNode1Bit1 = layoutNode1Bit1;
    this.layoutNode1Bit2 = layoutNode1Bit2;
    this.layoutNode2 = layoutNode2;
    this.layoutNode2Bit1 = layoutNode2Bit1;
    this.layoutNode2Bit2 = layoutNode2Bit2;
    this.layoutNode3 = layoutNode3;
    this.layoutNode3Bit1 = layoutNode3Bit1;
    this.layoutNode3Bit2 = layoutNode3Bit2;
    this.layoutNode4 = layoutNode4;
    this.layoutNode4Bit1 = layoutNode4Bit1;
    this.layoutNode4Bit2 = layoutNode4Bit2;
    this.layoutNode4Bit3 = layoutNode4Bit3;
    this.layoutNode5 = layoutNode5;
    this.layoutNode5Bit1 = layoutNode5Bit1;
    this.layoutNode5Bit2 = layoutNode5Bit2;
    this.layoutNode5Bit3 = layoutNode5Bit3;
    this.tvCancel = tvCancel;
    this.tvNode1Bit1Name = tvNode1Bit1Name;
    this.tvNode1Bit2Name = tvNode1Bit2Name;
    this.tvNode1Name = tvNode1Name;
    this.tvNode2Bit1Name = tvNode2Bit1Name;
    this.tvNode2Bit2Name = tvNode2Bit2Name;
    this.tvNode2Name = tvNode2Name;
    this.tvNode3Bit1Name = tvNode3Bit1Name;
    this.tvNode3Bit2Name = tvNode3Bit2Name;
    this.tvNode3Name = tvNode3Name;
    this.tvNode4Bit1Name = tvNode4Bit1Name;
    this.tvNode4Bit2Name = tvNode4Bit2Name;
    this.tvNode4Bit3Name = tvNode4Bit3Name;
    this.tvNode4Name = tvNode4Name;
    this.tvNode5Bit1Name = tvNode5Bit1Name;
    this.tvNode5Bit2Name = tvNode5Bit2Name;
    this.tvNode5Bit3Name = tvNode5Bit3Name;
    this.tvNode5Name = tvNode5Name;
    this.tvSave = tvSave;
  }

  /**
   * Returns the same root that bind received, typed as LinearLayout instead of View, so callers
   * can attach or show the whole layout through it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // No lookup happens here; the reference was captured once at construction.
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and without attaching. LayoutInflater then has
   * no parent from which to build LayoutParams, so layout_ attributes on the XML root are not
   * applied until some container adds the view.
   */
  @NonNull
  public static DialogSelectWifiTeaServiceCommandBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates so that inflation and the lookups in bind live in one place.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. With a null parent, the addView call
   * below throws NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static DialogSelectWifiTeaServiceCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build LayoutParams matching the parent's type, but always
    // passes false for attaching. With true, LayoutInflater returns the parent instead of the
    // inflated root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_select_wifi_tea_service_command, parent, false);
    // Attaching is done by hand after inflation so that root stays the layout's own root whichever
    // flag the caller chose.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any expected ID fails at inflation time,
    // not on first use of a field.
    return bind(root);
  }

  /**
   * Finds each expected child by ID under rootView and only builds the binding when all 48 lookups
   * succeed. ViewBindings.findChildViewById searches the descendants of rootView and returns null
   * when no view carries that ID, and the block below treats every null as fatal. For example, a
   * layout lacking only tv_save passes the first 47 lookups and then throws naming tv_save.
   */
  @NonNull
  public static DialogSelectWifiTeaServiceCommandBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup failed and the code after the block can report it.
    int id;
    // Labelled block that each failed lookup leaves with break. Falling out of it reaches the
    // throw, and completing it returns the binding, so control never reaches the throw when every
    // view is found.
    missingId: {
      // Lookup order sets which ID gets reported: if several views are missing, only the first in
      // this sequence appears in the exception.
      id = R.id.image_node_1_bit_1;
      // The target type comes from the assignment, so a view whose ID matches but whose class is
      // not an ImageView fails with a ClassCastException, not the missing-view exception.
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

      id = R.id.image_node_4_bit_3;
      ImageView imageNode4Bit3 = ViewBindings.findChildViewById(rootView, id);
      if (imageNode4Bit3 == null) {
        break missingId;
      }

      id = R.id.image_node_5_bit_1;
      ImageView imageNode5Bit1 = ViewBindings.findChildViewById(rootView, id);
      if (imageNode5Bit1 == null) {
        break missingId;
      }

      id = R.id.image_node_5_bit_2;
      ImageView imageNode5Bit2 = ViewBindings.findChildViewById(rootView, id);
      if (imageNode5Bit2 == null) {
        break missingId;
      }

      id = R.id.image_node_5_bit_3;
      ImageView imageNode5Bit3 = ViewBindings.findChildViewById(rootView, id);
      if (imageNode5Bit3 == null) {
        break missingId;
      }

      // Container lookups follow the same pattern; a node container and its bit containers are
      // searched separately under rootView, not inside each other, so nesting in the layout does
      // not change the result.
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

      id = R.id.layout_node_4_bit_3;
      LinearLayout layoutNode4Bit3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode4Bit3 == null) {
        break missingId;
      }

      id = R.id.layout_node_5;
      LinearLayout layoutNode5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode5 == null) {
        break missingId;
      }

      id = R.id.layout_node_5_bit_1;
      LinearLayout layoutNode5Bit1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode5Bit1 == null) {
        break missingId;
      }

      id = R.id.layout_node_5_bit_2;
      LinearLayout layoutNode5Bit2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode5Bit2 == null) {
        break missingId;
      }

      id = R.id.layout_node_5_bit_3;
      LinearLayout layoutNode5Bit3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode5Bit3 == null) {
        break missingId;
      }

      // tvCancel is looked up before the node labels because the order is alphabetical by ID, not
      // grouped by node.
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

      id = R.id.tv_node_4_bit_3_name;
      TextView tvNode4Bit3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode4Bit3Name == null) {
        break missingId;
      }

      id = R.id.tv_node_4_name;
      TextView tvNode4Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode4Name == null) {
        break missingId;
      }

      id = R.id.tv_node_5_bit_1_name;
      TextView tvNode5Bit1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode5Bit1Name == null) {
        break missingId;
      }

      id = R.id.tv_node_5_bit_2_name;
      TextView tvNode5Bit2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode5Bit2Name == null) {
        break missingId;
      }

      id = R.id.tv_node_5_bit_3_name;
      TextView tvNode5Bit3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode5Bit3Name == null) {
        break missingId;
      }

      // Node 5's name label comes after its bit labels because tv_node_5_bit_ sorts before
      // tv_node_5_name, the same ordering used for every node.
      id = R.id.tv_node_5_name;
      TextView tvNode5Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode5Name == null) {
        break missingId;
      }

      // Final lookup; after it succeeds no break remains, so the constructor call below always
      // receives non-null views.
      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast runs only after every child is found. A root that is not a LinearLayout throws
      // ClassCastException here, not the missing-view exception.
      return new DialogSelectWifiTeaServiceCommandBinding((LinearLayout) rootView, imageNode1Bit1,
          imageNode1Bit2, imageNode2Bit1, imageNode2Bit2, imageNode3Bit1, imageNode3Bit2,
          imageNode4Bit1, imageNode4Bit2, imageNode4Bit3, imageNode5Bit1, imageNode5Bit2,
          imageNode5Bit3, layoutNode1, layoutNode1Bit1, layoutNode1Bit2, layoutNode2,
          layoutNode2Bit1, layoutNode2Bit2, layoutNode3, layoutNode3Bit1, layoutNode3Bit2,
          layoutNode4, layoutNode4Bit1, layoutNode4Bit2, layoutNode4Bit3, layoutNode5,
          layoutNode5Bit1, layoutNode5Bit2, layoutNode5Bit3, tvCancel, tvNode1Bit1Name,
          tvNode1Bit2Name, tvNode1Name, tvNode2Bit1Name, tvNode2Bit2Name, tvNode2Name,
          tvNode3Bit1Name, tvNode3Bit2Name, tvNode3Name, tvNode4Bit1Name, tvNode4Bit2Name,
          tvNode4Bit3Name, tvNode4Name, tvNode5Bit1Name, tvNode5Bit2Name, tvNode5Bit3Name,
          tvNode5Name, tvSave);
    }
    // Reached only through a break, with id holding the failed lookup's value. getResourceName
    // turns that integer into a readable name of the form package:id/entry, for example ending in
    // id/tv_save when that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked NullPointerException, so inflate and bind declare no checked exceptions
    // and callers are not forced to catch it; the message carries the resource name resolved
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
