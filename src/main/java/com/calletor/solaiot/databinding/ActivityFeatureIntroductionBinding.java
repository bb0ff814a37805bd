/*
 * Gives typed access to the views of the activity_feature_introduction layout: a FrameLayout root,
 * a ViewPager2 and five dot views. The inflate methods inflate the layout and pass its root to
 * bind, and bind can also be called on a view inflated elsewhere. bind looks up each required
 * child by id and builds the binding only when all six are present; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.R;

public final class ActivityFeatureIntroductionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View viewDotFive;

  @NonNull
  public final View viewDotFour;

  @NonNull
  public final View viewDotOne;

  @NonNull
  public final View viewDotThree;

  @NonNull
  public final View viewDotTwo;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityFeatureIntroductionBinding(@NonNull FrameLayout rootView,
      @NonNull View viewDotFive, @NonNull View viewDotFour, @NonNull View viewDotOne,
      @NonNull View viewDotThree, @NonNull View viewDotTwo, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewDotFive = viewDotFive;
    this.viewDotFour = viewDotFour;
    this.viewDotOne = viewDotOne;
    this.viewDotThree = viewDotThree;
    this.viewDotTwo = viewDotTwo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeatureIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeatureIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root; a non-null
    // parent only supplies layout params, and any attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_feature_introduction, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeatureIntroductionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a null result that breaks out of this labeled block leaves
    // id naming the absent view; lookups run in the order written and only the first missing one
    // is reported.
    missingId: {
      id = R.id.view_dot_five;
      View viewDotFive = ViewBindings.findChildViewById(rootView, id);
      if (viewDotFive == null) {
        break missingId;
      }

      id = R.id.view_dot_four;
      View viewDotFour = ViewBindings.findChildViewById(rootView, id);
      if (viewDotFour == null) {
        break missingId;
      }

      id = R.id.view_dot_one;
      View viewDotOne = ViewBindings.findChildViewById(rootView, id);
      if (viewDotOne == null) {
        break missingId;
      }

      id = R.id.view_dot_three;
      View viewDotThree = ViewBindings.findChildViewById(rootView, id);
      if (viewDotThree == null) {
        break missingId;
      }

      id = R.id.view_dot_two;
      View viewDotTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewDotTwo == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityFeatureIntroductionBinding((FrameLayout) rootView, viewDotFive,
          viewDotFour, viewDotOne, viewDotThree, viewDotTwo, viewPager);
    }
    // Example: with view_dot_four absent, id still holds R.id.view_dot_four and getResourceName
    // returns a name of the form package:id/view_dot_four for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
