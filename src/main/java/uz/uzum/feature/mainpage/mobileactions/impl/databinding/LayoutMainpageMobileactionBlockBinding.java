/*
 * Wraps the mobile-action block layout, whose root is itself a ViewPager2. As a result, bind only
 * checks and casts the root and looks up no children.
 */
package uz.uzum.feature.mainpage.mobileactions.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import p7.a_2;

import uz.uzum.app.R;

public final class LayoutMainpageMobileactionBlockBinding implements a_2 {
  public final ViewPager2 rootView;

  public LayoutMainpageMobileactionBlockBinding(ViewPager2 rootView) {
    this.rootView = rootView;
  }

  public static LayoutMainpageMobileactionBlockBinding bind(View rootView) {
    // A null root is rejected up front with a message naming the parameter, since there are no
    // child lookups that could report an ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root of another type throws ClassCastException.
    ViewPager2 pager = (ViewPager2) rootView;

    return new LayoutMainpageMobileactionBlockBinding(pager);
  }

  public static LayoutMainpageMobileactionBlockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMainpageMobileactionBlockBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mainpage_mobileaction_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
