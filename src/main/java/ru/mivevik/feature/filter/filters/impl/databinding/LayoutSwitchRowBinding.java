/*
 * Checks that an inflated layout_switch_row tree, with a FrameLayout root, holds a filter title
 * text view and a switch button. It then returns a binding that carries no view references.
 * inflate builds the tree and delegates to bind.
 */
package ru.mivevik.feature.filter.filters.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import binding.LayoutBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class LayoutSwitchRowBinding implements LayoutBinding {
  public static LayoutSwitchRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSwitchRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout params only. attachToParent true requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.layout_switch_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSwitchRowBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.filter_title;
      AppCompatTextView filterTitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.switchbutton;
      SwitchCompat switchbutton = (SwitchCompat) ViewFinder.find(rootView, id);
      if (switchbutton == null) {
        break missingId;
      }

      // The returned object holds no fields, so the lookups and this cast act only as checks. A
      // missing view throws NullPointerException and a wrong type throws ClassCastException.
      FrameLayout root = (FrameLayout) rootView;
      return new LayoutSwitchRowBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
