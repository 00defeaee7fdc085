/*
 * Binds R.layout.layout_vertical_offer into two references: a nested
 * ListItemVerticalLoadStateBinding built from the loadState view, and the recyclerView. bind
 * checks loadState, binds it, then checks recyclerView, throwing NullPointerException with the
 * first missing ID's name.
 */
package ru.mivevik.feature.mainpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import p7.a_2;

import uz.uzum.app.R;

import wg.w0_2;

public final class LayoutDorraNoBinding implements a_2 {
  public final ListItemVerticalLoadStateBinding loadState;

  public final RecyclerView recyclerView;

  public LayoutDorraNoBinding(ListItemVerticalLoadStateBinding loadState,
      RecyclerView recyclerView) {
    this.loadState = loadState;
    this.recyclerView = recyclerView;
  }

  public static LayoutDorraNoBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  public static LayoutDorraNoBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vertical_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDorraNoBinding bind(final View view) {
    int i = R.id.loadState;
    missingId: {
      View loadState = w0_2.o(view, R.id.loadState);
      if (loadState == null) {
        break missingId;
      }
      // The nested binding is built before recyclerView is looked up, so anything it throws ends
      // bind before the recyclerView check.
      ListItemVerticalLoadStateBinding binding_loadState = ListItemVerticalLoadStateBinding.bind(loadState);

      i = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView)w0_2.o(view, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }
      // The root of this layout is expected to be a FrameLayout.
      FrameLayout rootLayout = (FrameLayout)view;
      return new LayoutDorraNoBinding(binding_loadState, recyclerView);
    }
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
