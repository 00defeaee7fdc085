/*
 * Binds the search app bar layout, exposing the ComposeView search_info_view while requiring that
 * a CollapsingToolbarLayout with ID toolbar_layout is also present. inflate attaches
 * R.layout.search_app_bar_layout to the given parent and binds against that parent. bind looks up
 * search_info_view first and toolbar_layout second, and the first lookup that yields null decides
 * which resource name appears in the thrown NullPointerException.
 */
package ru.mivevik.feature.products.lists.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class SearchAppBarLayoutBinding implements a_2 {
  public final ComposeView searchInfoView;

  public SearchAppBarLayoutBinding(ComposeView searchInfoView) {
    this.searchInfoView = searchInfoView;
  }

  public static SearchAppBarLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.search_info_view;
      ComposeView  searchInfoView = ViewFinder.findChildViewById(rootView, R.id.search_info_view);
      if ( searchInfoView != null) {
        id = R.id.toolbar_layout;
        CollapsingToolbarLayout toolbarLayout = ViewFinder.findChildViewById(rootView, R.id.toolbar_layout);
        if (toolbarLayout != null) {
          return new SearchAppBarLayoutBinding( searchInfoView);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * A null parent is rejected up front, since the layout is inflated directly into it and bind
   * then searches that same parent.
   */
  public static SearchAppBarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.search_app_bar_layout, parent);
    return SearchAppBarLayoutBinding.bind(parent);
  }
}
