/*
 * Binding for one sort option item, whose layout root is an AppCompatTextView; it keeps no view
 * references and only validates that root in bind.
 */
package ru.mivevik.feature.filter.filters.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import p7.a_2;

import uz.uzum.app.R;

public final class ItemFilterSortOptionBinding implements a_2 {
  public ItemFilterSortOptionBinding() {
  }

  @NonNull
  public static ItemFilterSortOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSortOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_sort_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSortOptionBinding bind(@NonNull View rootView) {
    // Null is rejected with a message naming the parameter before the type check below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an AppCompatTextView.
    AppCompatTextView root = (AppCompatTextView) rootView;
    // The instance carries no state, so holding it shows only that the root passed the
    // AppCompatTextView cast.
    return new ItemFilterSortOptionBinding();
  }
}
