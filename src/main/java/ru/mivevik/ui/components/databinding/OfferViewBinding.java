/*
 * Inflates the offer layout into a required parent and binds its loader, recycler and title views.
 * inflate attaches the content to parent and then calls bind with parent as the search scope. bind
 * requires all three views in a fixed order and otherwise throws a message naming the first
 * missing one.
 */
package ru.mivevik.ui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class OfferViewBinding implements a_2 {

  /**
   * A null parent throws NullPointerException("parent") before inflation.
   */
  public static OfferViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.offer_view, parent);
    return bind(parent);
  }

  /**
   * The order is offer_loader, offer_recycler, offer_title. For example, if only the title is
   * missing, the message names offer_title.
   */
  public static OfferViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.offer_loader;
      ProgressBar offerLoader = ViewFinder.findChildViewById(rootView, R.id.offer_loader);
      if (offerLoader == null) {
        break missingId;
      }

      id = R.id.offer_recycler;
      RecyclerView offerRecycler = ViewFinder.findChildViewById(rootView, R.id.offer_recycler);
      if (offerRecycler == null) {
        break missingId;
      }

      id = R.id.offer_title;
      TextView offerTitle = ViewFinder.findChildViewById(rootView, R.id.offer_title);
      if (offerTitle == null) {
        break missingId;
      }

      // Every reference passed here has been confirmed non-null; the root is searched but not
      // stored.
      return new OfferViewBinding(offerLoader, offerRecycler, offerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public final ProgressBar offerLoader;

  /**
   * A RecyclerView looked up by R.id.offer_recycler. It is not configured here.
   */
  public final RecyclerView offerRecycler;

  public final TextView offerTitle;

  public OfferViewBinding(ProgressBar offerLoader,
      RecyclerView offerRecycler,
      TextView offerTitle) {
    this.offerLoader = offerLoader;
    this.offerRecycler = offerRecycler;
    this.offerTitle = offerTitle;
  }

}
