/*
 * Binds the views of a second layout, including the same nested toolbar binding under the title
 * id, into typed final fields that are set once. inflate loads the layout and hands its root to
 * bind. bind looks up each id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id that is missing.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityTestCustomLearnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnContinueAdd;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout layoutContinueAdd;

  @NonNull
  public final RelativeLayout layoutFirstAdd;

  @NonNull
  public final RecyclerView recyclerViewAirCompanionCustomLearn;

  /**
   * Nested binding built from the view under the title id, not the raw view itself.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Assigns the views without any checks. bind calls it only after every lookup has succeeded.
   */
  public ActivityTestCustomLearnBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnContinueAdd, @NonNull AppCompatButton btnNext,
      @NonNull AppCompatButton btnSave, @NonNull FrameLayout layoutContent,
      @NonNull LinearLayout layoutContinueAdd, @NonNull RelativeLayout layoutFirstAdd,
      @NonNull RecyclerView recyclerViewAirCompanionCustomLearn,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnContinueAdd = btnContinueAdd;
    this.btnNext = btnNext;
    this.btnSave = btnSave;
    this.layoutContent = layoutContent;
    this.layoutContinueAdd = layoutContinueAdd;
    this.layoutFirstAdd = layoutFirstAdd;
    this.recyclerViewAirCompanionCustomLearn = recyclerViewAirCompanionCustomLearn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestCustomLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent throws NullPointerException at addView,
   * after inflation.
   */
  @NonNull
  public static ActivityTestCustomLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the inflater never attaches, and addView below
    // does that when requested.
    View root = inflater.inflate(R.layout.activity_test_custom_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestCustomLearnBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error code with id still set. For example, if btn_save is
    // absent, id holds R.id.btn_save and the message names it, even when later ids are missing
    // too.
    missingId: {
      id = R.id.btn_continue_add;
      // A view with this id but another class fails with ClassCastException from the inferred
      // cast, not with a null.
      AppCompatButton btnContinueAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueAdd == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_continue_add;
      LinearLayout layoutContinueAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutContinueAdd == null) {
        break missingId;
      }

      id = R.id.layout_first_add;
      RelativeLayout layoutFirstAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstAdd == null) {
        break missingId;
      }

      id = R.id.recycler_view_air_companion_custom_learn;
      RecyclerView recyclerViewAirCompanionCustomLearn = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAirCompanionCustomLearn == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only reached once the title view is found, so the nested bind never receives null.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast fails unless the root is a LinearLayout. The three button arguments share a type,
      // so swapping them would compile but bind the wrong buttons.
      return new ActivityTestCustomLearnBinding((LinearLayout) rootView, btnContinueAdd, btnNext,
          btnSave, layoutContent, layoutContinueAdd, layoutFirstAdd,
          recyclerViewAirCompanionCustomLearn, binding_title);
    }
    // The numeric id is turned into its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
