/*
 * Gives typed access to the views of the card list screen, so callers skip repeated id lookups.
 * There are two ways in: inflate builds the layout from R.layout.activity_ttlock_card and passes
 * its root to bind, or bind can be called directly on a tree that is already inflated. bind
 * resolves every required child by id and throws on the first one that is absent, so a returned
 * instance never holds null fields. The toolbar is held as its own nested binding, and getRoot
 * hands back the top-level LinearLayout for setContentView or for adding to a container.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTtlockCardBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the root it receives to LinearLayout, so the layout's
   * outermost element has to be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddCard;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerViewTtlockCardList;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Nested binding built from the child whose id is title, giving access to the included toolbar's
   * own views.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding title;

  public ActivityTtlockCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddCard, @NonNull LinearLayout layoutContent,
      @NonNull RecyclerView recyclerViewTtlockCardList, @NonNull SmartRefreshLayout refresh,
      @NonNull IncludeToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.layoutContent = layoutContent;
    this.recyclerViewTtlockCardList = recyclerViewTtlockCardList;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtlockCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must attach it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtlockCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent only supplies layout params, the root is added by
    // hand below, and bind always receives the inflated root itself. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_ttlock_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtlockCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search. When a search returns null and breaks out, id still
    // holds the first missing view, and no later view is searched.
    missingId: {
      id = R.id.btn_add_card;
      AppCompatButton btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_ttlock_card_list;
      RecyclerView recyclerViewTtlockCardList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTtlockCardList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because the next step wraps it in the toolbar's own binding class.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_title = IncludeToolbarLayoutBinding.bind(title);

      // The cast needs the given root to be a LinearLayout. Any other root type throws
      // ClassCastException here, not the missing-view error.
      return new ActivityTtlockCardBinding((LinearLayout) rootView, btnAddCard, layoutContent,
          recyclerViewTtlockCardList, refresh, binding_title);
    }
    // Reached only through a break, e.g. "Missing required view with ID:
    // com.calletor.solaiot:id/refresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
