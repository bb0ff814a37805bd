/*
 * Binds the activity_guide layout: a FrameLayout root with a ViewPager2 and five plain dot views.
 * inflate creates the tree and passes its root to bind. bind looks up each child by ID and, only
 * if all six exist, builds the binding. The dots are held as plain View, so any view class is
 * accepted for them.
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

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The five dot fields share the type View, so nothing at compile time stops two of them from
   * being swapped in a constructor call.
   */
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

  public ActivityGuideBinding(@NonNull FrameLayout rootView, @NonNull View viewDotFive,
      @NonNull View viewDotFour, @NonNull View viewDotOne, @NonNull View viewDotThree,
      @NonNull View viewDotTwo, @NonNull ViewPager2 viewPager) {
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
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params; attaching, when
    // asked, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The dots are looked up in the order five, four, one, three, two, then the pager; if
    // view_dot_two and view_dot_four are both missing, view_dot_four is reported because it is
    // checked first.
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
      // Only the pager's lookup casts to a specific class, so an ID naming a view of another class
      // fails here with a ClassCastException.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly, since the five dot views
      // share a type and a swap would compile but bind the wrong dot.
      return new ActivityGuideBinding((FrameLayout) rootView, viewDotFive, viewDotFour, viewDotOne,
          viewDotThree, viewDotTwo, viewPager);
    }
    // getResourceName turns the failing ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
