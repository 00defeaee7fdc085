/*
 * Binds layout_filter_ranged_value_edit_box, a ConstraintLayout with an editable value field and a
 * hint text view. It can be inflated on its own or bound to an existing subtree by
 * LayoutFilterRangedValueBinding.bind, which passes each box's view here.
 */
package ru.mivevik.feature.filter.filters.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class LayoutFilterRangedValueEditBoxBinding implements LayoutBinding {
  public final AppCompatEditText value;

  public final AppCompatTextView valueHint;

  public LayoutFilterRangedValueEditBoxBinding(AppCompatEditText value,
      AppCompatTextView valueHint) {
    this.value = value;
    this.valueHint = valueHint;
  }

  public static LayoutFilterRangedValueEditBoxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutFilterRangedValueEditBoxBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_filter_ranged_value_edit_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutFilterRangedValueEditBoxBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.value;
      AppCompatEditText value = (AppCompatEditText) ViewFinder.find(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.value_hint;
      AppCompatTextView valueHint = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (valueHint == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise, even
      // though the root is not kept.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new LayoutFilterRangedValueEditBoxBinding(value, valueHint);
    }
    // Example: when value is absent, id still equals R.id.value, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
