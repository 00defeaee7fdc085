/*
 * Inflates banner_contact_us and keeps its CardView root as the binding's one field. It requires
 * four children: a CardView with iv_logo, and TextViews with tv_contact_us, tv_description and
 * tv_title. Lookups run in that order, and the first null result throws a NullPointerException
 * naming its ID.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class BannerContactUsBinding implements ViewBinding {
  /**
   * The root is the only view this binding exposes; the four children are checked in bind but not
   * stored.
   */
  @NonNull
  public final CardView rootView;

  public BannerContactUsBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static BannerContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerContactUsBinding bind(@NonNull View rootView) {
    // Unlike the other bindings here, the root is cast before any lookup. A root that is not a
    // CardView therefore throws ClassCastException even when children are also missing.
    CardView root = (CardView) rootView;
    int id;
    missingId: {
      id = R.id.iv_logo;
      CardView ivLogo = ViewFinder.findChildView(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewFinder.findChildView(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewFinder.findChildView(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewFinder.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BannerContactUsBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
