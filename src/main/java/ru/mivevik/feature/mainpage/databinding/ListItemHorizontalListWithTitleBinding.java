/*
 * Binds R.layout.list_item_horizontal_list_with_title: the root LinearLayout, its recyclerView,
 * and a nested LayoutItemTitleBinding built from the titleBlock view. bind checks dividerBottom,
 * dividerTop, recyclerView and titleBlock in that order, then hands titleBlock to
 * LayoutItemTitleBinding.bind, so a title block lacking showAll or title fails there with that ID.
 */
package ru.mivevik.feature.mainpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import p7.a_2;

import uz.uzum.app.R;

import wg.w0_2;

public final class ListItemHorizontalListWithTitleBinding implements a_2 {
  public final LinearLayout rootLayout;

  public final RecyclerView recyclerView;

  public final LayoutItemTitleBinding titleBlock;

  public ListItemHorizontalListWithTitleBinding(LinearLayout rootLayout,
      RecyclerView recyclerView, LayoutItemTitleBinding titleBlock) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.titleBlock = titleBlock;
  }

  public static ListItemHorizontalListWithTitleBinding inflate(
      final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemHorizontalListWithTitleBinding inflate(
      final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_horizontal_list_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemHorizontalListWithTitleBinding bind(final View view) {
    // The root is cast before any lookup, so a non-LinearLayout root throws ClassCastException
    // even when every ID is present.
    LinearLayout rootLayout = (LinearLayout) view;
    int i = R.id.dividerBottom;
    missingId: {
      // Both dividers must exist but are not stored.
      View dividerBottom = w0_2.o(view, R.id.dividerBottom);
      if (dividerBottom == null) {
        break missingId;
      }
      i = R.id.dividerTop;
      View dividerTop = w0_2.o(view, R.id.dividerTop);
      if (dividerTop == null) {
        break missingId;
      }
      i = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView)w0_2.o(view, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }
      i = R.id.titleBlock;
      View titleBlock = w0_2.o(view, R.id.titleBlock);
      if (titleBlock == null) {
        break missingId;
      }
      // The nested bind looks up showAll and title starting from titleBlock rather than from this
      // layout's root.
      LayoutItemTitleBinding binding_titleBlock = LayoutItemTitleBinding.bind(titleBlock);

      return new ListItemHorizontalListWithTitleBinding(rootLayout, recyclerView, binding_titleBlock);
    }
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
