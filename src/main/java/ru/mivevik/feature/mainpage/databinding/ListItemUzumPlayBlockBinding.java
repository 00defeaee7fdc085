/*
 * Validates and binds the list_item_uzum_play_block layout. bind looks up nine child views by id
 * in a fixed order and throws a NullPointerException naming the first absent one. Only four of
 * them are kept in the binding, together with the LinearLayout root: the all text view, the
 * content container, the RecyclerView and the ShimmerFrameLayout. The dividers and stub views are
 * checked for presence only. inflate builds the tree and feeds its root to bind.
 */
package ru.mivevik.feature.mainpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ListItemUzumPlayBlockBinding implements ViewBinding {
  public final AppCompatTextView allTextView;

  public final LinearLayout content;

  public final RecyclerView recyclerView;

  public final ShimmerFrameLayout shimmer;

  public final LinearLayout root;

  public ListItemUzumPlayBlockBinding(LinearLayout root, AppCompatTextView allTextView,
      LinearLayout content, RecyclerView recyclerView, ShimmerFrameLayout shimmer) {
    this.root = root;
    this.allTextView = allTextView;
    this.content = content;
    this.recyclerView = recyclerView;
    this.shimmer = shimmer;
  }

  public static ListItemUzumPlayBlockBinding bind(View rootView) {
    int id;
    // A failed lookup leaves id at the view just tried and breaks here to the throw. For example,
    // a layout without stub3 passes the first seven checks and reports R.id.stub3.
    missingId: {
      id = R.id.all_text_view;
      AppCompatTextView allTextView = ViewFinder.find(rootView, R.id.all_text_view);
      if (allTextView != null) {
        // Cast once all_text_view is found; a root that is not a LinearLayout fails with
        // ClassCastException at this point, before the remaining views are checked.
        LinearLayout root = (LinearLayout) rootView;
        id = R.id.content;
        LinearLayout content = ViewFinder.find(rootView, R.id.content);
        if (content != null) {
          id = R.id.dividerBottom;
          // The dividers and stub views below must exist but are not stored, so a layout lacking
          // any of them still fails binding.
          View dividerBottom = ViewFinder.find(rootView, R.id.dividerBottom);
          if (dividerBottom != null) {
            id = R.id.dividerTop;
            View dividerTop = ViewFinder.find(rootView, R.id.dividerTop);
            if (dividerTop != null) {
              id = R.id.recyclerView;
              RecyclerView recyclerView = ViewFinder.find(rootView, R.id.recyclerView);
              if (recyclerView != null) {
                id = R.id.shimmer;
                ShimmerFrameLayout shimmer = ViewFinder.find(rootView, R.id.shimmer);
                if (shimmer != null) {
                  id = R.id.stub1;
                  TextView stub1 = ViewFinder.find(rootView, R.id.stub1);
                  if (stub1 != null) {
                    id = R.id.stub3;
                    ImageView stub3 = ViewFinder.find(rootView, R.id.stub3);
                    if (stub3 != null) {
                      id = R.id.stub4;
                      ImageView stub4 = ViewFinder.find(rootView, R.id.stub4);
                      if (stub4 != null) {
                        return new ListItemUzumPlayBlockBinding(root,
                            allTextView, content, recyclerView, shimmer);
                      }
                      break missingId;
                    }
                    break missingId;
                  }
                  break missingId;
                }
                break missingId;
              }
              break missingId;
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ListItemUzumPlayBlockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemUzumPlayBlockBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return this block's root rather than parent. When attachToParent
    // is true the root is added by hand, so parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_uzum_play_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
