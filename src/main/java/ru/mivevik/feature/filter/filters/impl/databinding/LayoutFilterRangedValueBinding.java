/*
 * Binds layout_filter_ranged_value: a ConstraintLayout root with a title and two nested edit boxes
 * for the maximum and minimum. bind resolves each box's view by id and passes it to
 * LayoutFilterRangedValueEditBoxBinding.bind. Each nested binding is therefore fully checked
 * before the next id is looked up. The resulting object groups the two child bindings with the
 * title.
 */
package ru.mivevik.feature.filter.filters.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class LayoutFilterRangedValueBinding implements LayoutBinding {
  public final LayoutFilterRangedValueEditBoxBinding maxValueBox;

  public final LayoutFilterRangedValueEditBoxBinding minValueBox;

  public final AppCompatTextView title;

  public LayoutFilterRangedValueBinding(LayoutFilterRangedValueEditBoxBinding maxValueBox,
      LayoutFilterRangedValueEditBoxBinding minValueBox, AppCompatTextView title) {
    this.maxValueBox = maxValueBox;
    this.minValueBox = minValueBox;
    this.title = title;
  }

  public static LayoutFilterRangedValueBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutFilterRangedValueBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_filter_ranged_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutFilterRangedValueBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.max_value_box;
      // Kept as a plain View because the nested binding, not this class, checks its type and
      // children.
      View maxValueBox = ViewFinder.find(rootView, id);
      if (maxValueBox == null) {
        break missingId;
      }
      // A missing value or value_hint inside the max box throws from the nested bind, naming that
      // inner id, before min_value_box is ever checked. Example: if the max box lacks value_hint,
      // the message names value_hint rather than max_value_box.
      LayoutFilterRangedValueEditBoxBinding binding_maxValueBox = LayoutFilterRangedValueEditBoxBinding.bind(maxValueBox);

      id = R.id.min_value_box;
      View minValueBox = ViewFinder.find(rootView, id);
      if (minValueBox == null) {
        break missingId;
      }
      LayoutFilterRangedValueEditBoxBinding binding_minValueBox = LayoutFilterRangedValueEditBoxBinding.bind(minValueBox);

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, though the root is not
      // kept.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new LayoutFilterRangedValueBinding(binding_maxValueBox, binding_minValueBox, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
