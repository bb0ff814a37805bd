/*
 * Gives typed access to the views of R.layout.activity_create_intellect. Callers either inflate
 * the layout with an inflate overload or pass an existing root to bind. Both routes run the same
 * bind. bind resolves eight IDs in a fixed order, converts the toolbar include into
 * IncludeToolbarLayoutBinding, and constructs the binding only after every lookup has succeeded.
 * If any lookup returns null, a NullPointerException naming that ID is thrown instead.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityCreateIntellectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ImageView imageWhenever;

  @NonNull
  public final LinearLayout layoutAddJustExecute;

  @NonNull
  public final NestedScrollView layoutScroll;

  @NonNull
  public final CardView layoutWhenever;

  @NonNull
  public final RecyclerView recyclerViewExecuteList;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvWhenever;

  /**
   * Assigns the nine references directly without checking them, so the non-null guarantee holds
   * only for instances produced by bind.
   */
  public ActivityCreateIntellectBinding(@NonNull LinearLayout root,
      @NonNull AppCompatButton btnContinue, @NonNull ImageView imageWhenever,
      @NonNull LinearLayout layoutAddJustExecute, @NonNull NestedScrollView layoutScroll,
      @NonNull CardView layoutWhenever, @NonNull RecyclerView recyclerViewExecuteList,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvWhenever) {
    this.root = root;
    this.btnContinue = btnContinue;
    this.imageWhenever = imageWhenever;
    this.layoutAddJustExecute = layoutAddJustExecute;
    this.layoutScroll = layoutScroll;
    this.layoutWhenever = layoutWhenever;
    this.recyclerViewExecuteList = recyclerViewExecuteList;
    this.title = title;
    this.tvWhenever = tvWhenever;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from rootView, which satisfies ViewBinding's getRoot
    // contract with a narrower type.
    return root;
  }

  @NonNull
  public static ActivityCreateIntellectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateIntellectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; with true, LayoutInflater would
    // return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_create_intellect, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateIntellectBinding bind(@NonNull View rootView) {
    // Kept outside the block so its value survives the break and identifies the failing view.
    int id;
    // Each lookup must succeed before the next runs. If layout_scroll is missing, id is left at
    // R.id.layout_scroll, the remaining four lookups are skipped, and the error names
    // layout_scroll.
    missingId: {
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.image_whenever;
      ImageView imageWhenever = ViewBindings.findChildViewById(rootView, id);
      if (imageWhenever == null) {
        break missingId;
      }

      id = R.id.layout_add_just_execute;
      LinearLayout layoutAddJustExecute = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddJustExecute == null) {
        break missingId;
      }

      id = R.id.layout_scroll;
      NestedScrollView layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
        break missingId;
      }

      id = R.id.layout_whenever;
      CardView layoutWhenever = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhenever == null) {
        break missingId;
      }

      id = R.id.recycler_view_execute_list;
      RecyclerView recyclerViewExecuteList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewExecuteList == null) {
        break missingId;
      }

      id = R.id.title;
      // The toolbar is found as a generic View because it is then passed to
      // IncludeToolbarLayoutBinding.bind rather than stored directly.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_whenever;
      TextView tvWhenever = ViewBindings.findChildViewById(rootView, id);
      if (tvWhenever == null) {
        break missingId;
      }

      // Only reached once all eight lookups are non-null; the root itself must be a LinearLayout
      // for the cast to succeed.
      return new ActivityCreateIntellectBinding((LinearLayout) rootView, btnContinue, imageWhenever,
          layoutAddJustExecute, layoutScroll, layoutWhenever, recyclerViewExecuteList,
          binding_title, tvWhenever);
    }
    // The thrown message reads like "Missing required view with ID:
    // com.calletor.solaiot:id/tv_whenever".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout missing any one of the eight views yields no
    // binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
