/*
 * Binds a deals-offer list item built from the list_item_today_deals_offer layout, exposing its
 * all-products button, nested RecyclerView, timer text and title. bind finds each child by id in a
 * fixed order and throws a NullPointerException naming the first one that is missing. On success
 * all four views and the LinearLayout root go into the constructor. inflate creates the tree,
 * optionally attaches it to a parent, then binds it.
 */
package ru.mivevik.feature.mainpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ListItemTalnoTiaOfferBinding implements ViewBinding {
  public final Button allProductsButton;

  public final RecyclerView recyclerView;

  public final TextView timer;

  public final TextView title;

  public final LinearLayout root;

  /**
   * Stores the views as given; going through bind is what ensures none of them is null.
   */
  public ListItemTalnoTiaOfferBinding(LinearLayout root, Button allProductsButton,
      RecyclerView recyclerView, TextView timer, TextView title) {
    this.root = root;
    this.allProductsButton = allProductsButton;
    this.recyclerView = recyclerView;
    this.timer = timer;
    this.title = title;
  }

  public static ListItemTalnoTiaOfferBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.all_products_button;
      Button allProductsButton = ViewFinder.find(rootView, R.id.all_products_button);
      if (allProductsButton != null) {
        // The cast happens only after the first lookup succeeds, so a missing all_products_button
        // is reported before a wrong root type would raise ClassCastException.
        LinearLayout root = (LinearLayout) rootView;
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewFinder.find(rootView, R.id.recycler_view);
        if (recyclerView != null) {
          id = R.id.timer;
          TextView timer = ViewFinder.find(rootView, R.id.timer);
          if (timer != null) {
            id = R.id.title;
            TextView title = ViewFinder.find(rootView, R.id.title);
            if (title != null) {
              return new ListItemTalnoTiaOfferBinding(root, allProductsButton, recyclerView, timer, title);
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

  public static ListItemTalnoTiaOfferBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemTalnoTiaOfferBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns this item's LinearLayout root, which
    // bind then casts.
    View root = inflater.inflate(R.layout.list_item_today_deals_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
