/*
 * Binds a banner pager page from pager_item_banner, whose ConstraintLayout root must contain a
 * bannerImage view. inflate builds the tree, optionally attaches it, and passes the root to bind.
 * bind returns the root and image together or throws a NullPointerException naming the missing id.
 */
package ru.mivevik.feature.mainpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class PagerItemBannerBinding implements ViewBinding {
  public final ImageView bannerImage;

  public final ConstraintLayout root;

  public PagerItemBannerBinding(ConstraintLayout root, ImageView bannerImage) {
    this.root = root;
    this.bannerImage = bannerImage;
  }

  public static PagerItemBannerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bannerImage;
      ImageView bannerImage = ViewFinder.find(rootView, R.id.bannerImage);
      if (bannerImage != null) {
        // The root is cast here only after bannerImage is found, so a missing image is reported
        // before a wrong root type.
        return new PagerItemBannerBinding((ConstraintLayout) rootView, bannerImage);
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PagerItemBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PagerItemBannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pager_item_banner, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
