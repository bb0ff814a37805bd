/*
 * Gives typed access to the views of the adapter_ttlock_card_list row: a LinearLayout root, one
 * ImageView and three TextViews. Each inflate overload builds the tree and passes it to bind. bind
 * looks up image_card, tv_card_name, tv_describe and tv_invalid in that order and fails on the
 * first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

public final class AdapterTtlockCardListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvInvalid;

  /**
   * bind calls this only once all four children were found, so none of its fields is null on that
   * path.
   */
  public AdapterTtlockCardListBinding(@NonNull LinearLayout root, @NonNull ImageView imageCard,
      @NonNull TextView tvCardName, @NonNull TextView tvDescribe, @NonNull TextView tvInvalid) {
    this.root = root;
    this.imageCard = imageCard;
    this.tvCardName = tvCardName;
    this.tvDescribe = tvDescribe;
    this.tvInvalid = tvInvalid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterTtlockCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from any container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTtlockCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params. addView below attaches the row
    // when asked; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.adapter_ttlock_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTtlockCardListBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id to report it.
    int id;
    missingId: {
      id = R.id.image_card;
      ImageView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_invalid;
      TextView tvInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalid == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new AdapterTtlockCardListBinding((LinearLayout) rootView, imageCard, tvCardName,
          tvDescribe, tvInvalid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
