/*
 * Holds direct references to the views of the dialog_select_wifi_care_bed_command layout, so
 * callers can reach them without their own findViewById calls. A caller gets an instance in one of
 * two ways: from either inflate method, which inflates the layout and passes its root to bind, or
 * from bind alone when the view tree already exists. bind looks up 68 children by resource ID and
 * throws at the first one that is absent. When all are found, it hands them with the root to the
 * constructor, which only stores them in public final fields. The views cover six numbered nodes
 * plus two more TextViews, tvCancel and tvSave. Each node has a LinearLayout and a name TextView,
 * and three bits that each have a LinearLayout, an ImageView and a name TextView.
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
 * Implements ViewBinding, whose getRoot contract is met by the LinearLayout kept in rootView. The
 * class is final and every field is public final, so a binding never changes after it is built and
 * always refers to the views of the one tree that bind was given.
 */
public final class DialogSelectWifiCareBedCommandBinding implements ViewBinding {
  /**
   * The top-level view of the layout. bind fills it by casting the view it receives to
   * LinearLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * First of 18 ImageViews, three per node for nodes 1 to 6, named imageNode<node>Bit<bit>. Each
   * is filled from the matching ID, e.g. imageNode4Bit2 from R.id.image_node_4_bit_2.
   */
  @NonNull
  public final ImageView imageNode1Bit1;

  @NonNull
  public final ImageView imageNode1Bit2;

  @NonNull
  public final ImageView imageNode1Bit3;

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
  public final ImageView imageNode3Bit3;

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

  @NonNull
  public final ImageView imageNode6Bit1;

  @NonNull
  public final ImageView imageNode6Bit2;

  @NonNull
  public final ImageView imageNode6Bit3;

  /**
   * layoutNodeN plus layoutNodeNBit1 to layoutNodeNBit3, for N from 1 to 6, make 24 LinearLayouts.
   * The node-level ones come from layout_node_N and the per-bit ones from layout_node_N_bit_B.
   */
  @NonNull
  public final LinearLayout layoutNode1;

  @NonNull
  public final LinearLayout layoutNode1Bit1;

  @NonNull
  public final LinearLayout layoutNode1Bit2;

  @NonNull
  public final LinearLayout layoutNode1Bit3;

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
  public final LinearLayout layoutNode3Bit3;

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

  @NonNull
  public final LinearLayout layoutNode6;

  @NonNull
  public final LinearLayout layoutNode6Bit1;

  @NonNull
  public final LinearLayout layoutNode6Bit2;

  @NonNull
  public final LinearLayout layoutNode6Bit3;

  /**
   * Filled from R.id.tv_cancel. It and tvSave are the only TextViews outside the per-node groups.
   */
  @NonNull
  public final TextView tvCancel;

  /**
   * The 24 per-node TextViews follow. For each node there are three bit names
   * (tv_node_N_bit_B_name) and then the node name (tv_node_N_name), so node 1 takes four fields,
   * then node 2, and so on through node 6.
   */
  @NonNull
  public final TextView tvNode1Bit1Name;

  @NonNull
  public final TextView tvNode1Bit2Name;

  @NonNull
  public final TextView tvNode1Bit3Name;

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
  public final TextView tvNode3Bit3Name;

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

  @NonNull
  public final TextView tvNode6Bit1Name;

  @NonNull
  public final TextView tvNode6Bit2Name;

  @NonNull
  public final TextView tvNode6Bit3Name;

  @NonNull
  public final TextView tvNode6Name;

  /**
   * Last field and last constructor argument, bound from R.id.tv_save. It is also the last ID bind
   * checks, so it is reported missing only when every other view is present.
   */
  @NonNull
  public final TextView tvSave;

  public DialogSelectWifiCareBedCommandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageNode1Bit1, @NonNull ImageView imageNode1Bit2,
      @NonNull ImageView imageNode1Bit3, @NonNull ImageView imageNode2Bit1,
      @NonNull ImageView imageNode2Bit2, @NonNull ImageView imageNode2Bit3,
      @NonNull ImageView imageNode3Bit1, @NonNull ImageView imageNode3Bit2,
      @NonNull ImageView imageNode3Bit3, @NonNull ImageView imageNode4Bit1,
      @NonNull ImageView imageNode4Bit2, @NonNull ImageView imageNode4Bit3,
      @NonNull ImageView imageNode5Bit1, @NonNull ImageView imageNode5Bit2,
      @NonNull ImageView imageNode5Bit3, @NonNull ImageView imageNode6Bit1,
      @NonNull ImageView imageNode6Bit2, @NonNull ImageView imageNode6Bit3,
      @NonNull LinearLayout layoutNode1, @NonNull LinearLayout layoutNode1Bit1,
      @NonNull LinearLayout layoutNode1Bit2, @NonNull LinearLayout layoutNode1Bit3,
      @NonNull LinearLayout layoutNode2, @NonNull LinearLayout layoutNode2Bit1,
      @NonNull LinearLayout layoutNode2Bit2, @NonNull LinearLayout layoutNode2Bit3,
      @NonNull LinearLayout layoutNode3, @NonNull LinearLayout layoutNode3Bit1,
      @NonNull LinearLayout layoutNode3Bit2, @NonNull LinearLayout layoutNode3Bit3,
      @NonNull LinearLayout layoutNode4, @NonNull LinearLayout layoutNode4Bit1,
      @NonNull LinearLayout layoutNode4Bit2, @NonNull LinearLayout layoutNode4Bit3,
      @NonNull LinearLayout layoutNode5, @NonNull LinearLayout layoutNode5Bit1,
      @NonNull LinearLayout layoutNode5Bit2, @NonNull LinearLayout layoutNode5Bit3,
      @NonNull LinearLayout layoutNode6, @NonNull LinearLayout layoutNode6Bit1,
      @NonNull LinearLayout layoutNode6Bit2, @NonNull LinearLayout layoutNode6Bit3,
      @NonNull TextView tvCancel, @NonNull TextView tvNode1Bit1Name,
      @NonNull TextView tvNode1Bit2Name, @NonNull TextView tvNode1Bit3Name,
      @NonNull TextView tvNode1Name, @NonNull TextView tvNode2Bit1Name,
      @NonNull TextView tvNode2Bit2Name, @NonNull TextView tvNode2Bit3Name,
      @NonNull TextView tvNode2Name, @NonNull TextView tvNode3Bit1Name,
      @NonNull TextView tvNode3Bit2Name, @NonNull TextView tvNode3Bit3Name,
      @NonNull TextView tvNode3Name, @NonNull TextView tvNode4Bit1Name,
      @NonNull TextView tvNode4Bit2Name, @NonNull TextView tvNode4Bit3Name,
      @NonNull TextView tvNode4Name, @NonNull TextView tvNode5Bit1Name,
      @NonNull TextView tvNode5Bit2Name, @NonNull TextView tvNode5Bit3Name,
      @NonNull TextView tvNode5Name, @NonNull TextView tvNode6Bit1Name,
      @NonNull TextView tvNode6Bit2Name, @NonNull TextView tvNode6Bit3Name,
      @NonNull TextView tvNode6Name, @NonNull TextView tvSave) {
    // Every final field must be assigned exactly once here; dropping or duplicating an assignment
    // is a compile error, which keeps fields and parameters in step.
    this.rootView = rootView;
    this.imageNode1Bit1 = imageNode1Bit1;
    this.imageNode1Bit2 = imageNode1Bit2;
    this.imageNode1Bit3 = imageNode1Bit3;
    this.imageNode2Bit1 = imageNode2Bit1;
    this.imageNode2Bit2 = imageNode2Bit2;
    this.imageNode2Bit3 = imageNode2Bit3;
    this.imageNode3Bit1 = imageNode3Bit1;
    this.imageNode3Bit2 = imageNode3Bit2;
    this.imageNode3Bit3 = imageNode3Bit3;
    this.imageNode4Bit1 = imageNode4Bit1;
    this.imageNode4Bit2 = imageNode4Bit2;
    this.imageNode4Bit3 = imageNode4Bit3;
    this.imageNode5Bit1 = imageNode5Bit1;
    this.imageNode5Bit2 = imageNode5Bit2;
    this.imageNode5Bit3 = imageNode5Bit3;
    this.imageNode6Bit1 = imageNode6Bit1;
    this.imageNode6Bit2 = imageNode6Bit2;
    this.imageNode6Bit3 = imageNode6Bit3;
    this.layoutNode1 = layoutNode1;
    this.layoutNode1Bit1 = layoutNode1Bit1;
    this.layoutNode1Bit2 = layoutNode1Bit2;
    this.layoutNode1Bit3 = layoutNode1Bit3;
    this.layoutNode2 = layoutNode2;
    this.layoutNode2Bit1 = layoutNode2Bit1;
    this.layoutNode2Bit2 = layoutNode2Bit2;
    this.layoutNode2Bit3 = layoutNode2Bit3;
    this.layoutNode3 = layoutNode3;
    this.layoutNode3Bit1 = layoutNode3Bit1;
    this.layoutNode3Bit2 = layoutNode3Bit2;
    this.layoutNode3Bit3 = layoutNode3Bit3;
    this.layoutNode4 = layoutNode4;
    this.layoutNode4Bit1 = layoutNode4Bit1;
    this.layoutNode4Bit2 = layoutNode4Bit2;
    this.layoutNode4Bit3 = layoutNode4Bit3;
    this.layoutNode5 = layoutNode5;
    this.layoutNode5Bit1 = layoutNode5Bit1;
    this.layoutNode5Bit2 = layoutNode5Bit2;
    this.layoutNode5Bit3 = layoutNode5Bit3;
    this.layoutNode6 = layoutNode6;
    this.layoutNode6Bit1 = layoutNode6Bit1;
    this.layoutNode6Bit2 = layoutNode6Bit2;
    this.layoutNode6Bit3 = layoutNode6Bit3;
    this.tvCancel = tvCancel;
    this.tvNode1Bit1Name = tvNode1Bit1Name;
    this.tvNode1Bit2Name = tvNode1Bit2Name;
    this.tvNode1Bit3Name = tvNode1Bit3Name;
    this.tvNode1Name = tvNode1Name;
    this.tvNode2Bit1Name = tvNode2Bit1Name;
    this.tvNode2Bit2Name = tvNode2Bit2Name;
    this.tvNode2Bit3Name = tvNode2Bit3Name;
    this.tvNode2Name = tvNode2Name;
    this.tvNode3Bit1Name = tvNode3Bit1Name;
    this.tvNode3Bit2Name = tvNode3Bit2Name;
    this.tvNode3Bit3Name = tvNode3Bit3Name;
    this.tvNode3Name = tvNode3Name;
    this.tvNode4Bit1Name = tvNode4Bit1Name;
    this.tvNode4Bit2Name = tvNode4Bit2Name;
    this.tvNode4Bit3Name = tvNode4Bit3Name;
    this.tvNode4Name = tvNode4Name;
    this.tvNode5Bit1Name = tvNode5Bit1Name;
    this.tvNode5Bit2Name = tvNode5Bit2Name;
    this.tvNode5Bit3Name = tvNode5Bit3Name;
    this.tvNode5Name = tvNode5Name;
    this.tvNode6Bit1Name = tvNode6Bit1Name;
    this.tvNode6Bit2Name = tvNode6Bit2Name;
    this.tvNode6Bit3Name = tvNode6Bit3Name;
    this.tvNode6Name = tvNode6Name;
    this.tvSave = tvSave;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root's concrete
   * type without a cast. It returns the same stored object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater has no ViewGroup from which to build LayoutParams, and the
   * root element's layout_width and layout_height are not applied. The returned root is detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static DialogSelectWifiCareBedCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets a parent supply layout parameters for the root and optionally attaches the root to it.
   * When attachToParent is true the parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static DialogSelectWifiCareBedCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. With a non-null
    // parent it still uses that parent to generate LayoutParams for the root. Because of this,
    // inflate returns the inflated root itself rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.dialog_select_wifi_care_bed_command, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs. If bind then throws for a missing view, the root stays
      // attached to parent.
      parent.addView(root);
    }
    // bind works on the inflated root alone, so the same lookup path serves both inflate overloads
    // and direct callers.
    return bind(root);
  }

  /**
   * Expects rootView to be the root of this layout, already inflated, and searches beneath it.
   * Throws NullPointerException naming the first absent view, or ClassCastException if a found
   * view has the wrong type or rootView is not a LinearLayout.
   */
  @NonNull
  public static DialogSelectWifiCareBedCommandBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing one is reported by its ID.
    int id;
    // A labeled block lets each failed check break straight to the throw below, with id still
    // holding the ID just tried. The label shares its name with the String declared after the
    // block, which Java allows because labels and variables live in separate namespaces.
    missingId: {
      // id is assigned before each lookup rather than passed inline, because the code after the
      // block reads it to name the failure. Moving an assignment after its lookup would make a
      // failure report the previous view. Images are checked first: nodes 1 to 6, bits 1 to 3.
      id = R.id.image_node_1_bit_1;
      // findChildViewById is generic, so this assignment inserts a cast. A view that has this ID
      // but is not an ImageView throws ClassCastException here instead of reaching the null check.
      ImageView imageNode1Bit1 = ViewBindings.findChildViewById(rootView, id);
      // Null means no view with this ID exists under rootView. The break skips every later lookup,
      // so only one missing view is ever reported.
      if (imageNode1Bit1 == null) {
        break missingId;
      }

      id = R.id.image_node_1_bit_2;
      ImageView imageNode1Bit2 = ViewBindings.findChildViewById(rootView, id);
      if (imageNode1Bit2 == null) {
        break missingId;
      }

      id = R.id.image_node_1_bit_3;
      ImageView imageNode1Bit3 = ViewBindings.findChildViewById(rootView, id);
      if (imageNode1Bit3 == null) {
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

      id = R.id.image_node_3_bit_3;
      ImageView imageNode3Bit3 = ViewBindings.findChildViewById(rootView, id);
      if (imageNode3Bit3 == null) {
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

      id = R.id.image_node_6_bit_1;
      ImageView imageNode6Bit1 = ViewBindings.findChildViewById(rootView, id);
      if (imageNode6Bit1 == null) {
        break missingId;
      }

      id = R.id.image_node_6_bit_2;
      ImageView imageNode6Bit2 = ViewBindings.findChildViewById(rootView, id);
      if (imageNode6Bit2 == null) {
        break missingId;
      }

      id = R.id.image_node_6_bit_3;
      ImageView imageNode6Bit3 = ViewBindings.findChildViewById(rootView, id);
      if (imageNode6Bit3 == null) {
        break missingId;
      }

      // Layouts are checked after all 18 images. So if both image_node_2_bit_1 and layout_node_1
      // are missing, the message names only image_node_2_bit_1.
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

      id = R.id.layout_node_1_bit_3;
      LinearLayout layoutNode1Bit3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode1Bit3 == null) {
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

      id = R.id.layout_node_3_bit_3;
      LinearLayout layoutNode3Bit3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode3Bit3 == null) {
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

      id = R.id.layout_node_6;
      LinearLayout layoutNode6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode6 == null) {
        break missingId;
      }

      id = R.id.layout_node_6_bit_1;
      LinearLayout layoutNode6Bit1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode6Bit1 == null) {
        break missingId;
      }

      id = R.id.layout_node_6_bit_2;
      LinearLayout layoutNode6Bit2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode6Bit2 == null) {
        break missingId;
      }

      id = R.id.layout_node_6_bit_3;
      LinearLayout layoutNode6Bit3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode6Bit3 == null) {
        break missingId;
      }

      // Text views are checked in field order: tv_cancel first, then each node's three bit names
      // followed by that node's name.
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

      id = R.id.tv_node_1_bit_3_name;
      TextView tvNode1Bit3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode1Bit3Name == null) {
        break missingId;
      }

      // Each node name comes after its three bit names, matching the field and constructor order.
      // For example, tv_node_1_name is the fifth text view tried, after tv_cancel and the three
      // node-1 bit names.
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

      id = R.id.tv_node_3_bit_3_name;
      TextView tvNode3Bit3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode3Bit3Name == null) {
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

      id = R.id.tv_node_5_name;
      TextView tvNode5Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode5Name == null) {
        break missingId;
      }

      id = R.id.tv_node_6_bit_1_name;
      TextView tvNode6Bit1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode6Bit1Name == null) {
        break missingId;
      }

      id = R.id.tv_node_6_bit_2_name;
      TextView tvNode6Bit2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode6Bit2Name == null) {
        break missingId;
      }

      id = R.id.tv_node_6_bit_3_name;
      TextView tvNode6Bit3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode6Bit3Name == null) {
        break missingId;
      }

      id = R.id.tv_node_6_name;
      TextView tvNode6Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode6Name == null) {
        break missingId;
      }

      // tv_save is the 68th and last lookup. Getting past it means every required child was found,
      // and the return below always runs.
      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, so swapping, say, imageNode1Bit2 and imageNode1Bit3 would still compile but bind the
      // wrong views. The root cast happens only here, after all lookups succeed.
      return new DialogSelectWifiCareBedCommandBinding((LinearLayout) rootView, imageNode1Bit1,
          imageNode1Bit2, imageNode1Bit3, imageNode2Bit1, imageNode2Bit2, imageNode2Bit3,
          imageNode3Bit1, imageNode3Bit2, imageNode3Bit3, imageNode4Bit1, imageNode4Bit2,
          imageNode4Bit3, imageNode5Bit1, imageNode5Bit2, imageNode5Bit3, imageNode6Bit1,
          imageNode6Bit2, imageNode6Bit3, layoutNode1, layoutNode1Bit1, layoutNode1Bit2,
          layoutNode1Bit3, layoutNode2, layoutNode2Bit1, layoutNode2Bit2, layoutNode2Bit3,
          layoutNode3, layoutNode3Bit1, layoutNode3Bit2, layoutNode3Bit3, layoutNode4,
          layoutNode4Bit1, layoutNode4Bit2, layoutNode4Bit3, layoutNode5, layoutNode5Bit1,
          layoutNode5Bit2, layoutNode5Bit3, layoutNode6, layoutNode6Bit1, layoutNode6Bit2,
          layoutNode6Bit3, tvCancel, tvNode1Bit1Name, tvNode1Bit2Name, tvNode1Bit3Name, tvNode1Name,
          tvNode2Bit1Name, tvNode2Bit2Name, tvNode2Bit3Name, tvNode2Name, tvNode3Bit1Name,
          tvNode3Bit2Name, tvNode3Bit3Name, tvNode3Name, tvNode4Bit1Name, tvNode4Bit2Name,
          tvNode4Bit3Name, tvNode4Name, tvNode5Bit1Name, tvNode5Bit2Name, tvNode5Bit3Name,
          tvNode5Name, tvNode6Bit1Name, tvNode6Bit2Name, tvNode6Bit3Name, tvNode6Name, tvSave);
    }
    // This is reached only through a break, never by falling off the block, because the block's
    // last statement returns. getResourceName turns the numeric ID into its "package:id/name"
    // form, e.g. "com.calletor.solaiot:id/tv_save", so the message names the missing view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name. Throwing here, instead of
    // returning null, means callers of bind and of both inflate methods never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
