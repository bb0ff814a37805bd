/*
 * Binds the dialog_select_multi_lamp_command layout, which repeats one block of views for each of
 * four slots named one to four. Each slot has a container, an open control and a close control
 * (each a layout plus an image), a name text and a plain view. Two shared text views sit outside
 * the slots. inflate creates the tree and bind resolves all thirty child views by ID into one
 * immutable binding. Any single missing view makes bind throw instead of returning a partial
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

/** Dialog select multi-lamp command (open/close for four lamps). */
public final class DialogSelectMultiLampCommandBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind gets it by casting the view it is given, so the root
   * must be a LinearLayout.
   */
  @NonNull public final LinearLayout rootView;

  /**
   * Eight images, one open and one close for each slot; the field names pair them by slot word, so
   * imageOpenTwo and imageCloseTwo belong together.
   */
  @NonNull public final ImageView imageCloseFour;

  @NonNull public final ImageView imageCloseOne;

  @NonNull public final ImageView imageCloseThree;

  @NonNull public final ImageView imageCloseTwo;

  @NonNull public final ImageView imageOpenFour;

  @NonNull public final ImageView imageOpenOne;

  @NonNull public final ImageView imageOpenThree;

  @NonNull public final ImageView imageOpenTwo;

  /**
   * Four close containers, one per slot, each separate from the matching image field.
   */
  @NonNull public final LinearLayout layoutCloseFour;

  @NonNull public final LinearLayout layoutCloseOne;

  @NonNull public final LinearLayout layoutCloseThree;

  @NonNull public final LinearLayout layoutCloseTwo;

  /**
   * Outer container for slot four; with layoutOne, layoutTwo and layoutThree these are the
   * per-slot wrappers, distinct from the open and close layouts.
   */
  @NonNull public final LinearLayout layoutFour;

  @NonNull public final LinearLayout layoutOne;

  /**
   * Open containers per slot, set alongside the close containers above.
   */
  @NonNull public final LinearLayout layoutOpenFour;

  @NonNull public final LinearLayout layoutOpenOne;

  @NonNull public final LinearLayout layoutOpenThree;

  @NonNull public final LinearLayout layoutOpenTwo;

  @NonNull public final LinearLayout layoutThree;

  @NonNull public final LinearLayout layoutTwo;

  /**
   * The two text views shared by all slots, with no slot suffix, unlike the per-slot name texts
   * that follow.
   */
  @NonNull public final TextView tvCancel;

  @NonNull public final TextView tvSave;

  /**
   * Name text for slot four; each slot has its own, and together they are the only per-slot text
   * views.
   */
  @NonNull public final TextView tvSubElectricNameFour;

  @NonNull public final TextView tvSubElectricNameOne;

  @NonNull public final TextView tvSubElectricNameThree;

  @NonNull public final TextView tvSubElectricNameTwo;

  /**
   * Typed only as View, so the binding promises nothing beyond a plain view for these four
   * per-slot entries.
   */
  @NonNull public final View viewFour;

  @NonNull public final View viewOne;

  @NonNull public final View viewThree;

  @NonNull public final View viewTwo;

  /**
   * Parameters follow the same order as the bind lookups, grouped by type and then ordered
   * alphabetically by ID. A caller building this directly must keep that order, because many
   * neighbouring parameters share a type and the compiler cannot catch a swap.
   */
  public DialogSelectMultiLampCommandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCloseFour, @NonNull ImageView imageCloseOne,
      @NonNull ImageView imageCloseThree, @NonNull ImageView imageCloseTwo,
      @NonNull ImageView imageOpenFour, @NonNull ImageView imageOpenOne,
      @NonNull ImageView imageOpenThree, @NonNull ImageView imageOpenTwo,
      @NonNull LinearLayout layoutCloseFour, @NonNull LinearLayout layoutCloseOne,
      @NonNull LinearLayout layoutCloseThree, @NonNull LinearLayout layoutCloseTwo,
      @NonNull LinearLayout layoutFour, @NonNull LinearLayout layoutOne,
      @NonNull LinearLayout layoutOpenFour, @NonNull LinearLayout layoutOpenOne,
      @NonNull LinearLayout layoutOpenThree, @NonNull LinearLayout layoutOpenTwo,
      @NonNull LinearLayout layoutThree, @NonNull LinearLayout layoutTwo,
      @NonNull TextView tvCancel, @NonNull TextView tvSave, @NonNull TextView tvSubElectricNameFour,
      @NonNull TextView tvSubElectricNameOne, @NonNull TextView tvSubElectricNameThree,
      @NonNull TextView tvSubElectricNameTwo, @NonNull View viewFour, @NonNull View viewOne,
      @NonNull View viewThree, @NonNull View viewTwo) {
    // Plain field copies with no null or type checks; the non-null guarantee comes only from bind.
    this.rootView = rootView;
    this.imageCloseFour = imageCloseFour;
    this.imageCloseOne = imageCloseOne;
    this.imageCloseThree = imageCloseThree;
    this.imageCloseTwo = imageCloseTwo;
    this.imageOpenFour = imageOpenFour;
    this.imageOpenOne = imageOpenOne;
    this.imageOpenThree = imageOpenThree;
    this.imageOpenTwo = imageOpenTwo;
    this.layoutCloseFour = layoutCloseFour;
    this.layoutCloseOne = layoutCloseOne;
    this.layoutCloseThree = layoutCloseThree;
    this.layoutCloseTwo = layoutCloseTwo;
    this.layoutFour = layoutFour;
    this.layoutOne = layoutOne;
    this.layoutOpenFour = layoutOpenFour;
    this.layoutOpenOne = layoutOpenOne;
    this.layoutOpenThree = layoutOpenThree;
    this.layoutOpenTwo = layoutOpenTwo;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvSubElectricNameFour = tvSubElectricNameFour;
    this.tvSubElectricNameOne = tvSubElectricNameOne;
    this.tvSubElectricNameThree = tvSubElectricNameThree;
    this.tvSubElectricNameTwo = tvSubElectricNameTwo;
    this.viewFour = viewFour;
    this.viewOne = viewOne;
    this.viewThree = viewThree;
    this.viewTwo = viewTwo;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout methods without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectMultiLampCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the root no parent and never attaches it; a dialog or caller must add it to a window
    // or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectMultiLampCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately kept out of the inflate call, so root is always the dialog's
    // own root and never the parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.dialog_select_multi_lamp_command, parent, false);
    // With attachToParent true and a null parent this line throws, so attaching needs a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all thirty children under rootView, then builds the binding. The first absent ID
   * aborts the whole bind, so no partly filled binding can exist.
   */
  @NonNull
  public static DialogSelectMultiLampCommandBinding bind(@NonNull View rootView) {
    // Must be assigned before each lookup: the failure path after the block reads it to report
    // which view was missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name, which puts four before one, three and two.
      // If slot one and slot four both lacked their close image, the error would name
      // image_close_four, because it is checked first.
      id = R.id.image_close_four;
      ImageView imageCloseFour = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseFour == null) {
        break missingId;
      }

      id = R.id.image_close_one;
      ImageView imageCloseOne = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseOne == null) {
        break missingId;
      }

      id = R.id.image_close_three;
      ImageView imageCloseThree = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseThree == null) {
        break missingId;
      }

      id = R.id.image_close_two;
      ImageView imageCloseTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseTwo == null) {
        break missingId;
      }

      id = R.id.image_open_four;
      ImageView imageOpenFour = ViewBindings.findChildViewById(rootView, id);
      if (imageOpenFour == null) {
        break missingId;
      }

      id = R.id.image_open_one;
      ImageView imageOpenOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOpenOne == null) {
        break missingId;
      }

      id = R.id.image_open_three;
      ImageView imageOpenThree = ViewBindings.findChildViewById(rootView, id);
      if (imageOpenThree == null) {
        break missingId;
      }

      id = R.id.image_open_two;
      ImageView imageOpenTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageOpenTwo == null) {
        break missingId;
      }

      id = R.id.layout_close_four;
      LinearLayout layoutCloseFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutCloseFour == null) {
        break missingId;
      }

      id = R.id.layout_close_one;
      LinearLayout layoutCloseOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutCloseOne == null) {
        break missingId;
      }

      id = R.id.layout_close_three;
      LinearLayout layoutCloseThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutCloseThree == null) {
        break missingId;
      }

      id = R.id.layout_close_two;
      LinearLayout layoutCloseTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCloseTwo == null) {
        break missingId;
      }

      // The slot wrappers come after every open and close layout here because their IDs sort after
      // layout_close_* in alphabetical order.
      id = R.id.layout_four;
      LinearLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.layout_one;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_open_four;
      LinearLayout layoutOpenFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenFour == null) {
        break missingId;
      }

      id = R.id.layout_open_one;
      LinearLayout layoutOpenOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenOne == null) {
        break missingId;
      }

      id = R.id.layout_open_three;
      LinearLayout layoutOpenThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenThree == null) {
        break missingId;
      }

      id = R.id.layout_open_two;
      LinearLayout layoutOpenTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenTwo == null) {
        break missingId;
      }

      id = R.id.layout_three;
      LinearLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.layout_two;
      LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      // Shared buttons are resolved after all twenty layout and image lookups, so a layout missing
      // both a slot view and tv_cancel reports the slot view.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sub_electric_name_four;
      TextView tvSubElectricNameFour = ViewBindings.findChildViewById(rootView, id);
      if (tvSubElectricNameFour == null) {
        break missingId;
      }

      id = R.id.tv_sub_electric_name_one;
      TextView tvSubElectricNameOne = ViewBindings.findChildViewById(rootView, id);
      if (tvSubElectricNameOne == null) {
        break missingId;
      }

      id = R.id.tv_sub_electric_name_three;
      TextView tvSubElectricNameThree = ViewBindings.findChildViewById(rootView, id);
      if (tvSubElectricNameThree == null) {
        break missingId;
      }

      id = R.id.tv_sub_electric_name_two;
      TextView tvSubElectricNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubElectricNameTwo == null) {
        break missingId;
      }

      // The four plain views are checked last; reaching the view_two check means the other
      // twenty-nine views were all found.
      id = R.id.view_four;
      View viewFour = ViewBindings.findChildViewById(rootView, id);
      if (viewFour == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_three;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // Runs only when no lookup broke out of the block; the cast of rootView can still fail with
      // ClassCastException if the root is not a LinearLayout.
      return new DialogSelectMultiLampCommandBinding((LinearLayout) rootView, imageCloseFour,
          imageCloseOne, imageCloseThree, imageCloseTwo, imageOpenFour, imageOpenOne, imageOpenThree,
          imageOpenTwo, layoutCloseFour, layoutCloseOne, layoutCloseThree, layoutCloseTwo,
          layoutFour, layoutOne, layoutOpenFour, layoutOpenOne, layoutOpenThree, layoutOpenTwo,
          layoutThree, layoutTwo, tvCancel, tvSave, tvSubElectricNameFour, tvSubElectricNameOne,
          tvSubElectricNameThree, tvSubElectricNameTwo, viewFour, viewOne, viewThree, viewTwo);
    }
    // Reached only through a break; id still holds the failed ID, and getResourceName gives its
    // full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
