/*
 * Binds a three-dot indicator layout whose root must be a LinearLayout. The inflate overloads
 * create the layout without attaching it, add it to a parent only on request, and call bind, which
 * finds the first, second and third dot images in that order and stores them with the root.
 */
package ru.mivevik.ui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class DotIndicatorLayoutBinding implements a_2 {
  /**
   * The root passed to bind, narrowed to LinearLayout. It is available to callers along with the
   * dots.
   */
  public final LinearLayout rootView;

  public final ImageView firstDot;

  public final ImageView secondDot;

  public final ImageView thirdDot;

  public DotIndicatorLayoutBinding(LinearLayout rootView,
      ImageView firstDot,
      ImageView secondDot,
      ImageView thirdDot) {
    this.rootView = rootView;
    this.firstDot = firstDot;
    this.secondDot = secondDot;
    this.thirdDot = thirdDot;
  }

  /**
   * All three dots are required. For example, a layout that has first_dot and second_dot but no
   * third_dot throws with id set to R.id.third_dot.
   */
  public static DotIndicatorLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.first_dot;
      ImageView firstDot = ViewFinder.findChildViewById(rootView, R.id.first_dot);
      if (firstDot == null) {
        break missingId;
      }

      id = R.id.second_dot;
      ImageView secondDot = ViewFinder.findChildViewById(rootView, R.id.second_dot);
      if (secondDot == null) {
        break missingId;
      }

      id = R.id.third_dot;
      ImageView thirdDot = ViewFinder.findChildViewById(rootView, R.id.third_dot);
      if (thirdDot == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every dot was found, so a wrongly typed root
      // surfaces as ClassCastException here.
      return new DotIndicatorLayoutBinding((LinearLayout) rootView, firstDot, secondDot, thirdDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DotIndicatorLayoutBinding inflate(LayoutInflater inflater) {
    // This overload gives the root no parent layout params and does not attach it.
    return inflate(inflater, null, false);
  }

  public static DotIndicatorLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.dot_indicator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
