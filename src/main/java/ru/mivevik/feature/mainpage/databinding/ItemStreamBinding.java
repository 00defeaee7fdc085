/*
 * Binds R.layout.item_stream, whose LinearLayout root is kept as rootLayout. bind checks seven IDs
 * and keeps five of the found views; bottom_gradient and top_gradient must exist but are dropped
 * after the check. Both inflate overloads end in bind, which throws NullPointerException naming
 * the first missing ID.
 */
package ru.mivevik.feature.mainpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import p7.a_2;

import uz.uzum.app.R;

import wg.w0_2;

public final class ItemStreamBinding implements a_2 {
  public final LinearLayout rootLayout;

  public final ImageView imageView;

  public final TextView liveTextView;

  public final TextView titleTextView;

  public final LinearLayout viewedLayout;

  public final TextView viewsTextView;

  public ItemStreamBinding(LinearLayout rootLayout, ImageView imageView, TextView liveTextView,
      TextView titleTextView, LinearLayout viewedLayout, TextView viewsTextView) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.liveTextView = liveTextView;
    this.titleTextView = titleTextView;
    this.viewedLayout = viewedLayout;
    this.viewsTextView = viewsTextView;
  }

  public static ItemStreamBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it.
   */
  public static ItemStreamBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is stored in i before its lookup; for example, a missing top_gradient reports
   * R.id.top_gradient even though the four views checked before it were found.
   */
  public static ItemStreamBinding bind(final View view) {
    int i = R.id.bottom_gradient;
    missingId: {
      View bottomGradient = w0_2.o(view, R.id.bottom_gradient);
      if (bottomGradient == null) {
        break missingId;
      }
      i = R.id.image_view;
      ImageView imageView = (ImageView)w0_2.o(view, R.id.image_view);
      if (imageView == null) {
        break missingId;
      }
      i = R.id.live_text_view;
      TextView liveTextView = (TextView)w0_2.o(view, R.id.live_text_view);
      if (liveTextView == null) {
        break missingId;
      }
      i = R.id.title_text_view;
      TextView titleTextView = (TextView)w0_2.o(view, R.id.title_text_view);
      if (titleTextView == null) {
        break missingId;
      }
      i = R.id.top_gradient;
      View topGradient = w0_2.o(view, R.id.top_gradient);
      if (topGradient == null) {
        break missingId;
      }
      i = R.id.viewed_ll;
      LinearLayout viewedLayout = (LinearLayout)w0_2.o(view, R.id.viewed_ll);
      if (viewedLayout == null) {
        break missingId;
      }
      i = R.id.views_text_view;
      TextView viewsTextView = (TextView)w0_2.o(view, R.id.views_text_view);
      if (viewsTextView == null) {
        break missingId;
      }
      // The root cast runs only after all seven IDs pass, so a layout missing an ID reports that
      // ID before a wrong root type can raise ClassCastException.
      return new ItemStreamBinding((LinearLayout) view, imageView, liveTextView, titleTextView, viewedLayout, viewsTextView);
    }
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
