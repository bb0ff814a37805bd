/*
 * Gives typed access to the activity_language_set layout, which bind expects to hold five image
 * views and five RelativeLayout rows whose names pair up, such as imageEnglish with layoutEnglish,
 * plus the included toolbar. Inflation goes through the two inflate methods into bind, and callers
 * that already hold the view tree call bind directly. bind searches for all eleven children in a
 * set order: the images first, then the rows, then the toolbar. It throws on the first one absent,
 * so it never returns a partly bound object. getRoot hands back the LinearLayout that bind
 * received.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * 多语言设置绑定
 */
public final class ActivityLanguageSetBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout. getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageArab;

  @NonNull
  public final ImageView imageEnglish;

  @NonNull
  public final ImageView imageFollowTheSystemLanguage;

  @NonNull
  public final ImageView imageMalaysia;

  @NonNull
  public final ImageView imageSimplifiedChinese;

  @NonNull
  public final RelativeLayout layoutArab;

  @NonNull
  public final RelativeLayout layoutEnglish;

  @NonNull
  public final RelativeLayout layoutFollowTheSystemLanguage;

  @NonNull
  public final RelativeLayout layoutMalaysia;

  @NonNull
  public final RelativeLayout layoutSimplifiedChinese;

  /**
   * Wraps the toolbar view found under R.id.title. Its inner views are resolved by
   * IncludeToolbarLayoutBinding.bind, not by this class.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  /**
   * Stores the views as given without checking them. Going through bind is what guarantees that
   * none is null.
   */
  public ActivityLanguageSetBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageArab,
      @NonNull ImageView imageEnglish, @NonNull ImageView imageFollowTheSystemLanguage,
      @NonNull ImageView imageMalaysia, @NonNull ImageView imageSimplifiedChinese,
      @NonNull RelativeLayout layoutArab, @NonNull RelativeLayout layoutEnglish,
      @NonNull RelativeLayout layoutFollowTheSystemLanguage,
      @NonNull RelativeLayout layoutMalaysia, @NonNull RelativeLayout layoutSimplifiedChinese,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.imageArab = imageArab;
    this.imageEnglish = imageEnglish;
    this.imageFollowTheSystemLanguage = imageFollowTheSystemLanguage;
    this.imageMalaysia = imageMalaysia;
    this.imageSimplifiedChinese = imageSimplifiedChinese;
    this.layoutArab = layoutArab;
    this.layoutEnglish = layoutEnglish;
    this.layoutFollowTheSystemLanguage = layoutFollowTheSystemLanguage;
    this.layoutMalaysia = layoutMalaysia;
    this.layoutSimplifiedChinese = layoutSimplifiedChinese;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityLanguageSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching, when asked, happens separately through
    // addView. This keeps the returned root the inflated view itself; with attachToRoot true,
    // inflate would return the parent.
    View root = inflater.inflate(R.layout.activity_language_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSetBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labeled block so the
    // throw below can still read it after a break.
    int id;
    missingId: {
      // Because id is updated before each search, a tree missing both image_malaysia and
      // layout_arab reports image_malaysia, the earlier of the two in this order.
      id = R.id.image_arab;
      ImageView imageArab = ViewBindings.findChildViewById(rootView, id);
      if (imageArab == null) {
        break missingId;
      }

      id = R.id.image_english;
      ImageView imageEnglish = ViewBindings.findChildViewById(rootView, id);
      if (imageEnglish == null) {
        break missingId;
      }

      id = R.id.image_follow_the_system_language;
      ImageView imageFollowTheSystemLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imageFollowTheSystemLanguage == null) {
        break missingId;
      }

      id = R.id.image_malaysia;
      ImageView imageMalaysia = ViewBindings.findChildViewById(rootView, id);
      if (imageMalaysia == null) {
        break missingId;
      }

      id = R.id.image_simplified_chinese;
      ImageView imageSimplifiedChinese = ViewBindings.findChildViewById(rootView, id);
      if (imageSimplifiedChinese == null) {
        break missingId;
      }

      id = R.id.layout_arab;
      RelativeLayout layoutArab = ViewBindings.findChildViewById(rootView, id);
      if (layoutArab == null) {
        break missingId;
      }

      id = R.id.layout_english;
      RelativeLayout layoutEnglish = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnglish == null) {
        break missingId;
      }

      id = R.id.layout_follow_the_system_language;
      RelativeLayout layoutFollowTheSystemLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollowTheSystemLanguage == null) {
        break missingId;
      }

      id = R.id.layout_malaysia;
      RelativeLayout layoutMalaysia = ViewBindings.findChildViewById(rootView, id);
      if (layoutMalaysia == null) {
        break missingId;
      }

      id = R.id.layout_simplified_chinese;
      RelativeLayout layoutSimplifiedChinese = ViewBindings.findChildViewById(rootView, id);
      if (layoutSimplifiedChinese == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only the toolbar's root view is checked above; any failure inside the toolbar comes from
      // IncludeToolbarLayoutBinding.bind.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityLanguageSetBinding((LinearLayout) rootView, imageArab, imageEnglish,
          imageFollowTheSystemLanguage, imageMalaysia, imageSimplifiedChinese, layoutArab,
          layoutEnglish, layoutFollowTheSystemLanguage, layoutMalaysia, layoutSimplifiedChinese,
          binding_title);
    }
    // The message carries the full resource name in package:type/entry form, for example
    // com.calletor.solaiot:id/layout_malaysia.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, not a dedicated one, so code wrapping bind must
    // catch that type to handle a layout that does not match.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
