/*
 * Binds R.layout.list_item_all_in_category by checking that its icon and text views exist and
 * keeping only the root ConstraintLayout. Both inflate overloads end in bind, which throws
 * NullPointerException naming icon or text, whichever is missing first.
 */
package ru.mivevik.feature.mainpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import p7.a_2;

import uz.uzum.app.R;

import wg.w0_2;

public final class ListItemAllInCategoryBinding implements a_2 {
  public final ConstraintLayout rootLayout;

  public ListItemAllInCategoryBinding(ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  public static ListItemAllInCategoryBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  public static ListItemAllInCategoryBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_all_in_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemAllInCategoryBinding bind(final View view) {
    int i = R.id.icon;
    missingId: {
      ImageView icon = (ImageView)w0_2.o(view, R.id.icon);
      if (icon == null) {
        break missingId;
      }
      i = R.id.text;
      TextView text = (TextView)w0_2.o(view, R.id.text);
      if (text == null) {
        break missingId;
      }
      // Only the root is stored, so icon and text are reachable only through it; a root that is
      // not a ConstraintLayout throws ClassCastException here.
      return new ListItemAllInCategoryBinding((ConstraintLayout) view);
    }
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
