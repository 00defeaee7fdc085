/*
 * Holds typed references to the category tree screen: an apply button, a back image, a list and
 * the ConstraintLayout root. Both inflate overloads inflate the layout and pass the result to
 * bind. bind looks up each required child by id in a fixed order and fails on the first one it
 * cannot find. The button container and toolbar must exist, but the binding does not keep them.
 */
package ru.mivevik.feature.filter.category.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class FragtmentCategoryTreeBinding implements a_2 {
  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout root;

  public FragtmentCategoryTreeBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton applyButton, @NonNull AppCompatImageView back,
      @NonNull RecyclerView list) {
    this.root = root;
    this.applyButton = applyButton;
    this.back = back;
    this.list = list;
  }

  @NonNull
  public static FragtmentCategoryTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragtmentCategoryTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout parameters without
    // attaching it; attaching is done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragtment_category_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragtmentCategoryTreeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Each step stores the id before its lookup, so a break reports the first absent view; with
    // apply_button present and back absent, the message names the back id.
    missingId: {
      id = R.id.apply_button;
      AppCompatButton applyButton = ViewFinder.find(rootView, R.id.apply_button);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewFinder.find(rootView, R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.button_container;
      FrameLayout buttonContainer = ViewFinder.find(rootView, R.id.button_container);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewFinder.find(rootView, R.id.list);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewFinder.find(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      return new FragtmentCategoryTreeBinding((ConstraintLayout) rootView, applyButton, back,
          list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
