/*
 * Binds the layout_bought_with layout to its ConstraintLayout root, a close button and a
 * RecyclerView. The inflate overloads inflate the layout, optionally add it to a parent, and pass
 * it to bind. bind requires close_button, recycler and title in that order and throws on the first
 * one missing. It casts the root only after all three are found, so a missing child is reported
 * before a wrong root type.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class LayoutBoughtWithBinding implements ViewBinding {
  @NonNull
  public final ImageView closeButton;

  /**
   * This is the same View object passed to bind, narrowed to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  public LayoutBoughtWithBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.recycler = recycler;
  }

  @NonNull
  public static LayoutBoughtWithBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewFinder.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewFinder.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The title must be present for bind to succeed, but the binding does not store it.
      id = R.id.title;
      TextView title = ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and only after
      // all three lookups have passed.
      return new LayoutBoughtWithBinding((ConstraintLayout) rootView, closeButton, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutBoughtWithBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBoughtWithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root without attaching it.
    View root = inflater.inflate(R.layout.layout_bought_with, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
