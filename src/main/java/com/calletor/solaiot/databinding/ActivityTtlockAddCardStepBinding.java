/*
 * Binds the activity_ttlock_add_card_step layout: a button, a tip text and the included toolbar.
 * inflate inflates the layout and calls bind. bind looks up btn_add_again, title and tv_tip in
 * that order, wraps the toolbar in IncludeToolbarLayoutBinding, and builds the instance. If a view
 * is missing, bind throws a NullPointerException naming the first absent id. No text or listener
 * is set here.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityTtlockAddCardStepBinding implements ViewBinding {
      @NonNull public final LinearLayout rootView;

      @NonNull public final AppCompatButton btnAddAgain;

      @NonNull public final IncludeToolbarLayoutBinding title;

      @NonNull public final TextView tvTip;

      /**
       * The constructor stores references without checks; bind is the path that guarantees all
       * three views exist.
       */
      public ActivityTtlockAddCardStepBinding(@NonNull LinearLayout rootView,
          @NonNull AppCompatButton btnAddAgain, @NonNull IncludeToolbarLayoutBinding title,
          @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnAddAgain = btnAddAgain;
    this.title = title;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtlockAddCardStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockAddCardStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params. The manual addView
    // below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ttlock_add_card_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockAddCardStepBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the error path. Because id is assigned just before each lookup, it
    // names the view that was not found.
    missingId: {
      id = R.id.btn_add_again;
      AppCompatButton btnAddAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAgain == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar's inner views are resolved by its own binding, not by this class.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, the same type that getRoot returns.
      return new ActivityTtlockAddCardStepBinding((LinearLayout) rootView, btnAddAgain,
          binding_title, tvTip);
    }
    // For example, if tv_tip is absent, the first two lookups succeed and the message ends in
    // id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
