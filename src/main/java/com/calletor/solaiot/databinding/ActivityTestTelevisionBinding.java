/*
 * Gives typed access to the views of the activity_test_television layout, including its button
 * grid, a RoundMenuView and the included toolbar. Both inflate methods end in bind, which can also
 * be called directly on an already inflated tree. bind looks up every required child id in a fixed
 * order and either builds the binding from all the results or stops at the first missing id with a
 * NullPointerException that names it. The instance then only hands out the stored, final
 * references.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.roundmenu.RoundMenuView;

/**
 * Each public field is a view found once by bind; getRoot returns the LinearLayout at the top of
 * the tree.
 */
public final class ActivityTestTelevisionBinding implements ViewBinding {
  /**
   * bind sets this by casting the view passed to it, after every child lookup has succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnCanUse;

  @NonNull
  public final AppCompatButton btnFrequencyAdd;

  @NonNull
  public final AppCompatButton btnFrequencyReduce;

  @NonNull
  public final AppCompatButton btnHomePage;

  @NonNull
  public final AppCompatButton btnMenu;

  @NonNull
  public final AppCompatButton btnMore;

  @NonNull
  public final AppCompatButton btnMute;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnNumber;

  @NonNull
  public final AppCompatButton btnPower;

  @NonNull
  public final AppCompatButton btnVolumeAdd;

  @NonNull
  public final AppCompatButton btnVolumeReduce;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Typed as ConstraintLayout, so the view carrying this id in the layout must be one; because the
   * cast happens when findChildViewById's result is assigned, a mismatch raises ClassCastException
   * rather than the missing-id exception.
   */
  @NonNull
  public final ConstraintLayout layoutHaveRemoteControl;

  @NonNull
  public final TextView layoutNoRemoteControl;

  @NonNull
  public final RoundMenuView roundMenuView;

  /**
   * Wraps the included toolbar, built by handing the view found under the title id to that
   * layout's own bind.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvRemoteIndex;

  /**
   * Assigns the arguments unchecked; the non-null guarantee comes from bind, which calls this only
   * after every lookup returned a view.
   */
  public ActivityTestTelevisionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnCanUse,
      @NonNull AppCompatButton btnFrequencyAdd, @NonNull AppCompatButton btnFrequencyReduce,
      @NonNull AppCompatButton btnHomePage, @NonNull AppCompatButton btnMenu,
      @NonNull AppCompatButton btnMore, @NonNull AppCompatButton btnMute,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatButton btnNumber,
      @NonNull AppCompatButton btnPower, @NonNull AppCompatButton btnVolumeAdd,
      @NonNull AppCompatButton btnVolumeReduce, @NonNull LinearLayout layoutContent,
      @NonNull ConstraintLayout layoutHaveRemoteControl, @NonNull TextView layoutNoRemoteControl,
      @NonNull RoundMenuView roundMenuView, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvRemoteIndex) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCanUse = btnCanUse;
    this.btnFrequencyAdd = btnFrequencyAdd;
    this.btnFrequencyReduce = btnFrequencyReduce;
    this.btnHomePage = btnHomePage;
    this.btnMenu = btnMenu;
    this.btnMore = btnMore;
    this.btnMute = btnMute;
    this.btnNext = btnNext;
    this.btnNumber = btnNumber;
    this.btnPower = btnPower;
    this.btnVolumeAdd = btnVolumeAdd;
    this.btnVolumeReduce = btnVolumeReduce;
    this.layoutContent = layoutContent;
    this.layoutHaveRemoteControl = layoutHaveRemoteControl;
    this.layoutNoRemoteControl = layoutNoRemoteControl;
    this.roundMenuView = roundMenuView;
    this.title = title;
    this.tvRemoteIndex = tvRemoteIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestTelevisionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestTelevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater never adds the view itself; adding happens only
    // through the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_television, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind comes after addView, a missing id throws after the root may already be in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTestTelevisionBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, on failure, it names the view that could not be found.
    int id;
    // Breaking out of this labeled block is the only failure path; falling through to the end of
    // the block never happens, because the block ends in a return.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById checks the children of rootView for the id. When several ids are
      // missing, this fixed order decides which one is reported: for example, if btn_back and
      // btn_menu are both absent, only btn_back is named.
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_can_use;
      AppCompatButton btnCanUse = ViewBindings.findChildViewById(rootView, id);
      if (btnCanUse == null) {
        break missingId;
      }

      id = R.id.btn_frequency_add;
      AppCompatButton btnFrequencyAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnFrequencyAdd == null) {
        break missingId;
      }

      id = R.id.btn_frequency_reduce;
      AppCompatButton btnFrequencyReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnFrequencyReduce == null) {
        break missingId;
      }

      id = R.id.btn_home_page;
      AppCompatButton btnHomePage = ViewBindings.findChildViewById(rootView, id);
      if (btnHomePage == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      AppCompatButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_more;
      AppCompatButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_mute;
      AppCompatButton btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_number;
      AppCompatButton btnNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnNumber == null) {
        break missingId;
      }

      id = R.id.btn_power;
      AppCompatButton btnPower = ViewBindings.findChildViewById(rootView, id);
      if (btnPower == null) {
        break missingId;
      }

      id = R.id.btn_volume_add;
      AppCompatButton btnVolumeAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeAdd == null) {
        break missingId;
      }

      id = R.id.btn_volume_reduce;
      AppCompatButton btnVolumeReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeReduce == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_have_remote_control;
      ConstraintLayout layoutHaveRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutHaveRemoteControl == null) {
        break missingId;
      }

      id = R.id.layout_no_remote_control;
      TextView layoutNoRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoRemoteControl == null) {
        break missingId;
      }

      id = R.id.round_menu_view;
      // The custom widget type is checked the same way as the others, so the view under this id
      // has to be a RoundMenuView.
      RoundMenuView roundMenuView = ViewBindings.findChildViewById(rootView, id);
      if (roundMenuView == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up untyped because the included layout's binding does its own lookups; a null here
      // breaks out before that binding is built.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Exceptions from the included binding's own bind surface here, not through the missing-id
      // message below.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_remote_index;
      TextView tvRemoteIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteIndex == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. Arguments go in constructor order, and
      // most of them are AppCompatButton, so a swap would compile yet wire the wrong buttons.
      return new ActivityTestTelevisionBinding((LinearLayout) rootView, btnBack, btnCanUse,
          btnFrequencyAdd, btnFrequencyReduce, btnHomePage, btnMenu, btnMore, btnMute, btnNext,
          btnNumber, btnPower, btnVolumeAdd, btnVolumeReduce, layoutContent,
          layoutHaveRemoteControl, layoutNoRemoteControl, roundMenuView, binding_title,
          tvRemoteIndex);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
