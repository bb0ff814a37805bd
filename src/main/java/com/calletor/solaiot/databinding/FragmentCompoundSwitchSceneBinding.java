/*
 * Holds typed references to the views of the fragment_compound_switch_scene layout so callers can
 * reach each one without repeated lookups. The two static inflate overloads build the view tree
 * from that layout and pass its root to bind. bind looks up every required child by ID, wraps the
 * layout_empty child in its own binding, and hands all of them to the constructor. Building an
 * instance either succeeds fully or fails: the first child that cannot be found stops the process
 * with an exception naming its ID, so a returned instance has every field set.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * Holds views that cannot be swapped out: every field is final and is assigned once in the
 * constructor, and getRoot returns the FrameLayout at the top of the tree.
 */
public final class FragmentCompoundSwitchSceneBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it receives to FrameLayout, so the layout's root
   * element must be a FrameLayout or construction fails.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * The ImageView fields come in sets of four, one, three and two, matching the image_four_*,
   * image_one, image_three_* and image_two_* IDs that bind resolves.
   */
  @NonNull
  public final ImageView imageFour1Bg;

  @NonNull
  public final ImageView imageFour2Bg;

  @NonNull
  public final ImageView imageFour3Bg;

  @NonNull
  public final ImageView imageFour4Bg;

  @NonNull
  public final ImageView imageOneBg;

  @NonNull
  public final ImageView imageThree1Bg;

  @NonNull
  public final ImageView imageThree2Bg;

  @NonNull
  public final ImageView imageThree3Bg;

  @NonNull
  public final ImageView imageTwo1Bg;

  @NonNull
  public final ImageView imageTwo2Bg;

  /**
   * Not a raw view but a nested binding: bind finds the layout_empty child as a plain View and
   * passes it to ViewAdapterEmptyDataBinding.bind, so its inner views are reached through this
   * object.
   */
  @NonNull
  public final ViewAdapterEmptyDataBinding layoutEmpty;

  /**
   * These LinearLayout fields follow the same four, one, three and two grouping; if their element
   * type changes in the layout, both these fields and the matching lookups in bind must change
   * with it.
   */
  @NonNull
  public final LinearLayout layoutFourScene;

  @NonNull
  public final LinearLayout layoutFourSwitch1Edit;

  @NonNull
  public final LinearLayout layoutFourSwitch2Edit;

  @NonNull
  public final LinearLayout layoutFourSwitch3Edit;

  @NonNull
  public final LinearLayout layoutFourSwitch4Edit;

  @NonNull
  public final LinearLayout layoutOneScene;

  @NonNull
  public final LinearLayout layoutOneSwitchEdit;

  @NonNull
  public final LinearLayout layoutThreeScene;

  @NonNull
  public final LinearLayout layoutThreeSwitch1Edit;

  @NonNull
  public final LinearLayout layoutThreeSwitch2Edit;

  @NonNull
  public final LinearLayout layoutThreeSwitch3Edit;

  @NonNull
  public final LinearLayout layoutTwoScene;

  @NonNull
  public final LinearLayout layoutTwoSwitch1Edit;

  @NonNull
  public final LinearLayout layoutTwoSwitch2Edit;

  /**
   * The TextView fields use the same grouping, with a name label per slot and scene labels per
   * set.
   */
  @NonNull
  public final TextView tvFour1Name;

  @NonNull
  public final TextView tvFour2Name;

  @NonNull
  public final TextView tvFour3Name;

  @NonNull
  public final TextView tvFour4Name;

  @NonNull
  public final TextView tvFourSceneFour;

  @NonNull
  public final TextView tvFourSceneOne;

  @NonNull
  public final TextView tvFourSceneThree;

  @NonNull
  public final TextView tvFourSceneTwo;

  @NonNull
  public final TextView tvOneName;

  @NonNull
  public final TextView tvOneScene;

  @NonNull
  public final TextView tvThree1Name;

  @NonNull
  public final TextView tvThree2Name;

  @NonNull
  public final TextView tvThree3Name;

  @NonNull
  public final TextView tvThreeSceneOne;

  @NonNull
  public final TextView tvThreeSceneThree;

  @NonNull
  public final TextView tvThreeSceneTwo;

  @NonNull
  public final TextView tvTwo1Name;

  @NonNull
  public final TextView tvTwo2Name;

  @NonNull
  public final TextView tvTwoSceneOne;

  @NonNull
  public final TextView tvTwoSceneTwo;

  public FragmentCompoundSwitchSceneBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageFour1Bg, @NonNull ImageView imageFour2Bg,
      @NonNull ImageView imageFour3Bg, @NonNull ImageView imageFour4Bg,
      @NonNull ImageView imageOneBg, @NonNull ImageView imageThree1Bg,
      @NonNull ImageView imageThree2Bg, @NonNull ImageView imageThree3Bg,
      @NonNull ImageView imageTwo1Bg, @NonNull ImageView imageTwo2Bg,
      @NonNull ViewAdapterEmptyDataBinding layoutEmpty, @NonNull LinearLayout layoutFourScene,
      @NonNull LinearLayout layoutFourSwitch1Edit, @NonNull LinearLayout layoutFourSwitch2Edit,
      @NonNull LinearLayout layoutFourSwitch3Edit, @NonNull LinearLayout layoutFourSwitch4Edit,
      @NonNull LinearLayout layoutOneScene, @NonNull LinearLayout layoutOneSwitchEdit,
      @NonNull LinearLayout layoutThreeScene, @NonNull LinearLayout layoutThreeSwitch1Edit,
      @NonNull LinearLayout layoutThreeSwitch2Edit, @NonNull LinearLayout layoutThreeSwitch3Edit,
      @NonNull LinearLayout layoutTwoScene, @NonNull LinearLayout layoutTwoSwitch1Edit,
      @NonNull LinearLayout layoutTwoSwitch2Edit, @NonNull TextView tvFour1Name,
      @NonNull TextView tvFour2Name, @NonNull TextView tvFour3Name, @NonNull TextView tvFour4Name,
      @NonNull TextView tvFourSceneFour, @NonNull TextView tvFourSceneOne,
      @NonNull TextView tvFourSceneThree, @NonNull TextView tvFourSceneTwo,
      @NonNull TextView tvOneName, @NonNull TextView tvOneScene, @NonNull TextView tvThree1Name,
      @NonNull TextView tvThree2Name, @NonNull TextView tvThree3Name,
      @NonNull TextView tvThreeSceneOne, @NonNull TextView tvThreeSceneThree,
      @NonNull TextView tvThreeSceneTwo, @NonNull TextView tvTwo1Name,
      @NonNull TextView tvTwo2Name, @NonNull TextView tvTwoSceneOne,
      @NonNull TextView tvTwoSceneTwo) {
    this.rootView = rootView;
    this.imageFour1Bg = imageFour1Bg;
    this.imageFour2Bg = imageFour2Bg;
    this.imageFour3Bg = imageFour3Bg;
    this.imageFour4Bg = imageFour4Bg;
    this.imageOneBg = imageOneBg;
    this.imageThree1Bg = imageThree1Bg;
    this.imageThree2Bg = imageThree2Bg;
    this.imageThree3Bg = imageThree3Bg;
    this.imageTwo1Bg = imageTwo1Bg;
    this.imageTwo2Bg = imageTwo2Bg;
    this.layoutEmpty = layoutEmpty;
    this.layoutFourScene = layoutFourScene;
    this.layoutFourSwitch1Edit = layoutFourSwitch1Edit;
    this.layoutFourSwitch2Edit = layoutFourSwitch2Edit;
    this.layoutFourSwitch3Edit = layoutFourSwitch3Edit;
    this.layoutFourSwitch4Edit = layoutFourSwitch4Edit;
    this.layoutOneScene = layoutOneScene;
    this.layoutOneSwitchEdit = layoutOneSwitchEdit;
    this.layoutThreeScene = layoutThreeScene;
    this.layoutThreeSwitch1Edit = layoutThreeSwitch1Edit;
    this.layoutThreeSwitch2Edit = layoutThreeSwitch2Edit;
    this.layoutThreeSwitch3Edit = layoutThreeSwitch3Edit;
    this.layoutTwoScene = layoutTwoScene;
    this.layoutTwoSwitch1Edit = layoutTwoSwitch1Edit;
    this.layoutTwoSwitch2Edit = layoutTwoSwitch2Edit;
    this.tvFour1Name = tvFour1Name;
    this.tvFour2Name = tvFour2Name;
    this.tvFour3Name = tvFour3Name;
    this.tvFour4Name = tvFour4Name;
    this.tvFourSceneFour = tvFourSceneFour;
    this.tvFourSceneOne = tvFourSceneOne;
    this.tvFourSceneThree = tvFourSceneThree;
    this.tvFourSceneTwo = tvFourSceneTwo;
    this.tvOneName = tvOneName;
    this.tvOneScene = tvOneScene;
    this.tvThree1Name = tvThree1Name;
    this.tvThree2Name = tvThree2Name;
    this.tvThree3Name = tvThree3Name;
    this.tvThreeSceneOne = tvThreeSceneOne;
    this.tvThreeSceneThree = tvThreeSceneThree;
    this.tvThreeSceneTwo = tvThreeSceneTwo;
    this.tvTwo1Name = tvTwo1Name;
    this.tvTwo2Name = tvTwo2Name;
    this.tvTwoSceneOne = tvTwoSceneOne;
    this.tvTwoSceneTwo = tvTwoSceneTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompoundSwitchSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent. Without a parent the inflater cannot build LayoutParams for the root, so
    // the root's layout_ attributes are dropped, and the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompoundSwitchSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent is used only to build matching
    // LayoutParams. Attaching is done separately below, so the returned root is the inflated
    // layout itself, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_compound_switch_scene, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation are left to bind, which callers that obtain the root view some other
    // way can also use.
    return bind(root);
  }

  @NonNull
  public static FragmentCompoundSwitchSceneBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each step assigns id, searches beneath the root, and breaks out of the block on null; the
    // method returns normally only by reaching the end with every view found. For example, if
    // image_four_1_bg is found but image_four_2_bg is not, id holds R.id.image_four_2_bg at the
    // break, all later lookups are skipped, and the exception below names that ID.
    missingId: {
      id = R.id.image_four_1_bg;
      // findChildViewById is generic and its result type comes from the variable it is assigned
      // to, so a view of some other class under this ID fails here with ClassCastException rather
      // than producing null.
      ImageView imageFour1Bg = ViewBindings.findChildViewById(rootView, id);
      if (imageFour1Bg == null) {
        break missingId;
      }

      id = R.id.image_four_2_bg;
      ImageView imageFour2Bg = ViewBindings.findChildViewById(rootView, id);
      if (imageFour2Bg == null) {
        break missingId;
      }

      id = R.id.image_four_3_bg;
      ImageView imageFour3Bg = ViewBindings.findChildViewById(rootView, id);
      if (imageFour3Bg == null) {
        break missingId;
      }

      id = R.id.image_four_4_bg;
      ImageView imageFour4Bg = ViewBindings.findChildViewById(rootView, id);
      if (imageFour4Bg == null) {
        break missingId;
      }

      id = R.id.image_one_bg;
      ImageView imageOneBg = ViewBindings.findChildViewById(rootView, id);
      if (imageOneBg == null) {
        break missingId;
      }

      id = R.id.image_three_1_bg;
      ImageView imageThree1Bg = ViewBindings.findChildViewById(rootView, id);
      if (imageThree1Bg == null) {
        break missingId;
      }

      id = R.id.image_three_2_bg;
      ImageView imageThree2Bg = ViewBindings.findChildViewById(rootView, id);
      if (imageThree2Bg == null) {
        break missingId;
      }

      id = R.id.image_three_3_bg;
      ImageView imageThree3Bg = ViewBindings.findChildViewById(rootView, id);
      if (imageThree3Bg == null) {
        break missingId;
      }

      id = R.id.image_two_1_bg;
      ImageView imageTwo1Bg = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo1Bg == null) {
        break missingId;
      }

      id = R.id.image_two_2_bg;
      ImageView imageTwo2Bg = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo2Bg == null) {
        break missingId;
      }

      // Looked up as a plain View, since only the nested binding needs its concrete contents.
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates unchanged instead of going through the
      // missingId path below.
      ViewAdapterEmptyDataBinding binding_layoutEmpty = ViewAdapterEmptyDataBinding.bind(layoutEmpty);

      // The container lookups run in a fixed order, so when several are missing, only the first
      // one in this order is reported.
      id = R.id.layout_four_scene;
      LinearLayout layoutFourScene = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourScene == null) {
        break missingId;
      }

      id = R.id.layout_four_switch_1_edit;
      LinearLayout layoutFourSwitch1Edit = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourSwitch1Edit == null) {
        break missingId;
      }

      id = R.id.layout_four_switch_2_edit;
      LinearLayout layoutFourSwitch2Edit = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourSwitch2Edit == null) {
        break missingId;
      }

      id = R.id.layout_four_switch_3_edit;
      LinearLayout layoutFourSwitch3Edit = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourSwitch3Edit == null) {
        break missingId;
      }

      id = R.id.layout_four_switch_4_edit;
      LinearLayout layoutFourSwitch4Edit = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourSwitch4Edit == null) {
        break missingId;
      }

      id = R.id.layout_one_scene;
      LinearLayout layoutOneScene = ViewBindings.findChildViewById(rootView, id);
      if (layoutOneScene == null) {
        break missingId;
      }

      id = R.id.layout_one_switch_edit;
      LinearLayout layoutOneSwitchEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutOneSwitchEdit == null) {
        break missingId;
      }

      id = R.id.layout_three_scene;
      LinearLayout layoutThreeScene = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreeScene == null) {
        break missingId;
      }

      id = R.id.layout_three_switch_1_edit;
      LinearLayout layoutThreeSwitch1Edit = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreeSwitch1Edit == null) {
        break missingId;
      }

      id = R.id.layout_three_switch_2_edit;
      LinearLayout layoutThreeSwitch2Edit = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreeSwitch2Edit == null) {
        break missingId;
      }

      id = R.id.layout_three_switch_3_edit;
      LinearLayout layoutThreeSwitch3Edit = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreeSwitch3Edit == null) {
        break missingId;
      }

      id = R.id.layout_two_scene;
      LinearLayout layoutTwoScene = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwoScene == null) {
        break missingId;
      }

      id = R.id.layout_two_switch_1_edit;
      LinearLayout layoutTwoSwitch1Edit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwoSwitch1Edit == null) {
        break missingId;
      }

      id = R.id.layout_two_switch_2_edit;
      LinearLayout layoutTwoSwitch2Edit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwoSwitch2Edit == null) {
        break missingId;
      }

      // The label lookups come last, so any missing label is reported only after every image and
      // container lookup has passed.
      id = R.id.tv_four_1_name;
      TextView tvFour1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvFour1Name == null) {
        break missingId;
      }

      id = R.id.tv_four_2_name;
      TextView tvFour2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvFour2Name == null) {
        break missingId;
      }

      id = R.id.tv_four_3_name;
      TextView tvFour3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvFour3Name == null) {
        break missingId;
      }

      id = R.id.tv_four_4_name;
      TextView tvFour4Name = ViewBindings.findChildViewById(rootView, id);
      if (tvFour4Name == null) {
        break missingId;
      }

      id = R.id.tv_four_scene_four;
      TextView tvFourSceneFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFourSceneFour == null) {
        break missingId;
      }

      id = R.id.tv_four_scene_one;
      TextView tvFourSceneOne = ViewBindings.findChildViewById(rootView, id);
      if (tvFourSceneOne == null) {
        break missingId;
      }

      id = R.id.tv_four_scene_three;
      TextView tvFourSceneThree = ViewBindings.findChildViewById(rootView, id);
      if (tvFourSceneThree == null) {
        break missingId;
      }

      id = R.id.tv_four_scene_two;
      TextView tvFourSceneTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvFourSceneTwo == null) {
        break missingId;
      }

      id = R.id.tv_one_name;
      TextView tvOneName = ViewBindings.findChildViewById(rootView, id);
      if (tvOneName == null) {
        break missingId;
      }

      id = R.id.tv_one_scene;
      TextView tvOneScene = ViewBindings.findChildViewById(rootView, id);
      if (tvOneScene == null) {
        break missingId;
      }

      id = R.id.tv_three_1_name;
      TextView tvThree1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvThree1Name == null) {
        break missingId;
      }

      id = R.id.tv_three_2_name;
      TextView tvThree2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvThree2Name == null) {
        break missingId;
      }

      id = R.id.tv_three_3_name;
      TextView tvThree3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvThree3Name == null) {
        break missingId;
      }

      id = R.id.tv_three_scene_one;
      TextView tvThreeSceneOne = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeSceneOne == null) {
        break missingId;
      }

      id = R.id.tv_three_scene_three;
      TextView tvThreeSceneThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeSceneThree == null) {
        break missingId;
      }

      id = R.id.tv_three_scene_two;
      TextView tvThreeSceneTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeSceneTwo == null) {
        break missingId;
      }

      id = R.id.tv_two_1_name;
      TextView tvTwo1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo1Name == null) {
        break missingId;
      }

      id = R.id.tv_two_2_name;
      TextView tvTwo2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo2Name == null) {
        break missingId;
      }

      id = R.id.tv_two_scene_one;
      TextView tvTwoSceneOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoSceneOne == null) {
        break missingId;
      }

      id = R.id.tv_two_scene_two;
      TextView tvTwoSceneTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoSceneTwo == null) {
        break missingId;
      }

      // Reached only when all 45 lookups have succeeded. The cast to FrameLayout requires the
      // layout's root element to be a FrameLayout. The arguments are positional and are listed in
      // the constructor's parameter order.
      return new FragmentCompoundSwitchSceneBinding((FrameLayout) rootView, imageFour1Bg,
          imageFour2Bg, imageFour3Bg, imageFour4Bg, imageOneBg, imageThree1Bg, imageThree2Bg,
          imageThree3Bg, imageTwo1Bg, imageTwo2Bg, binding_layoutEmpty, layoutFourScene,
          layoutFourSwitch1Edit, layoutFourSwitch2Edit, layoutFourSwitch3Edit, layoutFourSwitch4Edit,
          layoutOneScene, layoutOneSwitchEdit, layoutThreeScene, layoutThreeSwitch1Edit,
          layoutThreeSwitch2Edit, layoutThreeSwitch3Edit, layoutTwoScene, layoutTwoSwitch1Edit,
          layoutTwoSwitch2Edit, tvFour1Name, tvFour2Name, tvFour3Name, tvFour4Name, tvFourSceneFour,
          tvFourSceneOne, tvFourSceneThree, tvFourSceneTwo, tvOneName, tvOneScene, tvThree1Name,
          tvThree2Name, tvThree3Name, tvThreeSceneOne, tvThreeSceneThree, tvThreeSceneTwo,
          tvTwo1Name, tvTwo2Name, tvTwoSceneOne, tvTwoSceneTwo);
    }
    // Turns the failing numeric ID into its resource name, in package:type/entry form, so the
    // message is readable; getResourceName itself throws Resources.NotFoundException if these
    // resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller catching that type also catches layout
    // mismatches; no instance is created when this happens.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
