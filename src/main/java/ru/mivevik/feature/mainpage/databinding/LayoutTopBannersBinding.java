/*
 * Inflates R.layout.layout_top_banners straight into a parent and keeps its DiscreteScrollView
 * carousel.
 */
package ru.mivevik.feature.mainpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import p7.a_2;

import uz.uzum.app.R;

import wg.w0_2;

public final class LayoutTopBannersBinding implements a_2 {
  public final DiscreteScrollView carousel;

  public LayoutTopBannersBinding(DiscreteScrollView carousel) {
    this.carousel = carousel;
  }

  public static LayoutTopBannersBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent) {
    // parent cannot be null: the layout is inflated into it and bind then searches parent for the
    // carousel.
    if (parent == null) throw new NullPointerException("parent");
    inflater.inflate(R.layout.layout_top_banners, parent);
    return bind(parent);
  }

  public static LayoutTopBannersBinding bind(final View view) {
    // With a single required ID there is no labeled block; a null result throws at once with
    // R.id.carousel's resource name.
    DiscreteScrollView carousel = (DiscreteScrollView)w0_2.o(view, R.id.carousel);
    if (carousel == null) {
      String resourceName = view.getResources().getResourceName(R.id.carousel);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new LayoutTopBannersBinding(carousel);
  }
}
