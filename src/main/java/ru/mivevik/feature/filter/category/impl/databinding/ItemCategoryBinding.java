/*
 * Wraps the item_category layout, whose root is itself the single AppCompatTextView the binding
 * exposes; inflate creates that view and bind casts it.
 */
package ru.mivevik.feature.filter.category.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import p7.a_2;

import uz.uzum.app.R;

public final class ItemCategoryBinding implements a_2 {
  @NonNull
  public final AppCompatTextView rootView;

  public ItemCategoryBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the parameter; a non-null root of another type
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCategoryBinding((AppCompatTextView) rootView);
  }
}
