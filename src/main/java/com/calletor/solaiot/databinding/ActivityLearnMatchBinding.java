/*
 * Binds the activity_learn_match layout through final fields: four CardViews, three ProgressBars,
 * two TextViews and the included toolbar. The first, second and third key each have one card field
 * and one progress bar field. Both inflate methods lead to bind. bind resolves the ten children in
 * field order: layout_5, the three key cards, the three progress bars, the toolbar, then the two
 * text views. It throws on the first child it cannot find, so callers never receive an instance
 * with a null field.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * 学习对码绑定
 */
public final class ActivityLearnMatchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up first in bind, so a layout missing several views reports this one before any other.
   */
  @NonNull
  public final CardView layout5;

  @NonNull
  public final CardView layoutFirstKey;

  @NonNull
  public final CardView layoutSecondKey;

  @NonNull
  public final CardView layoutThirdKey;

  @NonNull
  public final ProgressBar progressBarFirstKey;

  @NonNull
  public final ProgressBar progressBarSecondKey;

  @NonNull
  public final ProgressBar progressBarThirdKey;

  /**
   * Nested binding built from the view under R.id.title; it is created before the two text views
   * are looked up.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvKeyNumber;

  @NonNull
  public final TextView tvLearnTip;

  /**
   * Assigns the fields as passed. Nothing here checks for null, so instances meant to be complete
   * should come from bind or inflate.
   */
  public ActivityLearnMatchBinding(@NonNull LinearLayout rootView, @NonNull CardView layout5,
      @NonNull CardView layoutFirstKey, @NonNull CardView layoutSecondKey,
      @NonNull CardView layoutThirdKey, @NonNull ProgressBar progressBarFirstKey,
      @NonNull ProgressBar progressBarSecondKey, @NonNull ProgressBar progressBarThirdKey,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvKeyNumber,
      @NonNull TextView tvLearnTip) {
    this.rootView = rootView;
    this.layout5 = layout5;
    this.layoutFirstKey = layoutFirstKey;
    this.layoutSecondKey = layoutSecondKey;
    this.layoutThirdKey = layoutThirdKey;
    this.progressBarFirstKey = progressBarFirstKey;
    this.progressBarSecondKey = progressBarSecondKey;
    this.progressBarThirdKey = progressBarThirdKey;
    this.title = title;
    this.tvKeyNumber = tvKeyNumber;
    this.tvLearnTip = tvLearnTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given layout parameters by a container.
   */
  @NonNull
  public static ActivityLearnMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view itself is returned; adding it to parent, which
    // must then be non-null, is done separately.
    View root = inflater.inflate(R.layout.activity_learn_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnMatchBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so the throw below names exactly the first absent
    // view. For example, if all three cards exist but no progress bar does, the search stops at
    // progress_bar_first_key, and the two later bars go unreported.
    missingId: {
      id = R.id.layout_5;
      CardView layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout_first_key;
      CardView layoutFirstKey = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstKey == null) {
        break missingId;
      }

      id = R.id.layout_second_key;
      CardView layoutSecondKey = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondKey == null) {
        break missingId;
      }

      id = R.id.layout_third_key;
      CardView layoutThirdKey = ViewBindings.findChildViewById(rootView, id);
      if (layoutThirdKey == null) {
        break missingId;
      }

      id = R.id.progress_bar_first_key;
      ProgressBar progressBarFirstKey = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFirstKey == null) {
        break missingId;
      }

      id = R.id.progress_bar_second_key;
      ProgressBar progressBarSecondKey = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSecondKey == null) {
        break missingId;
      }

      id = R.id.progress_bar_third_key;
      ProgressBar progressBarThirdKey = ViewBindings.findChildViewById(rootView, id);
      if (progressBarThirdKey == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar binding is made before tv_key_number and tv_learn_tip are searched; if either
      // is absent, it is dropped with the rest.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_key_number;
      TextView tvKeyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyNumber == null) {
        break missingId;
      }

      id = R.id.tv_learn_tip;
      TextView tvLearnTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnTip == null) {
        break missingId;
      }

      // The view given to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityLearnMatchBinding((LinearLayout) rootView, layout5, layoutFirstKey,
          layoutSecondKey, layoutThirdKey, progressBarFirstKey, progressBarSecondKey,
          progressBarThirdKey, binding_title, tvKeyNumber, tvLearnTip);
    }
    // Produces messages such as "Missing required view with ID:
    // com.calletor.solaiot:id/tv_learn_tip".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any instance is constructed, so no partly bound object escapes bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
