/*
 * Binds the main filters screen: apply button, category and sort rows, count action view, filters
 * list and a toolbar wrapped in its own binding. bind walks eight ids in a fixed order, stopping
 * at the first one not found and reporting its resource name. Content and frameLayout must be
 * present but are not exposed. The root must be a ConstraintLayout, though it is not kept either.
 */
package ru.mivevik.feature.filter.filters.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import p7.a_2;

import ru.mivevik.feature.filter.filters.presentation.RowOptionTextView;
import ru.mivevik.feature.filter.filters.presentation.component.FilterApplyButton;
import ru.mivevik.feature.filter.filters.presentation.reset.CountActionView;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class FragmentFiltersBinding implements a_2 {
  @NonNull
  public final FilterApplyButton apply;

  @NonNull
  public final RowOptionTextView category;

  @NonNull
  public final CountActionView countActionView;

  @NonNull
  public final RecyclerView filtersContainer;

  @NonNull
  public final RowOptionTextView sort;

  /**
   * Holds the nested binding built from the toolbar view in bind, not the view itself.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  public FragmentFiltersBinding(@NonNull FilterApplyButton apply,
      @NonNull RowOptionTextView category, @NonNull CountActionView countActionView,
      @NonNull RecyclerView filtersContainer, @NonNull RowOptionTextView sort,
      @NonNull LayoutToolbarBinding toolbar) {
    this.apply = apply;
    this.category = category;
    this.countActionView = countActionView;
    this.filtersContainer = filtersContainer;
    this.sort = sort;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; a true attachToParent requires a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.fragment_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Ids are checked in the order apply, category, content, count_action_view, filters_container,
    // frameLayout, sort, toolbar; if both category and sort are missing, only category is
    // reported.
    missingId: {
      id = R.id.apply;
      FilterApplyButton apply = ViewFinder.find(rootView, R.id.apply);
      if (apply == null) {
        break missingId;
      }

      id = R.id.category;
      RowOptionTextView category = ViewFinder.find(rootView, R.id.category);
      if (category == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewFinder.find(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.count_action_view;
      CountActionView countActionView = ViewFinder.find(rootView, R.id.count_action_view);
      if (countActionView == null) {
        break missingId;
      }

      id = R.id.filters_container;
      RecyclerView filtersContainer = ViewFinder.find(rootView, R.id.filters_container);
      if (filtersContainer == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewFinder.find(rootView, R.id.frameLayout);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.sort;
      RowOptionTextView sort = ViewFinder.find(rootView, R.id.sort);
      if (sort == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View and handed to LayoutToolbarBinding.bind, which
      // builds the nested binding from it; any exception that call raises propagates out of this
      // method, bypassing the missing-id path here.
      View toolbar = ViewFinder.find(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // The root must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // Only reached after every lookup and the root cast succeed, so each field it receives is
      // non-null.
      return new FragmentFiltersBinding(apply, category, countActionView, filtersContainer, sort,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
