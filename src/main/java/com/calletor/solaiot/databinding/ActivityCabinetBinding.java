/*
 * Binds the cabinet screen, which shows four nodes. Each node has a ConstraintLayout container, an
 * image, a name label and a set of bit buttons: two buttons on nodes 1, 3 and 4, and three on node
 * 2. inflate inflates R.layout.activity_cabinet and hands the root to bind. bind resolves 23 views
 * (nine bit buttons, the electric icon, four images, four containers, four names and the
 * refresh-more toolbar include) into public final fields before construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityCabinetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bit buttons are TextViews, not Button widgets, and are numbered per node. Node 2 alone has a
   * third one, so there are 2 + 3 + 2 + 2 = 9 in all.
   */
  @NonNull
  public final TextView btnNode1Bit1;

  @NonNull
  public final TextView btnNode1Bit2;

  @NonNull
  public final TextView btnNode2Bit1;

  @NonNull
  public final TextView btnNode2Bit2;

  @NonNull
  public final TextView btnNode2Bit3;

  @NonNull
  public final TextView btnNode3Bit1;

  @NonNull
  public final TextView btnNode3Bit2;

  @NonNull
  public final TextView btnNode4Bit1;

  @NonNull
  public final TextView btnNode4Bit2;

  /**
   * The only image not numbered for a node; it is looked up alongside the four node images.
   */
  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final ImageView imageNode1;

  @NonNull
  public final ImageView imageNode2;

  @NonNull
  public final ImageView imageNode3;

  @NonNull
  public final ImageView imageNode4;

  @NonNull
  public final ConstraintLayout layoutNode1;

  @NonNull
  public final ConstraintLayout layoutNode2;

  @NonNull
  public final ConstraintLayout layoutNode3;

  @NonNull
  public final ConstraintLayout layoutNode4;

  /**
   * Unlike the toolbars of the other two screens, this is an
   * IncludeToolbarRefreshMoreLayoutBinding, built in bind from the view found under R.id.title.
   */
  @NonNull
  public final IncludeToolbarRefreshMoreLayoutBinding title;

  @NonNull
  public final TextView tvNode1Name;

  @NonNull
  public final TextView tvNode2Name;

  @NonNull
  public final TextView tvNode3Name;

  @NonNull
  public final TextView tvNode4Name;

  /**
   * Takes the root plus all 23 resolved views in the same order as the fields and only assigns
   * them. Any reordering here must match the argument list built at the end of bind.
   */
  public ActivityCabinetBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNode1Bit1,
      @NonNull TextView btnNode1Bit2, @NonNull TextView btnNode2Bit1, @NonNull TextView btnNode2Bit2,
      @NonNull TextView btnNode2Bit3, @NonNull TextView btnNode3Bit1, @NonNull TextView btnNode3Bit2,
      @NonNull TextView btnNode4Bit1, @NonNull TextView btnNode4Bit2,
      @NonNull ImageView imageElectricIcon, @NonNull ImageView imageNode1,
      @NonNull ImageView imageNode2, @NonNull ImageView imageNode3, @NonNull ImageView imageNode4,
      @NonNull ConstraintLayout layoutNode1, @NonNull ConstraintLayout layoutNode2,
      @NonNull ConstraintLayout layoutNode3, @NonNull ConstraintLayout layoutNode4,
      @NonNull IncludeToolbarRefreshMoreLayoutBinding title, @NonNull TextView tvNode1Name,
      @NonNull TextView tvNode2Name, @NonNull TextView tvNode3Name, @NonNull TextView tvNode4Name) {
    this.rootView = rootView;
    this.btnNode1Bit1 = btnNode1Bit1;
    this.btnNode1Bit2 = btnNode1Bit2;
    this.btnNode2Bit1 = btnNode2Bit1;
    this.btnNode2Bit2 = btnNode2Bit2;
    this.btnNode2Bit3 = btnNode2Bit3;
    this.btnNode3Bit1 = btnNode3Bit1;
    this.btnNode3Bit2 = btnNode3Bit2;
    this.btnNode4Bit1 = btnNode4Bit1;
    this.btnNode4Bit2 = btnNode4Bit2;
    this.imageElectricIcon = imageElectricIcon;
    this.imageNode1 = imageNode1;
    this.imageNode2 = imageNode2;
    this.imageNode3 = imageNode3;
    this.imageNode4 = imageNode4;
    this.layoutNode1 = layoutNode1;
    this.layoutNode2 = layoutNode2;
    this.layoutNode3 = layoutNode3;
    this.layoutNode4 = layoutNode4;
    this.title = title;
    this.tvNode1Name = tvNode1Name;
    this.tvNode2Name = tvNode2Name;
    this.tvNode3Name = tvNode3Name;
    this.tvNode4Name = tvNode4Name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes yield no LayoutParams; use the
   * three-argument form when a container is known.
   */
  @NonNull
  public static ActivityCabinetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false: the parent, when given, only supplies LayoutParams, and
   * attaching is done by addView. So attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cabinet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCabinetBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so a break carries the id of the first missing view to
    // the message below. Lookups go in alphabetical id order: if tv_node_3_name is the only
    // missing id, the 22 lookups before it all run and then the message names tv_node_3_name.
    int id;
    missingId: {
      id = R.id.btn_node_1_bit_1;
      TextView btnNode1Bit1 = ViewBindings.findChildViewById(rootView, id);
      if (btnNode1Bit1 == null) {
        break missingId;
      }

      id = R.id.btn_node_1_bit_2;
      TextView btnNode1Bit2 = ViewBindings.findChildViewById(rootView, id);
      if (btnNode1Bit2 == null) {
        break missingId;
      }

      id = R.id.btn_node_2_bit_1;
      TextView btnNode2Bit1 = ViewBindings.findChildViewById(rootView, id);
      if (btnNode2Bit1 == null) {
        break missingId;
      }

      id = R.id.btn_node_2_bit_2;
      TextView btnNode2Bit2 = ViewBindings.findChildViewById(rootView, id);
      if (btnNode2Bit2 == null) {
        break missingId;
      }

      id = R.id.btn_node_2_bit_3;
      TextView btnNode2Bit3 = ViewBindings.findChildViewById(rootView, id);
      if (btnNode2Bit3 == null) {
        break missingId;
      }

      id = R.id.btn_node_3_bit_1;
      TextView btnNode3Bit1 = ViewBindings.findChildViewById(rootView, id);
      if (btnNode3Bit1 == null) {
        break missingId;
      }

      id = R.id.btn_node_3_bit_2;
      TextView btnNode3Bit2 = ViewBindings.findChildViewById(rootView, id);
      if (btnNode3Bit2 == null) {
        break missingId;
      }

      id = R.id.btn_node_4_bit_1;
      TextView btnNode4Bit1 = ViewBindings.findChildViewById(rootView, id);
      if (btnNode4Bit1 == null) {
        break missingId;
      }

      id = R.id.btn_node_4_bit_2;
      TextView btnNode4Bit2 = ViewBindings.findChildViewById(rootView, id);
      if (btnNode4Bit2 == null) {
        break missingId;
      }

      id = R.id.image_electric_icon;
      ImageView imageElectricIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricIcon == null) {
        break missingId;
      }

      id = R.id.image_node_1;
      ImageView imageNode1 = ViewBindings.findChildViewById(rootView, id);
      if (imageNode1 == null) {
        break missingId;
      }

      id = R.id.image_node_2;
      ImageView imageNode2 = ViewBindings.findChildViewById(rootView, id);
      if (imageNode2 == null) {
        break missingId;
      }

      id = R.id.image_node_3;
      ImageView imageNode3 = ViewBindings.findChildViewById(rootView, id);
      if (imageNode3 == null) {
        break missingId;
      }

      id = R.id.image_node_4;
      ImageView imageNode4 = ViewBindings.findChildViewById(rootView, id);
      if (imageNode4 == null) {
        break missingId;
      }

      id = R.id.layout_node_1;
      ConstraintLayout layoutNode1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode1 == null) {
        break missingId;
      }

      id = R.id.layout_node_2;
      ConstraintLayout layoutNode2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode2 == null) {
        break missingId;
      }

      id = R.id.layout_node_3;
      ConstraintLayout layoutNode3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode3 == null) {
        break missingId;
      }

      id = R.id.layout_node_4;
      ConstraintLayout layoutNode4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode4 == null) {
        break missingId;
      }

      // The include is first found as a plain View and only then handed to
      // IncludeToolbarRefreshMoreLayoutBinding.bind, so a missing title id is reported by this
      // method's own message.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarRefreshMoreLayoutBinding binding_title = IncludeToolbarRefreshMoreLayoutBinding.bind(title);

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

      id = R.id.tv_node_4_name;
      TextView tvNode4Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode4Name == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the root must itself be a LinearLayout or this
      // cast throws ClassCastException.
      return new ActivityCabinetBinding((LinearLayout) rootView, btnNode1Bit1, btnNode1Bit2,
          btnNode2Bit1, btnNode2Bit2, btnNode2Bit3, btnNode3Bit1, btnNode3Bit2, btnNode4Bit1,
          btnNode4Bit2, imageElectricIcon, imageNode1, imageNode2, imageNode3, imageNode4,
          layoutNode1, layoutNode2, layoutNode3, layoutNode4, binding_title, tvNode1Name,
          tvNode2Name, tvNode3Name, tvNode4Name);
    }
    // getResourceName gives the id's package:type/entry name. A missing view becomes a
    // NullPointerException here instead of a null field, which is what lets every field be
    // non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
