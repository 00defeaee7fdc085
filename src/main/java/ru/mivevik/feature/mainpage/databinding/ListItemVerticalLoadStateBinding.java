/*
 * Binds a loading-state item whose ShimmerFrameLayout root contains two included shimmer rows,
 * first and second. bind validates each row through ItemVerticalShimmerBinding.bind, discards
 * those bindings and keeps only the root. inflate builds the list_item_vertical_load_state layout
 * and binds it.
 */
package ru.mivevik.feature.mainpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.shimmer.ShimmerFrameLayout;

import binding.ViewBinding;

import ru.mivevik.feature.products.lists.databinding.ItemVerticalShimmerBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ListItemVerticalLoadStateBinding implements ViewBinding {
  public final ShimmerFrameLayout root;

  public ListItemVerticalLoadStateBinding(ShimmerFrameLayout root) {
    this.root = root;
  }

  public static ListItemVerticalLoadStateBinding bind(View rootView) {
    int id;
    // No breaks are needed here: a null lookup simply falls out of the block to the throw, with id
    // naming first or second.
    missingId: {
      id = R.id.first;
      View first = ViewFinder.find(rootView, R.id.first);
      if (first != null) {
        // Any failure inside the nested bind propagates from here before second is looked up.
        ItemVerticalShimmerBinding.bind(first);
        id = R.id.second;
        View second = ViewFinder.find(rootView, R.id.second);
        if (second != null) {
          ItemVerticalShimmerBinding.bind(second);
          return new ListItemVerticalLoadStateBinding((ShimmerFrameLayout) rootView);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ListItemVerticalLoadStateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemVerticalLoadStateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_vertical_load_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
