/*
 * Wraps the views of the activity_intelligent_voice layout in typed final fields, so callers need
 * no findViewById calls. Callers either inflate the layout through one of the two inflate methods
 * or pass an already inflated tree to bind. Both paths end in bind, which looks up every required
 * child by id and builds the object through the constructor. The included toolbar is held as its
 * own IncludeToolbarLayoutBinding. If any required child is absent, bind throws instead of
 * returning a partly filled object, so an instance built by bind holds no null field.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * AI语音绑定
 */
public final class ActivityIntelligentVoiceBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind obtains it by casting the view it was given, and getRoot
   * returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageTianMao;

  @NonNull
  public final ImageView imageXiaoDu;

  @NonNull
  public final ImageView imageXiaoMi;

  @NonNull
  public final CardView layoutTianMao;

  @NonNull
  public final CardView layoutXiaoDu;

  @NonNull
  public final CardView layoutXiaoMi;

  /**
   * Binding for the included toolbar, made by passing the view found under R.id.title to
   * IncludeToolbarLayoutBinding.bind.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityIntelligentVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageTianMao, @NonNull ImageView imageXiaoDu,
      @NonNull ImageView imageXiaoMi, @NonNull CardView layoutTianMao,
      @NonNull CardView layoutXiaoDu, @NonNull CardView layoutXiaoMi,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.imageTianMao = imageTianMao;
    this.imageXiaoDu = imageXiaoDu;
    this.imageXiaoMi = imageXiaoMi;
    this.layoutTianMao = layoutTianMao;
    this.layoutXiaoDu = layoutXiaoDu;
    this.layoutXiaoMi = layoutXiaoMi;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntelligentVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout parameters. The view is then
   * added by hand when attachToParent is true, and parent must be non-null in that case.
   */
  @NonNull
  public static ActivityIntelligentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intelligent_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one that is absent.
   */
  @NonNull
  public static ActivityIntelligentVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves the labeled block,
    // id still holds the id that was not found. For example, a layout lacking the title view exits
    // after the six earlier lookups succeed, and the message names R.id.title.
    missingId: {
      id = R.id.image_tian_mao;
      ImageView imageTianMao = ViewBindings.findChildViewById(rootView, id);
      if (imageTianMao == null) {
        break missingId;
      }

      id = R.id.image_xiao_du;
      ImageView imageXiaoDu = ViewBindings.findChildViewById(rootView, id);
      if (imageXiaoDu == null) {
        break missingId;
      }

      id = R.id.image_xiao_mi;
      ImageView imageXiaoMi = ViewBindings.findChildViewById(rootView, id);
      if (imageXiaoMi == null) {
        break missingId;
      }

      id = R.id.layout_tian_mao;
      CardView layoutTianMao = ViewBindings.findChildViewById(rootView, id);
      if (layoutTianMao == null) {
        break missingId;
      }

      id = R.id.layout_xiao_du;
      CardView layoutXiaoDu = ViewBindings.findChildViewById(rootView, id);
      if (layoutXiaoDu == null) {
        break missingId;
      }

      id = R.id.layout_xiao_mi;
      CardView layoutXiaoMi = ViewBindings.findChildViewById(rootView, id);
      if (layoutXiaoMi == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityIntelligentVoiceBinding((LinearLayout) rootView, imageTianMao, imageXiaoDu,
          imageXiaoMi, layoutTianMao, layoutXiaoDu, layoutXiaoMi, binding_title);
    }
    // Reached only through a break. The message gives the resource entry, so the layout that does
    // not match can be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
