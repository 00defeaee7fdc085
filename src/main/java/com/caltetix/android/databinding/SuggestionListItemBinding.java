/*
 * Inflates suggestion_list_item and validates it. bind requires insert_line and search_button as
 * ImageButtons, shop_avatar as a CircleImageView and suggestion_text, and then a ConstraintLayout
 * root. It returns a binding with no fields once all checks pass.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import binding.LayoutBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class SuggestionListItemBinding implements LayoutBinding {
  
  public static SuggestionListItemBinding bind(View rootView) {
    int id;
    // A failed lookup breaks here with id holding that view's id, and the later lookups are
    // skipped.
    missingId: {
      id = R.id.insert_line;
      ImageButton insertLine = ViewFinder.findChildViewById(rootView, id);
      if (insertLine == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageButton searchButton = ViewFinder.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.shop_avatar;
      // Example: if insert_line and search_button exist but shop_avatar does not, id is
      // R.id.shop_avatar when the throw runs.
      CircleImageView shopAvatar = ViewFinder.findChildViewById(rootView, id);
      if (shopAvatar == null) {
        break missingId;
      }

      id = R.id.suggestion_text;
      TextView suggestionText = ViewFinder.findChildViewById(rootView, id);
      if (suggestionText == null) {
        break missingId;
      }

      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      return new SuggestionListItemBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SuggestionListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SuggestionListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout parameters only. The optional addView attaches the returned root.
    View root = inflater.inflate(R.layout.suggestion_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
