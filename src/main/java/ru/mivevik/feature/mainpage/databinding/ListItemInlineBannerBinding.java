/*
 * Binds R.layout.list_item_inline_banner, whose root is itself the ImageView.
 */
package ru.mivevik.feature.mainpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import p7.a_2;

import uz.uzum.app.R;

public final class ListItemInlineBannerBinding implements a_2 {
  public final ImageView rootView;

  public final ImageView imageView;

  public ListItemInlineBannerBinding(ImageView rootView, ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  public static ListItemInlineBannerBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemInlineBannerBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_inline_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemInlineBannerBinding bind(final View view) {
    // No child lookups are made; only a null root is rejected, with the message rootView.
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    // The root is passed as both rootView and imageView, so the two fields hold the same object; a
    // non-ImageView root throws ClassCastException.
    return new ListItemInlineBannerBinding((ImageView) view, (ImageView) view);
  }
}
