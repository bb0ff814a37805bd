/*
 * Exposes the views of the activity_custom_learn_television layout as final typed fields: eleven
 * buttons, a scrolling content area, a RoundMenuView, and the toolbar include wrapped in
 * IncludeToolbarMoreLayoutBinding. inflate creates the view tree and passes its root to bind, and
 * bind can also be called on a root inflated elsewhere. bind resolves fourteen ids in a fixed
 * order. It either returns an instance with every field set or throws, so nothing it builds holds
 * a null view.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.roundmenu.RoundMenuView;

public final class ActivityCustomLearnTelevisionBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout to fill this field, so the layout's root element must
   * be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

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
  public final AppCompatButton btnNumber;

  @NonNull
  public final AppCompatButton btnPower;

  @NonNull
  public final AppCompatButton btnVolumeAdd;

  @NonNull
  public final AppCompatButton btnVolumeReduce;

  @NonNull
  public final NestedScrollView layoutContent;

  /**
   * findChildViewById is generic, so a view with this id but of another class fails with
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final RoundMenuView roundMenuView;

  /**
   * This holds a nested binding built from the view found under R.id.title, not the raw included
   * view.
   */
  @NonNull
  public final IncludeToolbarMoreLayoutBinding title;

  /**
   * The constructor performs no checks. An instance made here directly can hold nulls that bind
   * would have rejected.
   */
  public ActivityCustomLearnTelevisionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnFrequencyAdd,
      @NonNull AppCompatButton btnFrequencyReduce, @NonNull AppCompatButton btnHomePage,
      @NonNull AppCompatButton btnMenu, @NonNull AppCompatButton btnMore,
      @NonNull AppCompatButton btnMute, @NonNull AppCompatButton btnNumber,
      @NonNull AppCompatButton btnPower, @NonNull AppCompatButton btnVolumeAdd,
      @NonNull AppCompatButton btnVolumeReduce, @NonNull NestedScrollView layoutContent,
      @NonNull RoundMenuView roundMenuView, @NonNull IncludeToolbarMoreLayoutBinding title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFrequencyAdd = btnFrequencyAdd;
    this.btnFrequencyReduce = btnFrequencyReduce;
    this.btnHomePage = btnHomePage;
    this.btnMenu = btnMenu;
    this.btnMore = btnMore;
    this.btnMute = btnMute;
    this.btnNumber = btnNumber;
    this.btnPower = btnPower;
    this.btnVolumeAdd = btnVolumeAdd;
    this.btnVolumeReduce = btnVolumeReduce;
    this.layoutContent = layoutContent;
    this.roundMenuView = roundMenuView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomLearnTelevisionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no layout params come from a container and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomLearnTelevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here. The inflater uses parent only to build layout params, and the
    // addView below performs the attach when asked.
    View root = inflater.inflate(R.layout.activity_custom_learn_television, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomLearnTelevisionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // If btn_back and btn_power are both absent, the block stops at btn_back, so only that id
    // appears in the exception.
    missingId: {
      id = R.id.btn_back;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.round_menu_view;
      RoundMenuView roundMenuView = ViewBindings.findChildViewById(rootView, id);
      if (roundMenuView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // title is the last lookup, so every other view has already been checked before this nested
      // bind runs.
      IncludeToolbarMoreLayoutBinding binding_title = IncludeToolbarMoreLayoutBinding.bind(title);

      // The root cast runs only after all fourteen views are found. A layout with a
      // non-LinearLayout root and a missing id therefore reports the missing id first.
      return new ActivityCustomLearnTelevisionBinding((LinearLayout) rootView, btnBack,
          btnFrequencyAdd, btnFrequencyReduce, btnHomePage, btnMenu, btnMore, btnMute, btnNumber,
          btnPower, btnVolumeAdd, btnVolumeReduce, layoutContent, roundMenuView, binding_title);
    }
    // For example, a missing btn_mute reports "Missing required view with ID:
    // com.calletor.solaiot:id/btn_mute".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
