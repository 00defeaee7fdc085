/*
 * Wraps the inflated item_filter_text_detail layout in an object with typed fields: a FrameLayout
 * root holding a check box and a name text view. Both inflate overloads build the view tree and
 * pass it to bind. bind resolves each child by id and is the only place the tree is checked, so
 * callers that already own a view call bind directly.
 */
package ru.mivevik.feature.filter.filters.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import binding.LayoutBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ItemFilterTextDetailBinding implements LayoutBinding {
  public final FrameLayout rootView;

  public final AppCompatCheckBox checkBox;

  public final AppCompatTextView name;

  public ItemFilterTextDetailBinding(FrameLayout rootView, AppCompatCheckBox checkBox,
      AppCompatTextView name) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.name = name;
  }

  public static ItemFilterTextDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFilterTextDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater builds layout params from it
    // without adding the view. Adding happens on the next lines, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_text_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFilterTextDetailBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewFinder.find(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemFilterTextDetailBinding((FrameLayout) rootView, checkBox, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
