/*
 * Inflates search_bar straight into a required parent and binds from that parent. The back button,
 * filter button and search field are kept as public fields. bind also requires a toolbar child but
 * does not store it.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import binding.LayoutBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class SearchBarBinding implements LayoutBinding {
  public final ImageButton backButton;

  public final ImageButton filterButton;

  public final AutoCompleteTextView searchField;

  /**
   * bind passes the view found under id filter as filterButton, in the same order as its lookups.
   */
  public SearchBarBinding(ImageButton backButton, ImageButton filterButton,
      AutoCompleteTextView searchField) {
    this.backButton = backButton;
    this.filterButton = filterButton;
    this.searchField = searchField;
  }
  
  public static SearchBarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewFinder.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageButton filter = ViewFinder.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.search_field;
      AutoCompleteTextView searchField = ViewFinder.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar must exist for bind to succeed, though the constructor never receives it.
      Toolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SearchBarBinding(backButton, filter, searchField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SearchBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind searches parent
    // instead of a separate root. That is why parent must be non-null, as checked above.
    inflater.inflate(R.layout.search_bar, parent);
    return bind(parent);
  }
}
