/*
 * Binds a linkage list card to typed fields: a CardView root holding an electric icon, three
 * numbered action icon slots, a sync image, a SwitchCompat and a name text view. Both inflate
 * overloads finish in bind. bind looks up all seven children by id in a fixed order and throws on
 * the first one missing, so it never returns a partly built binding.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterIntelligentLinkageListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageElectricIcon;

  @NonNull
  public final ImageView imageLinkageActionIcon1;

  @NonNull
  public final ImageView imageLinkageActionIcon2;

  @NonNull
  public final ImageView imageLinkageActionIcon3;

  @NonNull
  public final ImageView imageSync;

  /**
   * The view found under switch_compat must be a SwitchCompat, or the assignment in bind fails
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView tvLinkageName;

  /**
   * Takes all eight views in field order and stores them unchanged; calling it directly skips the
   * null checks bind performs.
   */
  public AdapterIntelligentLinkageListBinding(@NonNull CardView rootView,
      @NonNull ImageView imageElectricIcon, @NonNull ImageView imageLinkageActionIcon1,
      @NonNull ImageView imageLinkageActionIcon2, @NonNull ImageView imageLinkageActionIcon3,
      @NonNull ImageView imageSync, @NonNull SwitchCompat switchCompat,
      @NonNull TextView tvLinkageName) {
    this.rootView = rootView;
    this.imageElectricIcon = imageElectricIcon;
    this.imageLinkageActionIcon1 = imageLinkageActionIcon1;
    this.imageLinkageActionIcon2 = imageLinkageActionIcon2;
    this.imageLinkageActionIcon3 = imageLinkageActionIcon3;
    this.imageSync = imageSync;
    this.switchCompat = switchCompat;
    this.tvLinkageName = tvLinkageName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterIntelligentLinkageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterIntelligentLinkageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent gives only layout parameters; attachToParent then
    // decides whether addView runs, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.adapter_intelligent_linkage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterIntelligentLinkageListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    // Lookup order sets which id the error names: with both image_sync and tv_linkage_name absent,
    // the break happens at image_sync and the message names it.
    missingId: {
      id = R.id.image_electric_icon;
      ImageView imageElectricIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageElectricIcon == null) {
        break missingId;
      }

      // The three action icons are required one by one, so a layout lacking any numbered slot
      // fails at the first absent number, for example image_linkage_action_icon_2 when only slot 1
      // exists.
      id = R.id.image_linkage_action_icon_1;
      ImageView imageLinkageActionIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imageLinkageActionIcon1 == null) {
        break missingId;
      }

      id = R.id.image_linkage_action_icon_2;
      ImageView imageLinkageActionIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imageLinkageActionIcon2 == null) {
        break missingId;
      }

      id = R.id.image_linkage_action_icon_3;
      ImageView imageLinkageActionIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (imageLinkageActionIcon3 == null) {
        break missingId;
      }

      id = R.id.image_sync;
      ImageView imageSync = ViewBindings.findChildViewById(rootView, id);
      if (imageSync == null) {
        break missingId;
      }

      id = R.id.switch_compat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.tv_linkage_name;
      TextView tvLinkageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkageName == null) {
        break missingId;
      }

      // Returns only after all seven lookups succeeded; the root cast throws if the view is not a
      // CardView.
      return new AdapterIntelligentLinkageListBinding((CardView) rootView, imageElectricIcon,
          imageLinkageActionIcon1, imageLinkageActionIcon2, imageLinkageActionIcon3, imageSync,
          switchCompat, tvLinkageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
