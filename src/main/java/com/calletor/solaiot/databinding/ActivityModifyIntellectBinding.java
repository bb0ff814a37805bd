/*
 * Gives typed, final access to the views of the activity_modify_intellect layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each required child by
 * id in a fixed order and throws on the first one absent; otherwise it hands every found view to
 * the constructor. The resulting object keeps only these references and a nested toolbar binding.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityModifyIntellectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageAddJustExecute;

  @NonNull
  public final ImageView imageWhenever;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final CardView layoutWhenever;

  @NonNull
  public final RecyclerView recyclerViewExecuteList;

  /**
   * Keeps the object returned by IncludeToolbarLayoutBinding.bind for the view with id title, not
   * that view itself.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvSceneName;

  @NonNull
  public final TextView tvWhenever;

  @NonNull
  public final TextView tvWheneverTip;

  public ActivityModifyIntellectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAddJustExecute, @NonNull ImageView imageWhenever,
      @NonNull LinearLayout layoutContent, @NonNull CardView layoutWhenever,
      @NonNull RecyclerView recyclerViewExecuteList, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull TextView tvSceneName, @NonNull TextView tvWhenever,
      @NonNull TextView tvWheneverTip) {
    this.rootView = rootView;
    this.imageAddJustExecute = imageAddJustExecute;
    this.imageWhenever = imageWhenever;
    this.layoutContent = layoutContent;
    this.layoutWhenever = layoutWhenever;
    this.recyclerViewExecuteList = recyclerViewExecuteList;
    this.title = title;
    this.tvSceneName = tvSceneName;
    this.tvWhenever = tvWhenever;
    this.tvWheneverTip = tvWheneverTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyIntellectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyIntellectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout parameters for the root, and the
    // view is added by hand below. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_modify_intellect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyIntellectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_add_just_execute;
      // findChildViewById returns null when no view below rootView carries the id. The result type
      // comes from the variable, so a view of another class under this id fails with
      // ClassCastException.
      ImageView imageAddJustExecute = ViewBindings.findChildViewById(rootView, id);
      if (imageAddJustExecute == null) {
        break missingId;
      }

      id = R.id.image_whenever;
      ImageView imageWhenever = ViewBindings.findChildViewById(rootView, id);
      if (imageWhenever == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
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
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding title = IncludeToolbarLayoutBinding.bind(titleView);

      id = R.id.tv_scene_name;
      TextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName == null) {
        break missingId;
      }

      id = R.id.tv_whenever;
      TextView tvWhenever = ViewBindings.findChildViewById(rootView, id);
      if (tvWhenever == null) {
        break missingId;
      }

      id = R.id.tv_whenever_tip;
      TextView tvWheneverTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWheneverTip == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the layout root must be a LinearLayout for this
      // cast.
      return new ActivityModifyIntellectBinding((LinearLayout) rootView, imageAddJustExecute,
          imageWhenever, layoutContent, layoutWhenever, recyclerViewExecuteList, title,
          tvSceneName, tvWhenever, tvWheneverTip);
    }
    // getResourceName gives the id's full package:type/entry name. So if image_add_just_execute is
    // found but image_whenever is not, id still holds R.id.image_whenever and the message ends
    // with id/image_whenever.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
