/*
 * Binds the multiple choice detail screen, exposing its ConstraintLayout root, apply button, count
 * action view, list and a nested toolbar binding. bind looks up five ids in order, requires an
 * apply container it does not keep, and reports the first one it cannot find. The root cast
 * happens only in the constructor call, after every lookup has passed.
 */
package ru.mivevik.feature.filter.filters.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import p7.a_2;

import ru.mivevik.feature.filter.filters.presentation.reset.CountActionView;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class FragmentMultipleChoiceDetailBinding implements a_2 {
  @NonNull
  public final AppCompatButton apply;

  @NonNull
  public final CountActionView countActionView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  public FragmentMultipleChoiceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton apply, @NonNull CountActionView countActionView,
      @NonNull RecyclerView list, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.apply = apply;
    this.countActionView = countActionView;
    this.list = list;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentMultipleChoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultipleChoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout parameters; attaching by addView needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_multiple_choice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultipleChoiceDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Order is apply, apply_container, count_action_view, list, toolbar; a layout missing only
    // apply_container fails on it even though apply was found.
    missingId: {
      id = R.id.apply;
      AppCompatButton apply = ViewFinder.find(rootView, R.id.apply);
      if (apply == null) {
        break missingId;
      }

      id = R.id.apply_container;
      FrameLayout applyContainer = ViewFinder.find(rootView, R.id.apply_container);
      if (applyContainer == null) {
        break missingId;
      }

      id = R.id.count_action_view;
      CountActionView countActionView = ViewFinder.find(rootView, R.id.count_action_view);
      if (countActionView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewFinder.find(rootView, R.id.list);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewFinder.find(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is built before the root cast, so any exception it raises comes
      // ahead of a ClassCastException from a wrong root type.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      return new FragmentMultipleChoiceDetailBinding((ConstraintLayout) rootView, apply,
          countActionView, list, binding_toolbar);
    }
    // Converts the stored int id to its resource name so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
