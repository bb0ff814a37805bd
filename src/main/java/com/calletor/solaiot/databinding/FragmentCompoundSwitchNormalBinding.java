/*
 * Holds direct references to the views of the fragment_compound_switch_normal layout, so callers
 * read fields instead of searching the view tree each time. The two inflate methods inflate that
 * layout and hand the result to bind, and bind can also be called on a view tree that is already
 * inflated. bind looks up each required child by ID in a fixed order, wraps the layout_empty child
 * in its own binding, and passes everything to the constructor. The first lookup that finds
 * nothing stops the process with a NullPointerException naming that ID. All fields are final, so
 * an instance stays tied to the one view tree it was built from.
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
 * Immutable holder built once per view tree, normally through bind, never by searching again
 * later; getRoot satisfies the ViewBinding contract so generic code can reach the top view.
 */
public final class FragmentCompoundSwitchNormalBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it is given to LinearLayout, so the layout's root
   * element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageFour1Bg;

  @NonNull
  public final ImageView imageFour1Icon;

  @NonNull
  public final ImageView imageFour2Bg;

  @NonNull
  public final ImageView imageFour2Icon;

  @NonNull
  public final ImageView imageFour3Bg;

  @NonNull
  public final ImageView imageFour3Icon;

  @NonNull
  public final ImageView imageFour4Bg;

  @NonNull
  public final ImageView imageFour4Icon;

  @NonNull
  public final ImageView imageOneBg;

  @NonNull
  public final ImageView imageOneIcon;

  @NonNull
  public final ImageView imageSetUp;

  @NonNull
  public final ImageView imageThree1Bg;

  @NonNull
  public final ImageView imageThree1Icon;

  @NonNull
  public final ImageView imageThree2Bg;

  @NonNull
  public final ImageView imageThree2Icon;

  @NonNull
  public final ImageView imageThree3Bg;

  @NonNull
  public final ImageView imageThree3Icon;

  @NonNull
  public final ImageView imageTwo1Bg;

  @NonNull
  public final ImageView imageTwo1Icon;

  @NonNull
  public final ImageView imageTwo2Bg;

  @NonNull
  public final ImageView imageTwo2Icon;

  /**
   * Unlike the other fields this is a nested binding, not a View, so its inner views are reached
   * as layoutEmpty's own fields.
   */
  @NonNull
  public final ViewAdapterEmptyDataBinding layoutEmpty;

  @NonNull
  public final LinearLayout layoutFourSwitch;

  @NonNull
  public final LinearLayout layoutFourSwitch1Edit;

  @NonNull
  public final LinearLayout layoutFourSwitch2Edit;

  @NonNull
  public final LinearLayout layoutFourSwitch3Edit;

  @NonNull
  public final LinearLayout layoutFourSwitch4Edit;

  @NonNull
  public final LinearLayout layoutFullClose;

  @NonNull
  public final LinearLayout layoutFullOpen;

  @NonNull
  public final LinearLayout layoutOneSwitch;

  @NonNull
  public final LinearLayout layoutOneSwitchEdit;

  @NonNull
  public final LinearLayout layoutThreeSwitch;

  @NonNull
  public final LinearLayout layoutThreeSwitch1Edit;

  @NonNull
  public final LinearLayout layoutThreeSwitch2Edit;

  @NonNull
  public final LinearLayout layoutThreeSwitch3Edit;

  @NonNull
  public final LinearLayout layoutTwoSwitch;

  @NonNull
  public final LinearLayout layoutTwoSwitch1Edit;

  @NonNull
  public final LinearLayout layoutTwoSwitch2Edit;

  @NonNull
  public final TextView tvFour1Name;

  @NonNull
  public final TextView tvFour2Name;

  @NonNull
  public final TextView tvFour3Name;

  @NonNull
  public final TextView tvFour4Name;

  @NonNull
  public final TextView tvOneName;

  @NonNull
  public final TextView tvThree1Name;

  @NonNull
  public final TextView tvThree2Name;

  @NonNull
  public final TextView tvThree3Name;

  @NonNull
  public final TextView tvTwo1Name;

  @NonNull
  public final TextView tvTwo2Name;

  public FragmentCompoundSwitchNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageFour1Bg, @NonNull ImageView imageFour1Icon,
      @NonNull ImageView imageFour2Bg, @NonNull ImageView imageFour2Icon,
      @NonNull ImageView imageFour3Bg, @NonNull ImageView imageFour3Icon,
      @NonNull ImageView imageFour4Bg, @NonNull ImageView imageFour4Icon,
      @NonNull ImageView imageOneBg, @NonNull ImageView imageOneIcon,
      @NonNull ImageView imageSetUp, @NonNull ImageView imageThree1Bg,
      @NonNull ImageView imageThree1Icon, @NonNull ImageView imageThree2Bg,
      @NonNull ImageView imageThree2Icon, @NonNull ImageView imageThree3Bg,
      @NonNull ImageView imageThree3Icon, @NonNull ImageView imageTwo1Bg,
      @NonNull ImageView imageTwo1Icon, @NonNull ImageView imageTwo2Bg,
      @NonNull ImageView imageTwo2Icon, @NonNull ViewAdapterEmptyDataBinding layoutEmpty,
      @NonNull LinearLayout layoutFourSwitch, @NonNull LinearLayout layoutFourSwitch1Edit,
      @NonNull LinearLayout layoutFourSwitch2Edit, @NonNull LinearLayout layoutFourSwitch3Edit,
      @NonNull LinearLayout layoutFourSwitch4Edit, @NonNull LinearLayout layoutFullClose,
      @NonNull LinearLayout layoutFullOpen, @NonNull LinearLayout layoutOneSwitch,
      @NonNull LinearLayout layoutOneSwitchEdit, @NonNull LinearLayout layoutThreeSwitch,
      @NonNull LinearLayout layoutThreeSwitch1Edit, @NonNull LinearLayout layoutThreeSwitch2Edit,
      @NonNull LinearLayout layoutThreeSwitch3Edit, @NonNull LinearLayout layoutTwoSwitch,
      @NonNull LinearLayout layoutTwoSwitch1Edit, @NonNull LinearLayout layoutTwoSwitch2Edit,
      @NonNull TextView tvFour1Name, @NonNull TextView tvFour2Name, @NonNull TextView tvFour3Name,
      @NonNull TextView tvFour4Name, @NonNull TextView tvOneName, @NonNull TextView tvThree1Name,
      @NonNull TextView tvThree2Name, @NonNull TextView tvThree3Name, @NonNull TextView tvTwo1Name,
      @NonNull TextView tvTwo2Name) {
    // Assignment order has no effect; each field is written once here and never again.
    this.rootView = rootView;
    this.imageFour1Bg = imageFour1Bg;
    this.imageFour1Icon = imageFour1Icon;
    this.imageFour2Bg = imageFour2Bg;
    this.imageFour2Icon = imageFour2Icon;
    this.imageFour3Bg = imageFour3Bg;
    this.imageFour3Icon = imageFour3Icon;
    this.imageFour4Bg = imageFour4Bg;
    this.imageFour4Icon = imageFour4Icon;
    this.imageOneBg = imageOneBg;
    this.imageOneIcon = imageOneIcon;
    this.imageSetUp = imageSetUp;
    this.imageThree1Bg = imageThree1Bg;
    this.imageThree1Icon = imageThree1Icon;
    this.imageThree2Bg = imageThree2Bg;
    this.imageThree2Icon = imageThree2Icon;
    this.imageThree3Bg = imageThree3Bg;
    this.imageThree3Icon = imageThree3Icon;
    this.imageTwo1Bg = imageTwo1Bg;
    this.imageTwo1Icon = imageTwo1Icon;
    this.imageTwo2Bg = imageTwo2Bg;
    this.imageTwo2Icon = imageTwo2Icon;
    // Receives the binding made by ViewAdapterEmptyDataBinding.bind in bind, not the raw view that
    // was found.
    this.layoutEmpty = layoutEmpty;
    this.layoutFourSwitch = layoutFourSwitch;
    this.layoutFourSwitch1Edit = layoutFourSwitch1Edit;
    this.layoutFourSwitch2Edit = layoutFourSwitch2Edit;
    this.layoutFourSwitch3Edit = layoutFourSwitch3Edit;
    this.layoutFourSwitch4Edit = layoutFourSwitch4Edit;
    this.layoutFullClose = layoutFullClose;
    this.layoutFullOpen = layoutFullOpen;
    this.layoutOneSwitch = layoutOneSwitch;
    this.layoutOneSwitchEdit = layoutOneSwitchEdit;
    this.layoutThreeSwitch = layoutThreeSwitch;
    this.layoutThreeSwitch1Edit = layoutThreeSwitch1Edit;
    this.layoutThreeSwitch2Edit = layoutThreeSwitch2Edit;
    this.layoutThreeSwitch3Edit = layoutThreeSwitch3Edit;
    this.layoutTwoSwitch = layoutTwoSwitch;
    this.layoutTwoSwitch1Edit = layoutTwoSwitch1Edit;
    this.layoutTwoSwitch2Edit = layoutTwoSwitch2Edit;
    this.tvFour1Name = tvFour1Name;
    this.tvFour2Name = tvFour2Name;
    this.tvFour3Name = tvFour3Name;
    this.tvFour4Name = tvFour4Name;
    this.tvOneName = tvOneName;
    this.tvThree1Name = tvThree1Name;
    this.tvThree2Name = tvThree2Name;
    this.tvThree3Name = tvThree3Name;
    this.tvTwo1Name = tvTwo1Name;
    this.tvTwo2Name = tvTwo2Name;
  }

  /**
   * Returns the same LinearLayout that bind was given, so a fragment can return it as its content
   * view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root's layout attributes are not resolved against any
   * parent; use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentCompoundSwitchNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Creates the view tree and binds it in one call; the parent is optional unless attachToParent
   * is true.
   */
  @NonNull
  public static FragmentCompoundSwitchNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view separately below. The parent here
    // only supplies layout parameters for the new root, which keeps the returned root equal to the
    // layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_compound_switch_normal, parent, false);
    // When attachToParent is true the parent must not be null, because addView is then called on
    // it directly and a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the views are already in the parent when the fields are
    // filled.
    return bind(root);
  }

  /**
   * Fails fast rather than returning a partial binding: every lookup below must succeed before any
   * object is built. Works only on a view tree from this layout or one with the same IDs and view
   * types.
   */
  @NonNull
  public static FragmentCompoundSwitchNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by resource name.
    int id;
    // Labeled block: each break jumps past the return straight to the error code after the block,
    // so reaching the return means every lookup has succeeded.
    missingId: {
      // Setting id before the lookup is what lets the error path report the exact view that was
      // missing.
      id = R.id.image_four_1_bg;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and yields null if nothing matches. The result is cast to the declared type on
      // assignment, so a view of another type under this ID throws ClassCastException instead of
      // taking the null path.
      ImageView imageFour1Bg = ViewBindings.findChildViewById(rootView, id);
      if (imageFour1Bg == null) {
        break missingId;
      }

      // Example: if this lookup finds nothing, id already holds image_four_1_icon, the break skips
      // every later lookup, and the exception text ends with that ID's resource name.
      id = R.id.image_four_1_icon;
      ImageView imageFour1Icon = ViewBindings.findChildViewById(rootView, id);
      if (imageFour1Icon == null) {
        break missingId;
      }

      id = R.id.image_four_2_bg;
      ImageView imageFour2Bg = ViewBindings.findChildViewById(rootView, id);
      if (imageFour2Bg == null) {
        break missingId;
      }

      id = R.id.image_four_2_icon;
      ImageView imageFour2Icon = ViewBindings.findChildViewById(rootView, id);
      if (imageFour2Icon == null) {
        break missingId;
      }

      id = R.id.image_four_3_bg;
      ImageView imageFour3Bg = ViewBindings.findChildViewById(rootView, id);
      if (imageFour3Bg == null) {
        break missingId;
      }

      id = R.id.image_four_3_icon;
      ImageView imageFour3Icon = ViewBindings.findChildViewById(rootView, id);
      if (imageFour3Icon == null) {
        break missingId;
      }

      id = R.id.image_four_4_bg;
      ImageView imageFour4Bg = ViewBindings.findChildViewById(rootView, id);
      if (imageFour4Bg == null) {
        break missingId;
      }

      id = R.id.image_four_4_icon;
      ImageView imageFour4Icon = ViewBindings.findChildViewById(rootView, id);
      if (imageFour4Icon == null) {
        break missingId;
      }

      id = R.id.image_one_bg;
      ImageView imageOneBg = ViewBindings.findChildViewById(rootView, id);
      if (imageOneBg == null) {
        break missingId;
      }

      id = R.id.image_one_icon;
      ImageView imageOneIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageOneIcon == null) {
        break missingId;
      }

      // Stands alone among the lookups and is not part of any of the numbered groups that follow.
      id = R.id.image_set_up;
      ImageView imageSetUp = ViewBindings.findChildViewById(rootView, id);
      if (imageSetUp == null) {
        break missingId;
      }

      id = R.id.image_three_1_bg;
      ImageView imageThree1Bg = ViewBindings.findChildViewById(rootView, id);
      if (imageThree1Bg == null) {
        break missingId;
      }

      id = R.id.image_three_1_icon;
      ImageView imageThree1Icon = ViewBindings.findChildViewById(rootView, id);
      if (imageThree1Icon == null) {
        break missingId;
      }

      id = R.id.image_three_2_bg;
      ImageView imageThree2Bg = ViewBindings.findChildViewById(rootView, id);
      if (imageThree2Bg == null) {
        break missingId;
      }

      id = R.id.image_three_2_icon;
      ImageView imageThree2Icon = ViewBindings.findChildViewById(rootView, id);
      if (imageThree2Icon == null) {
        break missingId;
      }

      id = R.id.image_three_3_bg;
      ImageView imageThree3Bg = ViewBindings.findChildViewById(rootView, id);
      if (imageThree3Bg == null) {
        break missingId;
      }

      id = R.id.image_three_3_icon;
      ImageView imageThree3Icon = ViewBindings.findChildViewById(rootView, id);
      if (imageThree3Icon == null) {
        break missingId;
      }

      id = R.id.image_two_1_bg;
      ImageView imageTwo1Bg = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo1Bg == null) {
        break missingId;
      }

      id = R.id.image_two_1_icon;
      ImageView imageTwo1Icon = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo1Icon == null) {
        break missingId;
      }

      id = R.id.image_two_2_bg;
      ImageView imageTwo2Bg = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo2Bg == null) {
        break missingId;
      }

      id = R.id.image_two_2_icon;
      ImageView imageTwo2Icon = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo2Icon == null) {
        break missingId;
      }

      // The empty-data area is looked up first as a plain View, because its field needs a binding
      // built from the view.
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Wrapped right away, before the later lookups run, so this nested bind runs even when a
      // later lookup in this block then fails.
      ViewAdapterEmptyDataBinding binding_layoutEmpty = ViewAdapterEmptyDataBinding.bind(layoutEmpty);

      // From here on the lookups target LinearLayout containers, so a matching ID on a view of
      // another type fails with ClassCastException.
      id = R.id.layout_four_switch;
      LinearLayout layoutFourSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourSwitch == null) {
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

      // The full-close and full-open containers are looked up like any other required view and
      // must both exist in the layout.
      id = R.id.layout_full_close;
      LinearLayout layoutFullClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullClose == null) {
        break missingId;
      }

      id = R.id.layout_full_open;
      LinearLayout layoutFullOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullOpen == null) {
        break missingId;
      }

      // Each of the one, two, three and four groups has a container plus one edit container per
      // item, and every one of them is required.
      id = R.id.layout_one_switch;
      LinearLayout layoutOneSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutOneSwitch == null) {
        break missingId;
      }

      id = R.id.layout_one_switch_edit;
      LinearLayout layoutOneSwitchEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutOneSwitchEdit == null) {
        break missingId;
      }

      id = R.id.layout_three_switch;
      LinearLayout layoutThreeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreeSwitch == null) {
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

      id = R.id.layout_two_switch;
      LinearLayout layoutTwoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwoSwitch == null) {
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

      // From here on the TextView lookups run in the same order as the tv fields in the
      // constructor.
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

      id = R.id.tv_one_name;
      TextView tvOneName = ViewBindings.findChildViewById(rootView, id);
      if (tvOneName == null) {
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

      id = R.id.tv_two_1_name;
      TextView tvTwo1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo1Name == null) {
        break missingId;
      }

      // This is the last lookup; if it succeeds the block falls through to the return below.
      id = R.id.tv_two_2_name;
      TextView tvTwo2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo2Name == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup has succeeded, so a root of another
      // type throws ClassCastException here rather than the NullPointerException below. Arguments
      // are positional and must follow the constructor's parameter order one for one.
      return new FragmentCompoundSwitchNormalBinding((LinearLayout) rootView, imageFour1Bg,
          imageFour1Icon, imageFour2Bg, imageFour2Icon, imageFour3Bg, imageFour3Icon, imageFour4Bg,
          imageFour4Icon, imageOneBg, imageOneIcon, imageSetUp, imageThree1Bg, imageThree1Icon,
          imageThree2Bg, imageThree2Icon, imageThree3Bg, imageThree3Icon, imageTwo1Bg,
          imageTwo1Icon, imageTwo2Bg, imageTwo2Icon, binding_layoutEmpty, layoutFourSwitch,
          layoutFourSwitch1Edit, layoutFourSwitch2Edit, layoutFourSwitch3Edit, layoutFourSwitch4Edit,
          layoutFullClose, layoutFullOpen, layoutOneSwitch, layoutOneSwitchEdit, layoutThreeSwitch,
          layoutThreeSwitch1Edit, layoutThreeSwitch2Edit, layoutThreeSwitch3Edit, layoutTwoSwitch,
          layoutTwoSwitch1Edit, layoutTwoSwitch2Edit, tvFour1Name, tvFour2Name, tvFour3Name,
          tvFour4Name, tvOneName, tvThree1Name, tvThree2Name, tvThree3Name, tvTwo1Name, tvTwo2Name);
    }
    // Reached only through a break, so id holds the ID of the first lookup that failed.
    // getResourceName turns it into a readable name, and throws if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used so the failure matches a null required view, and the message
    // names the ID so the layout mismatch can be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
