/*
 * Gives the fingerprint-details screen typed access to its layout: content and name rows, a loop
 * row, a delete card, the toolbar and six text views. inflate builds the view tree from the layout
 * resource and delegates to bind. bind resolves the eleven children by id and stops at the first
 * one that is absent. It constructs the binding only after every lookup succeeds, so a binding
 * returned from bind has each view field set from a view that was found. The fields are public and
 * final, so callers read and update these views directly but cannot replace them.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class ActivityTtlockFingerprintDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final CardView layoutDeleteDevice;

  @NonNull
  public final LinearLayout layoutLoop;

  @NonNull
  public final LinearLayout layoutName;

  /**
   * A nested binding, not a raw view; toolbar children are reached through it.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  @NonNull
  public final TextView tvCreationTime;

  @NonNull
  public final TextView tvEffectiveDate;

  @NonNull
  public final TextView tvEffectiveTime;

  @NonNull
  public final TextView tvFingerprintNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTermOfValidity;

  /**
   * Assigns each argument to its field as given, with no checks. Values passed in directly rather
   * than through bind are not verified to exist in the layout.
   */
  public ActivityTtlockFingerprintDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull CardView layoutDeleteDevice,
      @NonNull LinearLayout layoutLoop, @NonNull LinearLayout layoutName,
      @NonNull IncludeToolbarLayoutBinding title, @NonNull TextView tvCreationTime,
      @NonNull TextView tvEffectiveDate, @NonNull TextView tvEffectiveTime,
      @NonNull TextView tvFingerprintNumber, @NonNull TextView tvName,
      @NonNull TextView tvTermOfValidity) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutDeleteDevice = layoutDeleteDevice;
    this.layoutLoop = layoutLoop;
    this.layoutName = layoutName;
    this.title = title;
    this.tvCreationTime = tvCreationTime;
    this.tvEffectiveDate = tvEffectiveDate;
    this.tvEffectiveTime = tvEffectiveTime;
    this.tvFingerprintNumber = tvFingerprintNumber;
    this.tvName = tvName;
    this.tvTermOfValidity = tvTermOfValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtlockFingerprintDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller is responsible for placing getRoot() into the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockFingerprintDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a non-null parent only lends its layout params.
    // When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_ttlock_fingerprint_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockFingerprintDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the last looked-up id is then reported.
    int id;
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_delete_device;
      CardView layoutDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteDevice == null) {
        break missingId;
      }

      id = R.id.layout_loop;
      LinearLayout layoutLoop = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoop == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar is wrapped before the text views are looked up, so if
      // IncludeToolbarLayoutBinding.bind throws, no later lookup runs.
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      id = R.id.tv_creation_time;
      TextView tvCreationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreationTime == null) {
        break missingId;
      }

      id = R.id.tv_effective_date;
      TextView tvEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveDate == null) {
        break missingId;
      }

      id = R.id.tv_effective_time;
      TextView tvEffectiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveTime == null) {
        break missingId;
      }

      id = R.id.tv_fingerprint_number;
      TextView tvFingerprintNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerprintNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_term_of_validity;
      TextView tvTermOfValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvTermOfValidity == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind accepts only trees whose root is that type;
      // any other root throws ClassCastException here.
      return new ActivityTtlockFingerprintDetailsBinding((LinearLayout) rootView, layoutContent,
          layoutDeleteDevice, layoutLoop, layoutName, binding_title, tvCreationTime, tvEffectiveDate,
          tvEffectiveTime, tvFingerprintNumber, tvName, tvTermOfValidity);
    }
    // Example: with the delete card absent, the lookup stops just after layout_content succeeds.
    // id then equals R.id.layout_delete_device, and the message ends with that resource's full
    // name as getResourceName formats it. Text views further down the list are never checked in
    // that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
