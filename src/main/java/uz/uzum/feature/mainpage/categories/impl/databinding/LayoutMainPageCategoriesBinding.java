/*
 * Holds the indicator and recycler child views of the main-page categories layout. Instances come
 * from bind on an already inflated root, or from inflate, which inflates the layout and then
 * defers to bind.
 */
package uz.uzum.feature.mainpage.categories.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import p7.a_2;

import uz.uzum.app.R;
import uz.uzum.feature.mainpage.categories.presentation.view.MainPageCategoriesIndicator;

import wg.w0_2;

public final class LayoutMainPageCategoriesBinding implements a_2 {
  public final MainPageCategoriesIndicator indicator;

  public final RecyclerView recycler;

  public LayoutMainPageCategoriesBinding(MainPageCategoriesIndicator indicator,
      RecyclerView recycler) {
    this.indicator = indicator;
    this.recycler = recycler;
  }

  public static LayoutMainPageCategoriesBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out of this block leaves id
    // naming the view that was not found. For example, if the recycler is absent, the exception
    // names R.id.recycler.
    missingId: {
      id = R.id.indicator;
      MainPageCategoriesIndicator indicator =
          (MainPageCategoriesIndicator) w0_2.o(rootView, R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) w0_2.o(rootView, R.id.recycler);
      if (recycler == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;
      return new LayoutMainPageCategoriesBinding(indicator, recycler);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + (name));
  }

  public static LayoutMainPageCategoriesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMainPageCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated with attach set to false, and attachToParent is honoured by
    // addView instead. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main_page_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
