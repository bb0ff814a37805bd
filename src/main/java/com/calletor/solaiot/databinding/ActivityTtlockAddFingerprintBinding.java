/*
 * Gives typed access to the activity_ttlock_add_fingerprint layout: a TabLayout, a ViewPager2 and
 * an included toolbar binding. inflate creates the views, and bind then resolves tab, title and
 * view_pager in that order. bind either returns a complete binding or throws NullPointerException
 * naming the first absent id. The instance only holds references, and its fields never change
 * after construction.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTtlockAddFingerprintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityTtlockAddFingerprintBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tab, @NonNull IncludeToolbarLayoutBinding title,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tab = tab;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtlockAddFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating without a container: no layout params come from a parent and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockAddFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done in the next step. A true flag with
    // a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_ttlock_add_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockAddFingerprintBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be named in the exception.
    int id;
    // Lookup order decides which id the error names. For example, if both tab and view_pager are
    // absent, the message names tab, because it is checked first.
    missingId: {
      id = R.id.tab;
      // The found view is cast to TabLayout on assignment, so a view with this id but another type
      // throws ClassCastException rather than being reported as missing.
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The raw title view is replaced by the toolbar's own binding, so callers reach the
      // toolbar's views through that binding.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ActivityTtlockAddFingerprintBinding((LinearLayout) rootView, tab, binding_title,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
