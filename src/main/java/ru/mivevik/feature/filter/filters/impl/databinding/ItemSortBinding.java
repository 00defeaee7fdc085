/*
 * Binds the item_sort layout, whose root is itself an AppCompatTextView, so the binding holds only
 * that view and bind performs no child lookups.
 */
package ru.mivevik.feature.filter.filters.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import binding.LayoutBinding;

import uz.uzum.app.R;

public final class ItemSortBinding implements LayoutBinding {
  public final AppCompatTextView rootView;

  public ItemSortBinding(AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  public static ItemSortBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSortBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSortBinding bind(View rootView) {
    // Fails fast with the parameter name. A root that is not an AppCompatTextView fails instead at
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView text = (AppCompatTextView) rootView;

    return new ItemSortBinding(text);
  }
}
