/*
 * Binds layout_filter_multiple_choice_compact, a ConstraintLayout root with an icon, a title and a
 * values text view. inflate builds the tree and delegates to bind. bind looks the three children
 * up in order and throws on the first missing one. Only the root, title and values end up in the
 * binding.
 */
package ru.mivevik.feature.filter.filters.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class LayoutFilterMultipleChoiceCompactBinding implements LayoutBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView title;

  public final AppCompatTextView values;

  public LayoutFilterMultipleChoiceCompactBinding(ConstraintLayout rootView,
      AppCompatTextView title, AppCompatTextView values) {
    this.rootView = rootView;
    this.title = title;
    this.values = values;
  }

  public static LayoutFilterMultipleChoiceCompactBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutFilterMultipleChoiceCompactBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is the explicit addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_filter_multiple_choice_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutFilterMultipleChoiceCompactBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The icon must be present for binding to succeed even though it is not kept. A layout
      // without it throws here, before title is checked.
      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.values;
      AppCompatTextView values = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (values == null) {
        break missingId;
      }

      return new LayoutFilterMultipleChoiceCompactBinding((ConstraintLayout) rootView, title,
          values);
    }
    // id holds whichever lookup failed, for example R.id.values when only values is absent, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
