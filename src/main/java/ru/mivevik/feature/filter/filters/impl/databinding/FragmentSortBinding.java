/*
 * Binds the sort screen, exposing its ConstraintLayout root, apply button, options list and a
 * nested toolbar binding. bind requires apply, apply_container, list_options and toolbar in that
 * order and reports the first absent id. It then builds the toolbar binding from the found toolbar
 * view.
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

import uz.uzum.app.R;

import util3.ViewFinder;

public final class FragmentSortBinding implements a_2 {
  @NonNull
  public final AppCompatButton apply;

  @NonNull
  public final RecyclerView listOptions;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  public FragmentSortBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton apply,
      @NonNull RecyclerView listOptions, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.apply = apply;
    this.listOptions = listOptions;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation gives the root the parent's layout parameters; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.apply;
      AppCompatButton apply = ViewFinder.find(rootView, R.id.apply);
      if (apply == null) {
        break missingId;
      }

      // The container must exist for bind to succeed, though only its presence is checked; it is
      // not passed to the constructor.
      id = R.id.apply_container;
      FrameLayout applyContainer = ViewFinder.find(rootView, R.id.apply_container);
      if (applyContainer == null) {
        break missingId;
      }

      id = R.id.list_options;
      RecyclerView listOptions = ViewFinder.find(rootView, R.id.list_options);
      if (listOptions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewFinder.find(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // The root is cast last, so a wrong root type is only detected once all four lookups and the
      // toolbar binding have succeeded.
      return new FragmentSortBinding((ConstraintLayout) rootView, apply, listOptions,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
