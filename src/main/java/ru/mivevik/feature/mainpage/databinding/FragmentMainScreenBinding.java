/*
 * Wraps the main-screen layout R.layout.fragment_main_screen: the inflate overloads build the view
 * tree, and bind checks ten IDs in a fixed order and keeps eight of the found views in final
 * fields. Both inflate paths end in bind, so an already inflated root passed to bind gets the same
 * checks. The collapsing toolbar and coordinator must exist but are not kept. A failed check ends
 * binding with a NullPointerException naming the resource of the first ID whose lookup returned
 * null.
 */
package ru.mivevik.feature.mainpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import p7.a_2;

import ru.mivevik.ui.components.ErrorView;

import uz.uzum.app.R;

import wg.w0_2;

public final class FragmentMainScreenBinding implements a_2 {
  public final AppBarLayout appBar;

  public final ErrorView error;

  public final ImageView favorites;

  public final AppCompatAutoCompleteTextView searchBar;

  /**
   * Filled from R.id.swiperRefresh, whose spelling differs from this field's name.
   */
  public final SwipeRefreshLayout swipeRefresh;

  public final LinearLayout topViews;

  public final ViewPager2 verticalOffersPager;

  public final TabLayout verticalOffersTabs;

  /**
   * Stores the views as given; bind passes only non-null ones, but the constructor itself checks
   * nothing.
   */
  public FragmentMainScreenBinding(AppBarLayout appBar, ErrorView error, ImageView favorites,
      AppCompatAutoCompleteTextView searchBar, SwipeRefreshLayout swipeRefresh,
      LinearLayout topViews, ViewPager2 verticalOffersPager, TabLayout verticalOffersTabs) {
    this.appBar = appBar;
    this.error = error;
    this.favorites = favorites;
    this.searchBar = searchBar;
    this.swipeRefresh = swipeRefresh;
    this.topViews = topViews;
    this.verticalOffersPager = verticalOffersPager;
    this.verticalOffersTabs = verticalOffersTabs;
  }

  /**
   * With a null parent, layout params from the root's XML attributes are not generated and the
   * root is left unattached.
   */
  public static FragmentMainScreenBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMainScreenBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Passing false and calling addView below keeps attaching in this method while parent still
    // supplies the root's layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * i is set to each ID just before its lookup, so a break out of missingId reports exactly the ID
   * that came back null.
   */
  public static FragmentMainScreenBinding bind(final View view) {
    int i = R.id.appBar;
    missingId: {
      // The first null wins: with both favorites and searchBar absent, the message names
      // R.id.favorites, since favorites is checked first.
      AppBarLayout appBar = (AppBarLayout)w0_2.o(view, R.id.appBar);
      if (appBar == null) {
        break missingId;
      }
      i = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout)w0_2.o(view, R.id.collapsingToolbar);
      if (collapsingToolbar == null) {
        break missingId;
      }
      i = R.id.coordinator;
      CoordinatorLayout coordinator = (CoordinatorLayout)w0_2.o(view, R.id.coordinator);
      if (coordinator == null) {
        break missingId;
      }
      i = R.id.error;
      ErrorView error = (ErrorView)w0_2.o(view, R.id.error);
      if (error == null) {
        break missingId;
      }
      i = R.id.favorites;
      ImageView favorites = (ImageView)w0_2.o(view, R.id.favorites);
      if (favorites == null) {
        break missingId;
      }
      i = R.id.search_bar;
      AppCompatAutoCompleteTextView searchBar = (AppCompatAutoCompleteTextView)w0_2.o(view, R.id.search_bar);
      if (searchBar == null) {
        break missingId;
      }
      i = R.id.swiperRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout)w0_2.o(view, R.id.swiperRefresh);
      if (swipeRefresh == null) {
        break missingId;
      }
      i = R.id.topViews;
      LinearLayout topViews = (LinearLayout)w0_2.o(view, R.id.topViews);
      if (topViews == null) {
        break missingId;
      }
      i = R.id.verticalOffersPager;
      ViewPager2 verticalOffersPager = (ViewPager2)w0_2.o(view, R.id.verticalOffersPager);
      if (verticalOffersPager == null) {
        break missingId;
      }
      i = R.id.verticalOffersTabs;
      TabLayout verticalOffersTabs = (TabLayout)w0_2.o(view, R.id.verticalOffersTabs);
      if (verticalOffersTabs == null) {
        break missingId;
      }
      // The root of this layout is expected to be a FrameLayout.
      FrameLayout rootLayout = (FrameLayout)view;
      return new FragmentMainScreenBinding(appBar, error, favorites, searchBar, swipeRefresh, topViews, verticalOffersPager, verticalOffersTabs);
    }
    // getResourceName turns the int ID into its full package:type/entry name, and throws
    // Resources.NotFoundException for an unknown ID.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
