/*
 * Attaches R.layout.layout_vertical_offer_block to a given parent and checks that tabLayout and
 * viewPager are present, keeping no view references itself.
 */
package ru.mivevik.feature.mainpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import p7.a_2;

import uz.uzum.app.R;

import wg.w0_2;

public final class LayoutDorraNoBlockBinding implements a_2 {
  public LayoutDorraNoBlockBinding() {
  }

  public static LayoutDorraNoBlockBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent) {
    // The layout is inflated straight into parent, so a null parent fails here with the message
    // parent before anything is inflated.
    if (parent == null) throw new NullPointerException("parent");
    inflater.inflate(R.layout.layout_vertical_offer_block, parent);
    // bind searches parent rather than a returned root, because the two-argument inflate adds the
    // inflated content to parent.
    return bind(parent);
  }

  public static LayoutDorraNoBlockBinding bind(final View view) {
    int i = R.id.tabLayout;
    missingId: {
      TabLayout tabLayout = (TabLayout)w0_2.o(view, R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }
      i = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2)w0_2.o(view, R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }
      // Both views are only checked; the returned binding has no fields.
      return new LayoutDorraNoBlockBinding();
    }
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
