/*
 * Inflates zoomed_viewpager_item, whose root is a PhotoView, and binds it. bind checks only for a
 * null root and for that root type.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;

import binding.LayoutBinding;

import uz.uzum.app.R;

public final class ZoomedViewpagerItemBinding implements LayoutBinding {
  
  public static ZoomedViewpagerItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here. Null was rejected above, since
    // casting null would pass.
    PhotoView rootView1 = (PhotoView) rootView;
    return new ZoomedViewpagerItemBinding();
  }

  public static ZoomedViewpagerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZoomedViewpagerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so bind gets the PhotoView, not parent.
    View root = inflater.inflate(R.layout.zoomed_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
