/*
 * Gives typed access to the views of the dialog_select_pet_house_command layout, so callers do not
 * have to call findViewById. Both inflate overloads build the view tree from that layout and pass
 * its root to bind. bind looks up fourteen required children under that root and creates the
 * binding only when every one of them is found. The root must be a LinearLayout. All fields are
 * final, so each instance stays tied to the one tree it was built from. A missing child makes bind
 * throw rather than return a binding with gaps.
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
 * Implements ViewBinding so that generic code can reach the dialog's root through getRoot without
 * knowing the concrete layout.
 */
public final class DialogSelectPetHouseCommandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageNode1Bit1;

  @NonNull
  public final ImageView imageNode1Bit2;

  @NonNull
  public final ImageView imageNode2Bit1;

  @NonNull
  public final ImageView imageNode2Bit2;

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
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNode1Name;

  @NonNull
  public final TextView tvNode2Name;

  @NonNull
  public final TextView tvSave;

  /**
   * Only stores the references it is given and checks nothing, so any caller other than bind must
   * pass views that already match the layout.
   */
  public DialogSelectPetHouseCommandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageNode1Bit1, @NonNull ImageView imageNode1Bit2,
      @NonNull ImageView imageNode2Bit1, @NonNull ImageView imageNode2Bit2,
      @NonNull LinearLayout layoutNode1, @NonNull LinearLayout layoutNode1Bit1,
      @NonNull LinearLayout layoutNode1Bit2, @NonNull LinearLayout layoutNode2,
      @NonNull LinearLayout layoutNode2Bit1, @NonNull LinearLayout layoutNode2Bit2,
      @NonNull TextView tvCancel, @NonNull TextView tvNode1Name, @NonNull TextView tvNode2Name,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.imageNode1Bit1 = imageNode1Bit1;
    this.imageNode1Bit2 = imageNode1Bit2;
    this.imageNode2Bit1 = imageNode2Bit1;
    this.imageNode2Bit2 = imageNode2Bit2;
    this.layoutNode1 = layoutNode1;
    this.layoutNode1Bit1 = layoutNode1Bit1;
    this.layoutNode1Bit2 = layoutNode1Bit2;
    this.layoutNode2 = layoutNode2;
    this.layoutNode2Bit1 = layoutNode2Bit1;
    this.layoutNode2Bit2 = layoutNode2Bit2;
    this.tvCancel = tvCancel;
    this.tvNode1Name = tvNode1Name;
    this.tvNode2Name = tvNode2Name;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPetHouseCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the tree is created detached and the caller must
    // place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPetHouseCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater would return the parent
    // rather than the inflated root; passing parent still lets the root's layout params be
    // generated from it.
    View root = inflater.inflate(R.layout.dialog_select_pet_house_command, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so if bind throws, the root is left attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static DialogSelectPetHouseCommandBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw, with id still set to the failed lookup. For example, if both node 1
    // image views are found but image_node_2_bit_1 is not, id stays R.id.image_node_2_bit_1 and
    // that name goes into the message.
    missingId: {
      id = R.id.image_node_1_bit_1;
      // findChildViewById returns null when no view under rootView has this id; the generic result
      // is cast on assignment, so a view of another type with this id fails with
      // ClassCastException instead.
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed; the cast requires rootView itself to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new DialogSelectPetHouseCommandBinding((LinearLayout) rootView, imageNode1Bit1,
          imageNode1Bit2, imageNode2Bit1, imageNode2Bit2, layoutNode1, layoutNode1Bit1,
          layoutNode1Bit2, layoutNode2, layoutNode2Bit1, layoutNode2Bit2, tvCancel, tvNode1Name,
          tvNode2Name, tvSave);
    }
    // getResourceName turns the numeric id into its readable package:type/name form, so the
    // message identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
