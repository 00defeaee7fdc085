/*
 * Binds R.layout.layout_item_title and exposes only the title TextView. bind requires showAll and
 * title, checked in that order, and reports the first missing one by resource name.
 * ListItemHorizontalListWithTitleBinding reuses this bind on its titleBlock view.
 */
package ru.mivevik.feature.mainpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import p7.a_2;

import uz.uzum.app.R;

import wg.w0_2;

public final class LayoutItemTitleBinding implements a_2 {
  public final TextView titleView;

  public LayoutItemTitleBinding(TextView titleView) {
    this.titleView = titleView;
  }

  public static LayoutItemTitleBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  public static LayoutItemTitleBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ConstraintLayout cast comes after both lookups succeed, so a missing ID is reported before
   * a wrong root type raises ClassCastException.
   */
  public static LayoutItemTitleBinding bind(final View view) {
    int i = R.id.showAll;
    missingId: {
      AppCompatTextView showAll = (AppCompatTextView)w0_2.o(view, R.id.showAll);
      if (showAll == null) {
        break missingId;
      }
      i = R.id.title;
      TextView titleView = (TextView)w0_2.o(view, R.id.title);
      if (titleView == null) {
        break missingId;
      }
      // The root of this layout is expected to be a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) view;
      // Only titleView is stored; showAll must exist but is not kept.
      return new LayoutItemTitleBinding(titleView);
    }
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
