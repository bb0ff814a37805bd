/*
 * Holds direct, typed references to every view of the care-bed screen layout, so callers need no
 * lookups by ID. The two inflate overloads build the view tree from the layout resource and pass
 * its root to bind. bind finds each required child by ID in a fixed order and hands them all to
 * the constructor. The screen has six nodes, and each node has a container, an image, a name label
 * and three bit buttons. There is also a content container and an included toolbar, which gets its
 * own nested binding. Every field is final and is set once, and a missing view stops binding with
 * an exception that names the first absent ID.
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

/**
 * The root must be a LinearLayout because bind casts the view it is given to that type. A root of
 * any other type therefore fails with a ClassCastException, and only after every child lookup has
 * already succeeded.
 */
public final class ActivityWifiCareBedBinding implements ViewBinding {
  /**
   * The same object getRoot returns: the whole inflated tree, not one of the children below.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The bit buttons are three text views per node for nodes 1 to 6, 18 in all. Each one is found
   * under its own ID in bind.
   */
  @NonNull
  public final TextView btnNode1Bit1;

  @NonNull
  public final TextView btnNode1Bit2;

  @NonNull
  public final TextView btnNode1Bit3;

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
  public final TextView btnNode3Bit3;

  @NonNull
  public final TextView btnNode4Bit1;

  @NonNull
  public final TextView btnNode4Bit2;

  @NonNull
  public final TextView btnNode4Bit3;

  @NonNull
  public final TextView btnNode5Bit1;

  @NonNull
  public final TextView btnNode5Bit2;

  @NonNull
  public final TextView btnNode5Bit3;

  @NonNull
  public final TextView btnNode6Bit1;

  @NonNull
  public final TextView btnNode6Bit2;

  @NonNull
  public final TextView btnNode6Bit3;

  /**
   * One image view per node, numbered the same way as the containers and labels.
   */
  @NonNull
  public final ImageView imageNode1;

  @NonNull
  public final ImageView imageNode2;

  @NonNull
  public final ImageView imageNode3;

  @NonNull
  public final ImageView imageNode4;

  @NonNull
  public final ImageView imageNode5;

  @NonNull
  public final ImageView imageNode6;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * One container per node, six in all. The node's image, label and bit buttons are looked up
   * separately by their own IDs, not through these containers.
   */
  @NonNull
  public final ConstraintLayout layoutNode1;

  @NonNull
  public final ConstraintLayout layoutNode2;

  @NonNull
  public final ConstraintLayout layoutNode3;

  @NonNull
  public final ConstraintLayout layoutNode4;

  @NonNull
  public final ConstraintLayout layoutNode5;

  @NonNull
  public final ConstraintLayout layoutNode6;

  /**
   * Nested binding for the included toolbar. bind builds it from the view found under the title
   * ID, so the toolbar's own child lookups run inside this screen's bind.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  /**
   * One name label per node, six in all.
   */
  @NonNull
  public final TextView tvNode1Name;

  @NonNull
  public final TextView tvNode2Name;

  @NonNull
  public final TextView tvNode3Name;

  @NonNull
  public final TextView tvNode4Name;

  @NonNull
  public final TextView tvNode5Name;

  @NonNull
  public final TextView tvNode6Name;

  public ActivityWifiCareBedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNode1Bit1, @NonNull TextView btnNode1Bit2, @NonNull TextView btnNode1Bit3,
      @NonNull TextView btnNode2Bit1, @NonNull TextView btnNode2Bit2, @NonNull TextView btnNode2Bit3,
      @NonNull TextView btnNode3Bit1, @NonNull TextView btnNode3Bit2, @NonNull TextView btnNode3Bit3,
      @NonNull TextView btnNode4Bit1, @NonNull TextView btnNode4Bit2, @NonNull TextView btnNode4Bit3,
      @NonNull TextView btnNode5Bit1, @NonNull TextView btnNode5Bit2, @NonNull TextView btnNode5Bit3,
      @NonNull TextView btnNode6Bit1, @NonNull TextView btnNode6Bit2, @NonNull TextView btnNode6Bit3,
      @NonNull ImageView imageNode1, @NonNull ImageView imageNode2, @NonNull ImageView imageNode3,
      @NonNull ImageView imageNode4, @NonNull ImageView imageNode5, @NonNull ImageView imageNode6,
      @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutNode1,
      @NonNull ConstraintLayout layoutNode2, @NonNull ConstraintLayout layoutNode3,
      @NonNull ConstraintLayout layoutNode4, @NonNull ConstraintLayout layoutNode5,
      @NonNull ConstraintLayout layoutNode6, @NonNull IncludeToolbarMoreLayoutBinding title,
      @NonNull TextView tvNode1Name, @NonNull TextView tvNode2Name, @NonNull TextView tvNode3Name,
      @NonNull TextView tvNode4Name, @NonNull TextView tvNode5Name, @NonNull TextView tvNode6Name) {
    this.rootView = rootView;
    this.btnNode1Bit1 = btnNode1Bit1;
    this.btnNode1Bit2 = btnNode1Bit2;
    this.btnNode1Bit3 = btnNode1Bit3;
    this.btnNode2Bit1 = btnNode2Bit1;
    this.btnNode2Bit2 = btnNode2Bit2;
    this.btnNode2Bit3 = btnNode2Bit3;
    this.btnNode3Bit1 = btnNode3Bit1;
    this.btnNode3Bit2 = btnNode3Bit2;
    this.btnNode3Bit3 = btnNode3Bit3;
    this.btnNode4Bit1 = btnNode4Bit1;
    this.btnNode4Bit2 = btnNode4Bit2;
    this.btnNode4Bit3 = btnNode4Bit3;
    this.btnNode5Bit1 = btnNode5Bit1;
    this.btnNode5Bit2 = btnNode5Bit2;
    this.btnNode5Bit3 = btnNode5Bit3;
    this.btnNode6Bit1 = btnNode6Bit1;
    this.btnNode6Bit2 = btnNode6Bit2;
    this.btnNode6Bit3 = btnNode6Bit3;
    this.imageNode1 = imageNode1;
    this.imageNode2 = imageNode2;
    this.imageNode3 = imageNode3;
    this.imageNode4 = imageNode4;
    this.imageNode5 = imageNode5;
    this.imageNode6 = imageNode6;
    this.layoutContent = layoutContent;
    this.layoutNode1 = layoutNode1;
    this.layoutNode2 = layoutNode2;
    this.layoutNode3 = layoutNode3;
    this.layoutNode4 = layoutNode4;
    this.layoutNode5 = layoutNode5;
    this.layoutNode6 = layoutNode6;
    this.title = title;
    this.tvNode1Name = tvNode1Name;
    this.tvNode2Name = tvNode2Name;
    this.tvNode3Name = tvNode3Name;
    this.tvNode4Name = tvNode4Name;
    this.tvNode5Name = tvNode5Name;
    this.tvNode6Name = tvNode6Name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching. With no parent, the inflater
   * cannot resolve the layout's root layout parameters against a container.
   */
  @NonNull
  public static ActivityWifiCareBedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers may pass a null parent only when attachToParent is false. If attachToParent is true
   * and parent is null, the addView call throws a NullPointerException.
   */
  @NonNull
  public static ActivityWifiCareBedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build suitable layout parameters, but attach is
    // false so the inflated root itself is returned rather than the parent.
    View root = inflater.inflate(R.layout.activity_wifi_care_bed, parent, false);
    // Attaching happens only after a successful inflate, and before bind. If bind then throws, the
    // view stays added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, for example a content view set elsewhere. Each lookup
   * searches the descendants of rootView through ViewBindings.findChildViewById.
   */
  @NonNull
  public static ActivityWifiCareBedBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it still holds the ID of the view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, and only a full run
    // of lookups reaches the return. Because the order is fixed, only the first missing ID is
    // reported. For example, if image_node_2 and tv_node_5_name are both absent, the message names
    // image_node_2.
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

      id = R.id.btn_node_1_bit_3;
      TextView btnNode1Bit3 = ViewBindings.findChildViewById(rootView, id);
      if (btnNode1Bit3 == null) {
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

      id = R.id.btn_node_3_bit_3;
      TextView btnNode3Bit3 = ViewBindings.findChildViewById(rootView, id);
      if (btnNode3Bit3 == null) {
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

      id = R.id.btn_node_4_bit_3;
      TextView btnNode4Bit3 = ViewBindings.findChildViewById(rootView, id);
      if (btnNode4Bit3 == null) {
        break missingId;
      }

      id = R.id.btn_node_5_bit_1;
      TextView btnNode5Bit1 = ViewBindings.findChildViewById(rootView, id);
      if (btnNode5Bit1 == null) {
        break missingId;
      }

      id = R.id.btn_node_5_bit_2;
      TextView btnNode5Bit2 = ViewBindings.findChildViewById(rootView, id);
      if (btnNode5Bit2 == null) {
        break missingId;
      }

      id = R.id.btn_node_5_bit_3;
      TextView btnNode5Bit3 = ViewBindings.findChildViewById(rootView, id);
      if (btnNode5Bit3 == null) {
        break missingId;
      }

      id = R.id.btn_node_6_bit_1;
      TextView btnNode6Bit1 = ViewBindings.findChildViewById(rootView, id);
      if (btnNode6Bit1 == null) {
        break missingId;
      }

      id = R.id.btn_node_6_bit_2;
      TextView btnNode6Bit2 = ViewBindings.findChildViewById(rootView, id);
      if (btnNode6Bit2 == null) {
        break missingId;
      }

      id = R.id.btn_node_6_bit_3;
      TextView btnNode6Bit3 = ViewBindings.findChildViewById(rootView, id);
      if (btnNode6Bit3 == null) {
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

      id = R.id.image_node_5;
      ImageView imageNode5 = ViewBindings.findChildViewById(rootView, id);
      if (imageNode5 == null) {
        break missingId;
      }

      id = R.id.image_node_6;
      ImageView imageNode6 = ViewBindings.findChildViewById(rootView, id);
      if (imageNode6 == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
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

      id = R.id.layout_node_5;
      ConstraintLayout layoutNode5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode5 == null) {
        break missingId;
      }

      id = R.id.layout_node_6;
      ConstraintLayout layoutNode6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNode6 == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because it is the root of an included layout. Its concrete type
      // is handled by the nested bind.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs before the remaining label lookups. So a view missing inside the
      // toolbar is reported from there, even if node name labels are also missing.
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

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

      id = R.id.tv_node_5_name;
      TextView tvNode5Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode5Name == null) {
        break missingId;
      }

      id = R.id.tv_node_6_name;
      TextView tvNode6Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNode6Name == null) {
        break missingId;
      }

      // Reached only when all 37 child lookups and the toolbar bind have succeeded.
      return new ActivityWifiCareBedBinding((LinearLayout) rootView, btnNode1Bit1, btnNode1Bit2,
          btnNode1Bit3, btnNode2Bit1, btnNode2Bit2, btnNode2Bit3, btnNode3Bit1, btnNode3Bit2,
          btnNode3Bit3, btnNode4Bit1, btnNode4Bit2, btnNode4Bit3, btnNode5Bit1, btnNode5Bit2,
          btnNode5Bit3, btnNode6Bit1, btnNode6Bit2, btnNode6Bit3, imageNode1, imageNode2,
          imageNode3, imageNode4, imageNode5, imageNode6, layoutContent, layoutNode1, layoutNode2,
          layoutNode3, layoutNode4, layoutNode5, layoutNode6, binding_title, tvNode1Name,
          tvNode2Name, tvNode3Name, tvNode4Name, tvNode5Name, tvNode6Name);
    }
    // Turns the numeric ID into its full resource name so the message identifies the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views fail fast with an exception instead of a null result. The layout must
    // therefore contain every view listed above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
