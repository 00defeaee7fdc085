/*
 * Inflates the activity_zoomed_image layout and confirms that a progress bar, a back button and a
 * FixedPhotoViewPager exist under a FrameLayout root, then returns a binding holding none of them.
 * The lookups run in the order progressBar1, zoomed_image_back_button, zoomed_viewpager. When
 * several are absent, the exception names the first one in that order.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltetix.android.utils.custom_views.FixedPhotoViewPager;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ActivityZoomedImageBinding implements ViewBinding {
  @NonNull
  public static ActivityZoomedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZoomedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zoomed_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZoomedImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewFinder.findChildView(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.zoomed_image_back_button;
      ImageButton zoomedImageBackButton = ViewFinder.findChildView(rootView, id);
      if (zoomedImageBackButton == null) {
        break missingId;
      }

      id = R.id.zoomed_viewpager;
      FixedPhotoViewPager zoomedViewpager = ViewFinder.findChildView(rootView, id);
      if (zoomedViewpager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three lookups succeed, so a wrong root type
      // is reported only for layouts that already have every required child.
      FrameLayout root = (FrameLayout) rootView;
      return new ActivityZoomedImageBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
