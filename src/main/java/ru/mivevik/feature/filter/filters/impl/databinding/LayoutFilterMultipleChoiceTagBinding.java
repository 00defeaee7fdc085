/*
 * Binds layout_filter_multiple_choice_tag, a ConstraintLayout root holding a RecyclerView list, a
 * title and a title_container frame. inflate creates the tree and calls bind. bind requires all
 * three children by id in that order and keeps only list and title.
 */
package ru.mivevik.feature.filter.filters.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class LayoutFilterMultipleChoiceTagBinding implements LayoutBinding {
  public final RecyclerView list;

  public final AppCompatTextView title;

  public LayoutFilterMultipleChoiceTagBinding(RecyclerView list, AppCompatTextView title) {
    this.list = list;
    this.title = title;
  }

  public static LayoutFilterMultipleChoiceTagBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutFilterMultipleChoiceTagBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Adding to it is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_filter_multiple_choice_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutFilterMultipleChoiceTagBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewFinder.find(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (title == null) {
        break missingId;
      }

      // title_container is required but not kept. If it is absent, binding fails with its own id
      // in the message.
      id = R.id.title_container;
      FrameLayout titleContainer = (FrameLayout) ViewFinder.find(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout, though the
      // binding keeps no reference to it.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new LayoutFilterMultipleChoiceTagBinding(list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
