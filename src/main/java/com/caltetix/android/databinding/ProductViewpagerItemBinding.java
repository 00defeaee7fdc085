/*
 * Inflates product_viewpager_item and binds it. bind requires product_viewpager_image as a
 * CustomPhotoView and touch_interceptor_view as any View, and then a ConstraintLayout root.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.caltetix.android.utils.custom_views.CustomPhotoView;

import binding.LayoutBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ProductViewpagerItemBinding implements LayoutBinding {
  
  public static ProductViewpagerItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.product_viewpager_image;
      CustomPhotoView productViewpagerImage = ViewFinder.findChildViewById(rootView, id);
      if (productViewpagerImage == null) {
        break missingId;
      }

      id = R.id.touch_interceptor_view;
      // Typed as a plain View, so a view of any class with this id satisfies the check; only its
      // absence fails.
      View touchInterceptorView = ViewFinder.findChildViewById(rootView, id);
      if (touchInterceptorView == null) {
        break missingId;
      }

      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      return new ProductViewpagerItemBinding();
    }
    // Example: if only touch_interceptor_view is missing, the image check passes and id here is
    // R.id.touch_interceptor_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ProductViewpagerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProductViewpagerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The returned view is the layout root because attach is false. The optional addView below
    // then places it in parent.
    View root = inflater.inflate(R.layout.product_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
