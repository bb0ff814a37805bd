/*
 * Binds the small activity_learn_match_tip layout, exposing one AppCompatButton and the included
 * toolbar under a LinearLayout root. The inflate methods inflate the layout and pass it to bind,
 * which throws naming the first of its two ids it cannot find.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * 学对码提示绑定
 */
public final class ActivityLearnMatchTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnIGotIt;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityLearnMatchTipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnIGotIt, @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnIGotIt = btnIGotIt;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnMatchTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false, so inflate returns the layout itself. With attachToParent true, the
   * caller must supply a non-null parent.
   */
  @NonNull
  public static ActivityLearnMatchTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_learn_match_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnMatchTipBinding bind(@NonNull View rootView) {
    int id;
    // btn_i_got_it is checked before title, so a tree missing both reports btn_i_got_it.
    missingId: {
      id = R.id.btn_i_got_it;
      AppCompatButton btnIGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnIGotIt == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new ActivityLearnMatchTipBinding((LinearLayout) rootView, btnIGotIt, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
