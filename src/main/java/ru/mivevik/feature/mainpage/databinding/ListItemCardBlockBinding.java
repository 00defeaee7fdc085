/*
 * Binds R.layout.list_item_card_block, whose root is a RecyclerView, without holding any view.
 */
package ru.mivevik.feature.mainpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import p7.a_2;

import uz.uzum.app.R;

public final class ListItemCardBlockBinding implements a_2 {
  public static ListItemCardBlockBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemCardBlockBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_card_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemCardBlockBinding bind(final View view) {
    // No child IDs are looked up; only a null root is rejected, and a non-RecyclerView root fails
    // the cast below with ClassCastException.
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    // The root of this layout is expected to be a RecyclerView.
    RecyclerView rootView = (RecyclerView) view;
    // The binding carries no fields.
    return new ListItemCardBlockBinding();
  }
}
